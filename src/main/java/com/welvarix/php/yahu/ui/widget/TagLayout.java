/*
 * Lays out tag chips left to right and wraps a chip onto a new row when it would pass the layout's
 * measured width. initTags builds one styled TextView per item and wires its click to the listener
 * with that item's index. onMeasure computes each child's rectangle into children, and onLayout
 * applies those rectangles as they are. onLayout therefore relies on onMeasure having stored one
 * entry per child, in child order.
 */
package com.welvarix.php.yahu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.welvarix.php.yahu.ui.utils.UiUtils;
import com.welvarix.yahu.R;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends LinearLayout {
    /**
     * One {left, top, right, bottom} rectangle per child, in child order, rebuilt on every measure
     * pass.
     */
    private final List<int[]> children = new ArrayList<>();
    private OnTagClickListener onTagClickListener;

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null list is treated as empty, which clears all tags. Old views and rectangles are dropped
     * first so click indices start again at zero.
     */
    public <T extends TagData> void initTags(List<T> tags) {
        if(tags==null) tags = new ArrayList<>();
        this.removeAllViews();
        children.clear();
        for (int i = 0; i < tags.size(); i++) {
            TextView t = new TextView(getContext());
            t.setText(tags.get(i).getTagString());
            t.setTextColor(UiUtils.getColorById(R.color.color_717687));
            t.setTextSize(13);
            t.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(6), SizeUtils.dp2px(12), SizeUtils.dp2px(6));
            LinearLayout.LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(SizeUtils.dp2px(7), SizeUtils.dp2px(7), SizeUtils.dp2px(7), SizeUtils.dp2px(7));
            t.setLayoutParams(param);
            t.setBackgroundResource(R.drawable.shape_212944_radius_20dp);
            // Each click lambda captures its own copy of the loop index, so it reports its own
            // position.
            final int index = i;
            t.setOnClickListener(v -> {
                if(onTagClickListener!=null) onTagClickListener.onTagClicked(index);
            });
            this.addView(t);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View child;
        int cc = getChildCount();
        int[] pos;
        for (int i = 0; i < cc; i++) {
            child = getChildAt(i);
            pos = children.get(i);
            // Uses the stored rectangles rather than this layout's l/t/r/b.
            child.layout(pos[0], pos[1], pos[2], pos[3]);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring the layout itself first gives getMeasuredWidth a value for the wrap test
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // 每次测量都重新计算子View位置
        children.clear();
        int w = 0;
        int h = 0;
        int mw = 0;
        int layoutHeight = 0;
        int cc = this.getChildCount();
        for (int i = 0; i < cc; i++) {
            View child = this.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (i == 0) {
                h = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
            }
            // Example: at a measured width of 300, chips 100 wide with 7px margins take 114 each.
            // The third chip would end at 342, so it starts a new row at w = 0. With 40px tall
            // chips, that row's top is 7 + 54 = 61.
            if (w + lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin > this.getMeasuredWidth()) {
                w = 0;
                h += lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
                // layoutHeight is the top of the current row, and it grows by the height of the
                // chip that wrapped.
                layoutHeight += lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
            }
            children.add(new int[]{w + lp.leftMargin, lp.topMargin + layoutHeight, w + lp.leftMargin + child.getMeasuredWidth(), lp.topMargin + layoutHeight + child.getMeasuredHeight()});
            w += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            // mw keeps the widest row, margins included, for use when the width spec is not
            // EXACTLY.
            if (w > mw) {
                mw = w;
            }
        }

        int measureHeight;
        // An exact height spec wins. Otherwise the summed row heights plus the vertical padding
        // are used.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            measureHeight = h + getPaddingBottom() + getPaddingTop();
        }

        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : mw, measureHeight);
    }
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener{
        void onTagClicked(int position);
    }
    public interface TagData{
        String getTagString();
    }
}
