/*
 * Contract for an expandable scene action list with one parent row and indexed child rows. It
 * creates, binds and looks up both view holder types, expands or collapses all children, and
 * returns the edited action.
 */
package com.lannero.zddzn.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.bean.local.EditActionBean;

public interface AddSceneInterface<T extends RecyclerView.ViewHolder,P extends RecyclerView.ViewHolder>
{
    public T createChildViewHolder();
    public P createParrentViewHolder();
    public void bindChildHolder(T holder, int pos);
    public void bindParrentHolder(P holder);
    public T getChildViewHolder(int pos);
    public P getParrentViewHolder();
    public void openAll();
    public void closeAll();
    public void updateOrder(int groupPosition);
    public EditActionBean getActionInfo();
}
