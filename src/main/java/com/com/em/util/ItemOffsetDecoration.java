package com.com.em.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap on every side of each item of a list, so neighbouring items are two gaps
 * apart.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private static final int OFFSET_DP = 4;

    private final int mItemOffset;

    public ItemOffsetDecoration(Context context) {
        mItemOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, OFFSET_DP,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
