package com.norvonor.sport.ui.pages.searchfilter.widget;

/**
 * The bar sends true on press and false on lift or cancel.
 */
public interface OnQuickSideBarTouchListener {
    /**
     * @param letter 符头内容
     * @param position 列表item下标位置
     * @param y 当前坐标
     **/
    void onLetterSelected(String letter, int position, float y);

    void onTipVisibilityChanged(boolean visibility);
}
