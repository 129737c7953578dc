/*
 * Gives typed, final references to the five children of the verify_dialog layout: three TextViews,
 * a ToggleButton and an AppCompatEditText under a LinearLayout root. Inflating goes through the
 * three-argument inflate, which always ends in bind; bind can also wrap a root inflated elsewhere.
 * Lookups run in the order cancel, send, tbEye, tip_tv, verify_et and stop at the first absence.
 * That child's resource name goes into the thrown NullPointerException.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class VerifyDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView send;

    @NonNull
    public final ToggleButton tbEye;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final AppCompatEditText verifyEt;

    @NonNull
    public static VerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.verify_dialog, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null, since the
            // method does not check it before calling addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private VerifyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView send, @NonNull ToggleButton tbEye, @NonNull TextView tipTv,
            @NonNull AppCompatEditText verifyEt) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.send = send;
        this.tbEye = tbEye;
        this.tipTv = tipTv;
        this.verifyEt = verifyEt;
    }

    @NonNull
    public static VerifyDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.send;
            TextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.tbEye;
            // The id tbEye is assigned to a ToggleButton, so a view with that id but of another
            // class throws ClassCastException here rather than being reported as missing.
            ToggleButton tbEye = ViewBindings.findChildViewById(rootView, id);
            if (tbEye == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.verify_et;
            // The field keeps the AppCompatEditText type, so callers get its methods without
            // casting. A plain EditText under this id would fail the assignment cast.
            AppCompatEditText verifyEt = ViewBindings.findChildViewById(rootView, id);
            if (verifyEt == null) {
                break missingId;
            }

            return new VerifyDialogBinding((LinearLayout) rootView, cancel, send, tbEye, tipTv,
                    verifyEt);
        }
        // Reached only through a break, so id always names a child whose lookup returned null: for
        // example R.id.send when cancel exists but send does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
