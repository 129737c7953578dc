package com.welvarix.php.yahu.ui.utils;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

/**
 * A captcha listener whose callbacks do nothing, so a screen overrides only onValidate.
 */
public abstract class CaptchaListenerAdapter implements CaptchaListener {

    @Override
    public void onCaptchaShow() {
    }

    @Override
    public void onValidate(String result, String validate, String message) {
    }

    @Override
    public void onError(int errorCode, String message) {
    }

    @Override
    public void onClose(Captcha.CloseType closeType) {
    }
}
