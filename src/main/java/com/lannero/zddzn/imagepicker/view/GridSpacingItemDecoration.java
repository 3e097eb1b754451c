/*
 * Computes the gap around each cell of a grid RecyclerView by splitting one spacing value between
 * neighbouring cells according to the item's column, so every column keeps the same width. With
 * includeEdge the outer edges and the first row also get spacing. Without it only the gaps between
 * cells are padded.
 */
package com.lannero.zddzn.imagepicker.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
{

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge)
    {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position alone, so items are taken to fill rows left
        // to right with one span each.
        int column = position % spanCount;
        if (includeEdge)
        {
            // 左右间距按列号分摊，使每一列的宽度相同
            outRect.left = spacing - column * spacing / spanCount;
            // With spanCount 3 and spacing 30, the three columns get left/right of 30/10, 20/20
            // and 10/30, so each totals 40.
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount)
            {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else
            {
            outRect.left = column * spacing / spanCount;
            // With the same numbers the columns get 0/20, 10/10 and 20/0, so outer edges stay
            // flush and each column totals 20.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount)
            {
                outRect.top = spacing;
            }
        }
    }
}
