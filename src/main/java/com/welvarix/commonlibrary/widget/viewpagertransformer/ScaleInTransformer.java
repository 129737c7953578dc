/*
 * Shrinks pages linearly toward mMinScale as they move away from the centred position. The pivot
 * moves to the edge nearer the centre page, and pages more than one page away stay at mMinScale.
 * It runs after the wrapped transformer and sets scaleX in every branch, so the 0.999 from NO_OP
 * is always overwritten.
 */
package com.welvarix.commonlibrary.widget.viewpagertransformer;

import android.annotation.TargetApi;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer extends BasePageTransformer {

    private final static float DEFAULT_MIN_SCALE = 0.85f;
    private float mMinScale = DEFAULT_MIN_SCALE;

    /**
     * Keeps the 0.85 default and the base class's NO_OP wrapped transformer.
     */
    public ScaleInTransformer() {
    }

    public ScaleInTransformer(float minScale) {
        this(minScale, NonPageTransformer.NO_OP);
    }

    public ScaleInTransformer(ViewPager.PageTransformer pt) {
        this(DEFAULT_MIN_SCALE, pt);
    }

    public ScaleInTransformer(float minScale, ViewPager.PageTransformer pt) {
        super();
        mMinScale = minScale;
        // Passing null disables the wrapped step, since transformPage checks for null.
        mPageTransformer = pt;
    }

    @TargetApi(11)
    @Override
    public void pageTransform(View page, float position) {
        int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() / 2);

        page.setPivotX(pageWidth / 2);

        if (position < -1f) { // [-Infinity,-1)  
            // This page is way off-screen to the left.  
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1f) // [-1,1]  
        {
            if (position < 0) //[-1,0)  
            {
                // With mMinScale 0.85, position -0.5 gives 0.5 * 0.15 + 0.85 = 0.925 with the
                // pivot at 0.75 of the width. At -1 the scale reaches 0.85 and the pivot reaches
                // the right edge.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (DEFAULT_CENTER + 0.5f * (-position)));
            } else { // [0,1]  
                // This is symmetric for pages on the right: position 0.5 gives scale 0.925 with
                // the pivot at 0.25 of the width, and the pivot slides to the left edge at 1.
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * ((1f - position) * 0.5f));
            }
        } else { // (1,+Infinity)  
            // This page is way off-screen to the right.  
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }

}
