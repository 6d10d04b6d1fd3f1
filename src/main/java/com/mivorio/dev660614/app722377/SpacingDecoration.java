/*
 * Gives every RecyclerView item the same spacing on all four sides and pads the RecyclerView
 * itself by that amount.
 */
package com.mivorio.dev660614.app722377;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingDecoration(Context context) {
        this.spacing = DisplayUtils.dpToPx(context, 2.0F);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // Left padding serves as the check for whether padding is already applied. With spacing s,
        // neighbours end up 2s apart and outer items 2s from the edge.
        if (parent.getPaddingLeft() != spacing) {
            parent.setPadding(spacing, spacing, spacing, spacing);
            parent.setClipToPadding(false);
        }

        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
