package com.welvarix.commonlibrary.widget.tablayout.listener;

/**
 * Taps on the tabs of {@link com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout} and
 * {@link com.welvarix.commonlibrary.widget.tablayout.SlidingTabLayout}.
 */
public interface OnTabSelectListener {

    /** Another tab was tapped and is now the current one. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
