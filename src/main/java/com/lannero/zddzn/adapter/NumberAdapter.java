/*
 * Feeds a RecyclerView one plain text cell per string in the list, built in code rather than
 * inflated. Each cell reports a tap to the single listener set by setOnItemClickListener, passing
 * the cell's current position so the owner can map it back to its own list.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The keys of a number pad, one text a cell; a tap reports the key's position. */
public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.Holder> {
    private final List<String> mList;
    private final Context mContext;
    /**
     * May stay null, in which case taps are ignored.
     */
    private ItemClickListenerInterface mListener;

    public interface ItemClickListenerInterface {
        void onItemClick(int position);
    }

    public NumberAdapter(List<String> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setOnItemClickListener(ItemClickListenerInterface listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        // Converts 56 dp to pixels and truncates: at density 3.0 a cell is 168 px high, and at 1.5
        // it is 84 px.
        int height = (int) (56 * mContext.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        // The size is in sp, the default unit of setTextSize(float).
        view.setTextSize(22);
        view.setTextColor(Color.BLACK);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.mTvNumber.setText(mList.get(position));
        // A new listener is set on every bind, replacing the one left from the view's previous
        // position.
        holder.mTvNumber.setOnClickListener(v -> {
            if (mListener != null) {
                // Asks the holder at tap time instead of using the bound position, which can be
                // stale after items move; the value is NO_POSITION (-1) while the view is being
                // removed.
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView mTvNumber;

        Holder(TextView view) {
            super(view);
            mTvNumber = view;
        }
    }
}
