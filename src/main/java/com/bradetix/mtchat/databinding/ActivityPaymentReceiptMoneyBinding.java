/*
 * Binds the payment receipt money layout's six views (an EditText, a Button and four TextViews) to
 * public final fields. inflate builds the view tree and calls bind. bind is the only caller of the
 * private constructor, so every instance holds all six views non-null. Any missing ID stops
 * binding with an exception naming that ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivityPaymentReceiptMoneyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only stores this reference; it sets no text, listeners or input limits.
     */
    @NonNull
    public final EditText etTransfer;

    @NonNull
    public final Button transferBtn;

    @NonNull
    public final TextView transferDescTv;

    @NonNull
    public final TextView transferDwTv;

    @NonNull
    public final TextView transferEditDescTv;

    @NonNull
    public final TextView transferJeTv;

    @NonNull
    public static ActivityPaymentReceiptMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflate(inflater, null, false). The result is detached and must be
        // placed in a window or container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentReceiptMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_receipt_money, parent, false);
        // With attachToParent true, the root is appended as the parent's last child by addView.
        // The parent is first passed to the inflater only to resolve layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityPaymentReceiptMoneyBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etTransfer, @NonNull Button transferBtn,
            @NonNull TextView transferDescTv, @NonNull TextView transferDwTv,
            @NonNull TextView transferEditDescTv, @NonNull TextView transferJeTv) {
        this.rootView = rootView;
        this.etTransfer = etTransfer;
        this.transferBtn = transferBtn;
        this.transferDescTv = transferDescTv;
        this.transferDwTv = transferDwTv;
        this.transferEditDescTv = transferEditDescTv;
        this.transferJeTv = transferJeTv;
    }

    @NonNull
    public static ActivityPaymentReceiptMoneyBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in declaration order, and each writes id first. For example, if
        // transfer_dw_tv is absent, the first three succeed, the break fires on the fourth, the
        // exception names that ID, and the last two are never looked up.
        missingId: {
            id = R.id.et_transfer;
            EditText etTransfer = ViewBindings.findChildViewById(rootView, id);
            if (etTransfer == null) {
                break missingId;
            }

            id = R.id.transfer_btn;
            Button transferBtn = ViewBindings.findChildViewById(rootView, id);
            if (transferBtn == null) {
                break missingId;
            }

            id = R.id.transfer_desc_tv;
            TextView transferDescTv = ViewBindings.findChildViewById(rootView, id);
            if (transferDescTv == null) {
                break missingId;
            }

            id = R.id.transfer_dw_tv;
            TextView transferDwTv = ViewBindings.findChildViewById(rootView, id);
            if (transferDwTv == null) {
                break missingId;
            }

            id = R.id.transfer_edit_desc_tv;
            TextView transferEditDescTv = ViewBindings.findChildViewById(rootView, id);
            if (transferEditDescTv == null) {
                break missingId;
            }

            id = R.id.transfer_je_tv;
            TextView transferJeTv = ViewBindings.findChildViewById(rootView, id);
            if (transferJeTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here even when all six children exist.
            return new ActivityPaymentReceiptMoneyBinding((LinearLayout) rootView, etTransfer,
                    transferBtn, transferDescTv, transferDwTv, transferEditDescTv, transferJeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
