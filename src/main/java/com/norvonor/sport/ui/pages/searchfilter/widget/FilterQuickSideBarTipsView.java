/*
 * Hosts one FilterQuickSideBarTipsItemView that spans the full width, and moves it up or down by
 * changing its top margin so the tip follows a given y position.
 */
package com.norvonor.sport.ui.pages.searchfilter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FilterQuickSideBarTipsView extends RelativeLayout {
    public FilterQuickSideBarTipsItemView itemView;

    public FilterQuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public FilterQuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterQuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor no item view is created, and itemView stays null.
        if (!isInEditMode()) {
            initItemView(context, attrs);
        }
    }

    public final void initItemView(Context context, AttributeSet attrs) {
        //提示条目视图
        itemView = new FilterQuickSideBarTipsItemView(context, attrs);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(itemView, params);
    }

    /**
     * @param tips 显示的文字
     * @param y    y坐标
     */
    public void showTipAt(String tips, float y) {
        itemView.setText(tips);
        // The cast holds because initItemView added the item with RelativeLayout.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) itemView.getLayoutParams(); // 使用getLayoutParams方法获取控件的布局对象。
        // Places the tip 32dp above y. For example, at density 2, a y of 200px gives a top margin
        // of 136px.
        layoutParams.topMargin = (int) (y - UIUtil.dip2px(getContext(),32.0));//设置控件的顶部外边距。
        // Re-applying the params requests a new layout that uses the changed margin.
        itemView.setLayoutParams(layoutParams);//使用setLayoutParams方法将修改后的布局参数应用到控件上。
    }
}
