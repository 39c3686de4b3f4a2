package com.brirolix.shoppingguide.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brirolix.shoppingguide.util.display.DensityUtil;

/**
 * Spaces the rows of a goods list: the grid types (10001, 10004, 10005) put the space around the
 * two columns and under each row; the list types (10006, 10015) under each row only.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        // Converted to pixels once, when the decoration is made.
        this.space = DensityUtil.dipToPx(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10001 || type == 10004 || type == 10005) {
            // Half the space goes on each side of every item, so two neighbours together have a
            // full space between them. Other types get no side space.
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
        outRect.bottom = space;
    }
}
