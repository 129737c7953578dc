package com.sk.weichat.helper;

import android.app.Activity;
import android.app.ProgressDialog;

import com.sk.weichat.view.VerifyDialog;
import com.bradetix.mtchat.R;

/** The SDK's one progress dialog (shown over the current screen) and its text-input dialog. */
public final class DialogHelper {
    private static ProgressDialog sProgressDialog;

    private DialogHelper() {
    }

    public static void showDefaultMessageProgressDialog(Activity activity) {
        showMessageProgressDialog(activity, activity.getString(R.string.please_wait));
    }

    public static void showMessageProgressDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissProgressDialog();
        sProgressDialog = new ProgressDialog(activity);
        sProgressDialog.setMessage(message);
        sProgressDialog.setCancelable(true);
        sProgressDialog.show();
    }

    public static boolean isShowing() {
        return sProgressDialog != null && sProgressDialog.isShowing();
    }

    public static void dismissProgressDialog() {
        if (sProgressDialog != null) {
            try {
                sProgressDialog.dismiss();
            } catch (Exception ignored) {
                // the screen it stood on is already gone
            }
            sProgressDialog = null;
        }
    }

    /** Asks for a text of at most maxLength characters; send hands it to the listener. */
    public static void verify(Activity activity, String title, String content, String hint, int maxLength,
                              VerifyDialog.VerifyClickListener listener) {
        VerifyDialog dialog = new VerifyDialog(activity);
        dialog.setVerifyClickListener(title, content, hint, maxLength, listener);
        dialog.show();
    }
}
