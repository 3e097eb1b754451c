/*
 * Describes one entry of a sheet-style menu: its label, a SheetItemColorEnum color and the
 * listener to run when the entry is picked. The fields are package-private, so code in this
 * package can read them directly as well as through the getters.
 */
package com.lannero.zddzn.bean.local;

import com.lannero.zddzn.enums.SheetItemColorEnum;

public class SheetItem {

	String mName;
	SheetItemColorEnum mItemColor;
	OnSheetItemClickListener mItemClickListener;
	
	public SheetItem(String name, SheetItemColorEnum itemColor,
			OnSheetItemClickListener listener) {
		mName = name;
		mItemColor = itemColor;
		mItemClickListener = listener;
	}

	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	public OnSheetItemClickListener getItemClickListener() {
		return mItemClickListener;
	}

	public void setItemClickListener(
			OnSheetItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public SheetItemColorEnum getItemColor() {
		return mItemColor;
	}

	public void setItemColor(SheetItemColorEnum mItemColor) {
		this.mItemColor = mItemColor;
	}

	/**
	 * onClick receives an int chosen by whichever code fires it; nothing here fixes its meaning.
	 */
	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

}
