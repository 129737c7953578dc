/*
 * Holds a title, message, hint, length limit and listener set through one of two
 * setVerifyClickListener overloads, and builds a fresh AlertDialog around a new EditText on each
 * show(). Send passes the typed text, possibly empty, to the listener and cancel calls its
 * cancel(); the dialog closes after either.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bradetix.mtchat.R;

/**
 * Asks for a short text (a reason to join, a quick reply) and hands it to the listener on send.
 */
public class VerifyDialog {
    public interface VerifyClickListener {
        void cancel();

        void send(String str);
    }

    private final Context mContext;
    private String mTitle;
    private String mContent;
    private String mHint;
    private int mMaxLength;
    private VerifyClickListener mListener;

    public VerifyDialog(Context context) {
        mContext = context;
    }

    public void setVerifyClickListener(String hint, VerifyClickListener listener) {
        mHint = hint;
        mListener = listener;
    }

    /**
     * Stores title, message and limit, then reuses the short form for hint and listener; the short
     * form alone leaves any earlier title, message and limit as they were.
     */
    public void setVerifyClickListener(String title, String content, String hint, int maxLength, VerifyClickListener listener) {
        mTitle = title;
        mContent = content;
        mMaxLength = maxLength;
        setVerifyClickListener(hint, listener);
    }

    public void show() {
        EditText editText = new EditText(mContext);
        editText.setHint(mHint);
        // A limit of zero or less adds no length filter, so input length is not capped.
        if (mMaxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setView(editText)
                .setNegativeButton(R.string.cancel, (d, w) -> {
                    if (mListener != null) mListener.cancel();
                })
                .setPositiveButton(R.string.send, (d, w) -> {
                    if (mListener != null) mListener.send(editText.getText().toString());
                });
        // Empty or null title and message are left out, so when only the short form was used the
        // dialog shows just the field and its buttons.
        if (!TextUtils.isEmpty(mTitle)) builder.setTitle(mTitle);
        if (!TextUtils.isEmpty(mContent)) builder.setMessage(mContent);
        builder.show();
    }
}
