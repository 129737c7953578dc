package com.welvarix.php.yahu.ui.widget.gesturelockview;

import android.content.Context;
import android.view.View;

/**
 * One dot of a gesture lock: GestureLockLayout makes a copy of it per cell and tells it the
 * finger's state.
 */
public interface ILockView {

    View getView();

    View newInstance(Context context);

    void onNoFinger();

    void onFingerTouch();

    void onFingerUpMatched();

    void onFingerUpUnmatched();
}
