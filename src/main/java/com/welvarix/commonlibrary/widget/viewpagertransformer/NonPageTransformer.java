/*
 * Sets each page's horizontal scale to 0.999 and does nothing else; NO_OP is the shared instance
 * used as the default wrapped transformer.
 */
package com.welvarix.commonlibrary.widget.viewpagertransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer NO_OP = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.999f); //hack

    }

}
