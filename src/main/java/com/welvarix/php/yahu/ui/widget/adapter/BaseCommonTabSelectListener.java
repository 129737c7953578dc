/*
 * Both callbacks ignore the tab position, so an instance that is not extended does nothing on
 * selection or reselection.
 */
package com.welvarix.php.yahu.ui.widget.adapter;

import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener;

/**
 * @描述 tab切换监听的空实现，子类按需覆写onTabSelect或onTabReselect
 */
public class BaseCommonTabSelectListener implements OnTabSelectListener {
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
