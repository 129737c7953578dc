/*
 * Adds equal gaps between the cells of a grid RecyclerView, and optionally on the outer edges, by
 * splitting the horizontal gap across each item's left and right insets according to its column.
 * The int constructor takes pixels. The other converts either spacing from dp through DensityUtil
 * when its flag is set, and then needs a non-null Context. The column is position modulo
 * spanCount, so every item is treated as one span wide, and a spanCount of zero throws
 * ArithmeticException.
 */
package com.welvarix.commonlibrary.widget.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvarix.commonlibrary.utils.DensityUtil;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int horizontalSpacing;
    public int verticalSpacing;
    public boolean includeEdge;

    /**
     * @param spanCount       列数
     * @param horizontalSpace 每个item 的间距
     * @param verticalSpace   每个item 的间距
     * @param includeEdge     两侧边 是否有 间距
     */
    public GridSpacingItemDecoration(int spanCount, int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpace;
        this.verticalSpacing = verticalSpace;
        this.includeEdge = includeEdge;
    }


    public GridSpacingItemDecoration(Context context, int spanCount, float horizontalSpace, boolean asHDp, float verticalSpace, boolean asVDp, boolean includeEdge) {
        if (asHDp || asVDp) {
            // A Context is required only when a dp conversion will happen; pure pixel values may
            // pass null.
            if (null == context) {
                throw new IllegalStateException("the context can not be a NULL");
            }
        }
        this.spanCount = spanCount;
        this.horizontalSpacing = asHDp ? DensityUtil.dip2px(context, horizontalSpace) : (int) horizontalSpace;
        this.verticalSpacing = asVDp ? DensityUtil.dip2px(context, verticalSpace) : (int) verticalSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items being removed or not yet bound have no adapter position. The code falls back to
        // the layout position and leaves the offsets untouched if that is also unknown.
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
        }
        int column = position % spanCount;

        if (includeEdge) {
            // With edges, each item's left plus right is horizontalSpacing +
            // horizontalSpacing/spanCount, so every column keeps the same content width. Example
            // with spacing 30 and 3 columns: left/right insets are 30/10, 20/20 and 10/30, so the
            // outer edges and both inner gaps are all 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;

            // Only the first row gets a top gap, and every row gets a bottom gap, so the space
            // above the first row equals the space below each row.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges the outer sides get zero. The same example gives 0/20, 10/10 and 20/0,
            // so each inner gap is 20 + 10 = 30.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Here rows after the first get a top gap and nothing adds a bottom gap, so no space
            // appears above the first row or below the last.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
