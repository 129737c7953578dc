/*
 * A plain View that adds nothing to View; its three constructors only pass their arguments up, so
 * it works from code or layout XML.
 */
package com.sk.weichat.qrcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The frame over the camera on the scan screen. */
public class ScannerView extends View {
    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
