// Stand-in for RecyclerView-FlexibleDivider's VerticalDividerItemDecoration (not served by any
// registry): a line right of every item but the last of a horizontal list (or row), inset top
// and bottom by the margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a light grey line when no colour is given, whereas the library then uses the theme's list
 * divider drawable.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || isLast(parent, position, state)) return;
        outRect.set(0, 0, mSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(parent, position, state)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin + (int) child.getTranslationX();
            c.drawRect(left, child.getTop() + mMarginStart, left + mSize, child.getBottom() - mMarginEnd, mPaint);
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
