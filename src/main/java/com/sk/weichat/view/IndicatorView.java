/*
 * Row of small rounded bars that marks which page is shown. setIndicators uses fixed resource
 * colours and radius, while setCustomIndicators takes the caller's radius and colours; either one
 * rebuilds the row with the first bar selected. updateSelectedIndicator then moves the selection.
 * Each bar's colour comes from a StateListDrawable keyed on the selected state, so toggling a
 * child's selected flag is all that changes its look. updateSelectedIndicator casts every child to
 * ImageView, matching the bars both builders add.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bradetix.mtchat.R;

/**
 * 指示器，指示滑动页指示
 */
public class IndicatorView extends LinearLayout {
    /**
     * Kept so bars can be created and resources resolved after construction.
     */
    private final Context mContext;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context,
                         AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context,
                         AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
        init();
    }

    /**
     * Turns a colour resource id into its ARGB value through the stored context.
     */
    private int getColor(int colorId) {
        return mContext.getColor(colorId);
    }

    /**
     * Returns the dimension in whole pixels, already scaled for screen density.
     */
    private int getDimen(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    /**
     * Bars run left to right and are centred as a group.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 返回指示器数量
     */
    public int getIndicatorsNumber() {
        // Counts every child, so it matches the last count built only while nothing else is added
        // to this layout.
        return getChildCount();
    }

    /**
     * 设置自定义指示器.圆角
     */
    public void setCustomIndicators(int count, int rcDp, int colorId, int defColorId) {
        // A count of zero or less returns early, so the existing bars are kept rather than
        // cleared.
        if (count > 0) {
            // 清空当前指示器
            removeAllViews();
            // rcDp is in dp. For example, rcDp 2 on a density-3 screen gives a radius of 6 px.
            final int radius = SizeUtils.dp2px(rcDp);
            // colorId and defColorId are resource ids, resolved once here into colour values
            // shared by every bar.
            final int selectedColorId = getColor(colorId);
            final int defaultColorId = getColor(defColorId);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(mContext);
                // 缩放,填满父容器
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // 创建指示器选中状态蒙版
                GradientDrawable selectedDrawable = new GradientDrawable();
                selectedDrawable.setCornerRadius(radius);
                selectedDrawable.setColor(selectedColorId);
                // 创建指示器默认状态蒙版
                GradientDrawable defaultDrawable = new GradientDrawable();
                defaultDrawable.setCornerRadius(radius);
                defaultDrawable.setColor(defaultColorId);
                // 创建指示器
                StateListDrawable stateListDrawable = new StateListDrawable();
                // 配置指示器
                stateListDrawable.addState(
                        new int[]{android.R.attr.state_selected},
                        selectedDrawable);
                // The empty state set matches any state, so it has to come after the selected
                // entry or it would hide it.
                stateListDrawable.addState(
                        new int[]{},
                        defaultDrawable);
                // 指示器添加到 imageView
                imageView.setBackground(stateListDrawable);
                //初始化时,要为线性布局添加一个选中的指示器
                imageView.setSelected(i == 0);
                //设置指示器的大小, 宽度和高度
                LayoutParams layoutParams = new LayoutParams(SizeUtils.dp2px(10), SizeUtils.dp2px(3));
                //指示器的 左外边距
                if (i > 0) {
                    // Only bars after the first get a gap, so n bars span 10n + 5(n−1) dp; for
                    // example, 3 bars take 40 dp.
                    layoutParams.leftMargin = SizeUtils.dp2px(5);
                }
                // Every bar is 10 dp wide and 3 dp high, whatever radius is chosen.
                imageView.setLayoutParams(layoutParams);
                // 指示器添加到 此线性布局
                addView(imageView);
            }
        }
    }

    /**
     * 设置指示器
     */
    public void setIndicators(int count) {
        if (count > 0) {
            // 清空当前指示器
            removeAllViews();
            // Unlike the custom variant, this value is already in pixels, so it goes to
            // setCornerRadius without any dp conversion.
            final int radiusDp = getDimen(R.dimen.corners_radius_dp_2);
            final int configuredColor = getColor(R.color.color_7de0ff);
            final int defaultColor = getColor(R.color.color_white);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(mContext);
                // 缩放,填满父容器
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // 创建指示器选中状态蒙版
                GradientDrawable selectedDrawable = new GradientDrawable();
                selectedDrawable.setCornerRadius(radiusDp);
                selectedDrawable.setColor(configuredColor);
                // 创建指示器默认状态蒙版
                GradientDrawable defaultDrawable = new GradientDrawable();
                defaultDrawable.setCornerRadius(radiusDp);
                defaultDrawable.setColor(defaultColor);
                // 创建指示器
                StateListDrawable stateListDrawable = new StateListDrawable();
                // 配置指示器
                stateListDrawable.addState(
                        new int[]{android.R.attr.state_selected},
                        selectedDrawable);
                stateListDrawable.addState(
                        new int[]{},
                        defaultDrawable);
                // 指示器添加到 imageView
                imageView.setBackground(stateListDrawable);
                //初始化时,要为线性布局添加一个选中的指示器
                imageView.setSelected(i == 0);
                //设置指示器的大小, 宽度和高度
                LayoutParams layoutParams = new LayoutParams(SizeUtils.dp2px(10), SizeUtils.dp2px(3));
                //指示器的 左外边距
                if (i > 0) {
                    layoutParams.leftMargin = SizeUtils.dp2px(5);
                }
                imageView.setLayoutParams(layoutParams);
                // 指示器添加到 此线性布局
                addView(imageView);
            }
        }
    }

    /**
     * 更新指示器状态
     */
    public void updateSelectedIndicator(int selectedPosition) {
        // 获取指示器全部
        int currentChildCount = getChildCount();
        // Positions outside 0..count−1, such as negatives or one past the last bar, are ignored
        // and the current selection stays.
        if (currentChildCount > 0 && selectedPosition >= 0 && selectedPosition <= currentChildCount - 1) {
            // Every bar is visited, so exactly one ends up selected and whichever was selected
            // before is cleared.
            for (int i = 0; i < currentChildCount; i++) {
                //将选中的指示器设置为 true（显示的状态）
                if (i == selectedPosition) {
                    ((ImageView) getChildAt(i)).setSelected(true);
                } else {
                    ((ImageView) getChildAt(i)).setSelected(false);
                }
            }
        }
    }
}
