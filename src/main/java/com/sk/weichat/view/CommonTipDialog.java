/*
 * Keeps a title, text, two button labels and a right-button listener in fields that the nested
 * Builder writes directly, then turns them into an AlertDialog when the fragment system asks for
 * its dialog. The Builder creates one CommonTipDialog up front, so each setter changes that same
 * instance and build() returns it.
 */
package com.sk.weichat.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A tip with a title, a text and two buttons; the left one closes it. Made with its Builder. */
public class CommonTipDialog extends DialogFragment {
    private String mTitle;
    private String mContent;
    private String mLeftBtnText;
    private String mRightBtnText;
    private View.OnClickListener mRightButtonListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(mTitle)
                .setMessage(mContent);
        // A null label leaves that button out; the negative button has no handler of its own, so
        // tapping it only dismisses the dialog.
        if (mLeftBtnText != null) builder.setNegativeButton(mLeftBtnText, null);
        if (mRightBtnText != null) {
            builder.setPositiveButton(mRightBtnText, (d, w) -> {
                // The listener is called with a null View, since the dialog button gives no View
                // to pass on; listeners must not rely on their argument.
                if (mRightButtonListener != null) mRightButtonListener.onClick(null);
            });
        }
        return builder.create();
    }

    public static class Builder {
        private final CommonTipDialog dialog = new CommonTipDialog();

        public Builder setTitle(String title) {
            dialog.mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            dialog.mContent = content;
            return this;
        }

        public Builder setLeftBtnText(String text) {
            dialog.mLeftBtnText = text;
            return this;
        }

        public Builder setRightBtnText(String text) {
            dialog.mRightBtnText = text;
            return this;
        }

        public Builder setRightButtonListener(View.OnClickListener listener) {
            dialog.mRightButtonListener = listener;
            return this;
        }

        public CommonTipDialog build() {
            return dialog;
        }
    }
}
