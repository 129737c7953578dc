// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha, not served by any registry): the
// callbacks through which a captcha reports being shown, closed, failed or passed.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onCaptchaShow();

    void onValidate(String result, String validate, String message);

    void onError(int errorCode, String message);

    void onClose(Captcha.CloseType closeType);
}
