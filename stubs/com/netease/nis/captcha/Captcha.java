// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha, not served by any registry): no
// server is reached. validate() shows a plain verification dialog in the configured Activity and
// reports through the registered listener: shown (onCaptchaShow), passed when the user confirms
// (onValidate with a fresh random token made on the device), closed (onClose), or onError when
// there is no configuration or no Activity to show in. destroy() dismisses the dialog.
package com.netease.nis.captcha;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import java.util.UUID;

public class Captcha {
    /** Why a captcha closed. */
    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration configuration;
    private Dialog dialog;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    /** Replaces the configuration used by the next validate(). */
    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null) return;
        final CaptchaListener listener = config.listener;
        Context context = config.context;
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            if (listener != null) listener.onError(-1, "no activity to show the captcha in");
            return;
        }
        dismiss();
        final boolean[] passed = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Verification")
                .setMessage("Confirm to continue.")
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    passed[0] = true;
                    if (listener != null) listener.onValidate("true", UUID.randomUUID().toString(), "");
                });
        if (!config.hideCloseButton) builder.setNegativeButton(android.R.string.cancel, null);
        AlertDialog shown = builder.create();
        shown.setCanceledOnTouchOutside(config.touchOutsideDisappear);
        shown.setOnDismissListener(d -> {
            if (dialog == d) dialog = null;
            if (listener != null) {
                listener.onClose(passed[0] ? CloseType.VERIFY_SUCCESS_CLOSE : CloseType.USER_CLOSE);
            }
        });
        dialog = shown;
        shown.show();
        if (listener != null) listener.onCaptchaShow();
    }

    private void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) d.dismiss();
    }

    public void destroy() {
        dismiss();
        configuration = null;
    }
}
