/*
 * Supplies the tab strip for a MagicIndicator CommonNavigator from a list of title strings. One
 * colour-switching title view is built per title, and one fixed-width underline indicator is built
 * for the whole strip. A tapped title passes its index to an optional listener, which can then
 * change the page; the indicator jumps straight to a selected page. Title colours are set directly
 * on selection and deselection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TransferTabNavigatorAdapter extends CommonNavigatorAdapter {

    public final List<String> tabTitles;
    /**
     * Horizontal padding in dp, converted to pixels on each title and applied to both sides.
     */
    public final int tabPadding = 15;
    public OnTabItemClickListener onTabItemClickListener;

    public TransferTabNavigatorAdapter(List<String> tabTitles) {
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        // A null title list gives zero tabs, so getTitleView is never asked for an index.
        if (tabTitles != null) return tabTitles.size();
        return 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new TabLineIndicator(context);
        // MODE_EXACTLY makes the line use the fixed 24dp width set below, whatever the width of
        // the title text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(SizeUtils.dp2px(24));
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setColors(0xFFFFCC6B);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionRvTitleView titleView = new ColorTransitionRvTitleView(context);
        // The index comes from the navigator and is within 0 to getCount() - 1, so get() stays in
        // range for a non-null list.
        titleView.setText(tabTitles.get(index));
        titleView.setNormalColor(Color.parseColor("#a2a4ad"));
        titleView.setSelectedColor(Color.parseColor("#ffcc6b"));
        titleView.setTextSize(14.0f);
        int padding = SizeUtils.dp2px(tabPadding);
        titleView.setPadding(padding, 0, padding, 0);
        // The lambda captures this title's index, so each view reports its own position when
        // tapped.
        titleView.setOnClickListener(v -> {
            onTabClicked(index, v);
        });
        return titleView;
    }

    public final void onTabClicked(int index, View v) {
        // With no listener set, taps on titles do nothing.
        if (onTabItemClickListener != null) {
            onTabItemClickListener.onTabSelected(index);
        }
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and null turns tap reporting
     * off.
     */
    public void setOnClickListener(OnTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }

    public class ColorTransitionRvTitleView extends ColorTransitionPagerTitleView {
        public ColorTransitionRvTitleView(Context context) {
            super(context);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextColor(mNormalColor);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // Sets the selected colour outright once the tab is selected.
            setTextColor(mSelectedColor);
        }
    }

    public class TabLineIndicator extends LinePagerIndicator {

        public TabLineIndicator(Context context) {
            super(context);
        }

        @Override
        public void onPageSelected(int position) {
            // Feeding a scroll at offset 0 for the chosen position moves the line straight under
            // that tab, without waiting for scroll callbacks.
            this.onPageScrolled(position, 0, 0);
        }
    }

    public interface OnTabItemClickListener {
        void onTabSelected(int position);
    }
}
