package com.welvarix.commonlibrary.widget.tablayout.listener;

/**
 * One tab of a {@link com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout}.
 */
public interface CustomTabEntity {

    String getTabTitle();

    /** Drawable shown above the title while the tab is selected; 0 for none. */
    int getTabSelectedIcon();

    /** Drawable shown above the title while the tab is not selected; 0 for none. */
    int getTabUnselectedIcon();
}
