/*
 * Eases an animation fraction by interpolating linearly between evenly spaced samples supplied by
 * a subclass, clamping inputs outside 0..1 to the ends.
 */
package com.welvarix.php.yahu.ui.widget.expandablelayout.util;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {

    private final float mStepSize;
    private final float[] mValues;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        mStepSize = 1f / (mValues.length - 1f);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // Clamping to length-2 keeps position+1 in range; e.g. with 11 samples and input 0.95,
        // position is 9, quantized 0.9, weight 0.5.
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);

        float quantized = position * mStepSize;
        float diff = input - quantized;
        float weight = diff / mStepSize;

        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
