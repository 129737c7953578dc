/*
 * Splits the horizontal gap of a GridLayoutManager grid between neighbouring items by column index
 * and adds vertical gaps by row, optionally on the outer edges too. An item at adapter position 0
 * with a nonzero view type is treated as a header and left out of the column count.
 */
package com.sk.weichat.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 网格布局分割线
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /** 水平间隔 */
    protected int horSpacing;
    /** 垂直间隔 */
    protected int verSpacing;
    /** 是否包含边框 */
    protected boolean includeEdge;

    /**
     * 默认的构造方法当context/horIsDp/verIsDp 都为false时使用
     *
     * @param horSpacing  水平间隔
     * @param verSpacing  垂直间隔
     * @param includeEdge 是否包含边缘的间隔
     */
    public GridSpacingItemDecoration(int horSpacing, int verSpacing, boolean includeEdge) {
        this.horSpacing = horSpacing;
        this.verSpacing = verSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * 需要对传入的值进行转换是使用这个构造方法
     *
     * @param context     上下文
     * @param horValue    水平间隔
     * @param horIsDp     true:horValue是dp单位，否则是px
     * @param verValue    垂直间隔
     * @param verIsDp     true:verValue是dp单位，否则是px
     * @param includeEdge 是否包含边缘的间隔
     */
    public GridSpacingItemDecoration(Context context, float horValue, boolean horIsDp, float verValue, boolean verIsDp,
                                     boolean includeEdge) {
        // A context is demanded only when some value is in dp; px values are just cast to int,
        // dropping fractions.
        if ((horIsDp || verIsDp) && context == null)
            throw new IllegalStateException("the context can not be a NULL");

        this.horSpacing = horIsDp ? SizeUtils.dp2px(horValue) : (int) horValue;
        this.verSpacing = verIsDp ? SizeUtils.dp2px(verValue) : (int) verValue;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || parent.getAdapter() == null)
            return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Other layout managers, or a missing adapter or manager, get no offsets.
        if (!(manager instanceof GridLayoutManager))
            return;

        GridLayoutManager gridManager = (GridLayoutManager) manager;
        int adapterPosition = parent.getChildAdapterPosition(view);
        int position = adapterPosition;
        int columns = gridManager.getSpanCount();
        //判断有没有头部
        boolean exitHeadView = false;
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Any nonzero view type at position 0 counts as a header, and positions shift down by one
        // so grid items start at column 0.
        if (adapter.getItemViewType(0) != 0)
            exitHeadView = true;

        if (exitHeadView)
            position -= 1;

        int column = position % columns;
        // The header itself then has position -1, and Java's remainder keeps the sign, giving -1,
        // so it is placed in column 0.
        if (column == -1)
            column = 0;
        if (includeEdge) {
            // With 3 columns and horSpacing 30, left/right per column are 30/10, 20/20, 10/30, so
            // every inner gap and both outer edges measure 30.
            outRect.left = horSpacing - (column * horSpacing / columns);
            outRect.right = ((column + 1) * horSpacing / columns);
            if (position < columns) { // 顶部间距
                outRect.top = verSpacing;
            }
            outRect.bottom = verSpacing; // 所有 item都下方间距
        } else {
            // Same numbers without edges: 0/20, 10/10, 20/0, so inner gaps stay 30 and outer sides
            // are 0.
            outRect.left = column * horSpacing / columns;
            outRect.right = horSpacing - (column + 1) * horSpacing / columns;

            if (position >= columns) // 非第一行
                outRect.top = verSpacing;
        }
        //对头部特殊处理
        if (includeEdge && exitHeadView) {
            // The header, counted as column 0, gets the full spacing on its right instead of a
            // one-column share.
            if (adapterPosition == 0)
                outRect.right = horSpacing;
        }
    }
}
