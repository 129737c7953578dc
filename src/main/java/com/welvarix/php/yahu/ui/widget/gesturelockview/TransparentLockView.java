package com.welvarix.php.yahu.ui.widget.gesturelockview;

import android.content.Context;
import android.view.View;

/**
 * A dot that draws nothing in any state, so a pattern leaves no visible trace.
 */
public class TransparentLockView extends View implements ILockView {

    public TransparentLockView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public View newInstance(Context context) {
        return new TransparentLockView(context);
    }

    @Override
    public void onNoFinger() {
    }

    @Override
    public void onFingerTouch() {
    }

    @Override
    public void onFingerUpMatched() {
    }

    @Override
    public void onFingerUpUnmatched() {
    }
}
