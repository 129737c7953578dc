/*
 * Template for ViewPager page transformers: transformPage runs the wrapped mPageTransformer first,
 * if it is not null, and then the subclass's pageTransform, so the subclass's property writes
 * override the wrapped one's.
 */
package com.welvarix.commonlibrary.widget.viewpagertransformer;

import android.annotation.TargetApi;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    public static final float DEFAULT_CENTER = 0.5f;
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.NO_OP;

    @TargetApi(11)
    @Override
    public void transformPage(View page, float position) {
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page, position);
        }
        pageTransform(page, position);
    }

    public abstract void pageTransform(View page, float position);

}
