// Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider, not served by
// any registry): the shared part of the horizontal and vertical dividers. Draws a solid colour
// line of the set size after every item but the last, inset by the set margins. Does not:
// drawables, paints, per-position providers, a divider after the last item.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint mPaint = new Paint();
    protected final int mSize;
    protected final int mMarginStart;
    protected final int mMarginEnd;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mSize = builder.mSize;
        mMarginStart = builder.mMarginStart;
        mMarginEnd = builder.mMarginEnd;
    }

    protected static boolean isLast(RecyclerView parent, int position, RecyclerView.State state) {
        return position == state.getItemCount() - 1;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context mContext;
        int mColor = Color.LTGRAY;
        int mSize = 1;
        int mMarginStart;
        int mMarginEnd;

        protected Builder(Context context) {
            mContext = context;
        }

        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(mContext, colorId));
        }

        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(mContext.getResources().getDimensionPixelSize(sizeId));
        }

        public T margin(int start, int end) {
            mMarginStart = start;
            mMarginEnd = end;
            return (T) this;
        }

        public T marginResId(int startId, int endId) {
            return margin(mContext.getResources().getDimensionPixelSize(startId),
                    mContext.getResources().getDimensionPixelSize(endId));
        }

        public T marginResId(int marginId) {
            return marginResId(marginId, marginId);
        }
    }
}
