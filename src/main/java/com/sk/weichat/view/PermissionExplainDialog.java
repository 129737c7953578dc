/*
 * Builds its message from the given permission names, keeping only the text after each name's last
 * dot with one name per line, and shows it in an AlertDialog with cancel and confirm buttons. Only
 * confirm reaches the listener; cancel just closes the dialog.
 */
package com.sk.weichat.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bradetix.mtchat.R;

/** Says why permissions are asked for before the system asks; confirm goes on to the request. */
public class PermissionExplainDialog {
    public interface OnConfirmListener {
        void confirm();
    }

    private final Context mContext;
    /**
     * Starts as an empty array so show() works before setPermissions is called, giving an empty
     * message.
     */
    private String[] mPermissions = new String[0];
    private OnConfirmListener mOnConfirmListener;

    public PermissionExplainDialog(Context context) {
        mContext = context;
    }

    public void setPermissions(String[] permissions) {
        mPermissions = permissions;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    public void show() {
        StringBuilder names = new StringBuilder();
        for (String permission : mPermissions) {
            if (names.length() > 0) names.append('\n');
            // For example android.permission.CAMERA becomes CAMERA; a name with no dot gives
            // lastIndexOf -1, so substring(0) keeps the whole name.
            names.append(permission.substring(permission.lastIndexOf('.') + 1));
        }
        new AlertDialog.Builder(mContext)
                .setMessage(names)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (d, w) -> {
                    if (mOnConfirmListener != null) mOnConfirmListener.confirm();
                })
                .show();
    }
}
