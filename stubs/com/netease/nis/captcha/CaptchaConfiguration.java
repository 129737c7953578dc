// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha, not served): the settings of one
// captcha: its id, listener, whether a touch outside closes it and whether it has a close button,
// and the context (an Activity) it shows in.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    final Context context;
    final String captchaId;
    final CaptchaListener listener;
    final boolean touchOutsideDisappear;
    final boolean hideCloseButton;

    private CaptchaConfiguration(Context context, Builder builder) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.listener = builder.listener;
        this.touchOutsideDisappear = builder.touchOutsideDisappear;
        this.hideCloseButton = builder.hideCloseButton;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;
        private boolean touchOutsideDisappear = true;
        private boolean hideCloseButton;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder touchOutsideDisappear(boolean touchOutsideDisappear) {
            this.touchOutsideDisappear = touchOutsideDisappear;
            return this;
        }

        public Builder hideCloseButton(boolean hideCloseButton) {
            this.hideCloseButton = hideCloseButton;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(context, this);
        }
    }
}
