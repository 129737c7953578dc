/*
 * An inline image span that loads a drawable resource and draws it as a 20 dp square inside text.
 */
package com.sk.weichat.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.blankj.utilcode.util.SizeUtils;

public class MyImageSpan extends DynamicDrawableSpan {
    private final Context mContext;
    private final int mResourceId;
    private Drawable mDrawable;

    public MyImageSpan(Context context, int resourceId) {
        mContext = context;
        mResourceId = resourceId;
    }

    @Override
    public Drawable getDrawable() {

        if (mDrawable != null) {
            return mDrawable;
        }

        // Drawable/icon is from resources
        Drawable drawable = null;
        try {
            drawable = mContext.getResources().getDrawable(mResourceId);

            int itemSpace = SizeUtils.dp2px(20);
            // The image is squared to 20 dp whatever its own size. On a 3x-density screen that is
            // 60 by 60 pixels.
            drawable.setBounds(0, 0, itemSpace, itemSpace);
        } catch (Exception e) {
            // After a failed lookup the method returns null.
            LogUtils.e("sms", "Unable to find resource: " + mResourceId);
        }

        return drawable;
    }
}
