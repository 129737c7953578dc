/*
 * Gives typed, final references to the children of the transter_adapter layout: a RelativeLayout
 * root holding four TextViews and one plain View. Both inflate overloads end in bind, so a freshly
 * inflated copy and an already inflated root go through the same checks. bind looks up each
 * required child by id. It either builds the holder or throws, naming the first child it could not
 * find.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class TransterAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvReceipt;

    @NonNull
    public final TextView tvTitleTransfer;

    @NonNull
    public final View view;

    @NonNull
    public static TransterAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root is inflated without layout params from any
        // parent, and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransterAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root rather than the parent,
        // while a non-null parent still supplies layout params. When attachToParent is true, the
        // manual addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.transter_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private TransterAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBalance,
            @NonNull TextView tvDate, @NonNull TextView tvReceipt, @NonNull TextView tvTitleTransfer,
            @NonNull View view) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvDate = tvDate;
        this.tvReceipt = tvReceipt;
        this.tvTitleTransfer = tvTitleTransfer;
        this.view = view;
    }

    @NonNull
    public static TransterAdapterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.tv_balance;
            // Each lookup is assigned to its declared type, so a child with the right id but a
            // different class fails with ClassCastException instead of reaching the null check.
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_receipt;
            TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvReceipt == null) {
                break missingId;
            }

            id = R.id.tv_title_transfer;
            TextView tvTitleTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTransfer == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new TransterAdapterBinding((RelativeLayout) rootView, tvBalance, tvDate,
                    tvReceipt, tvTitleTransfer, view);
        }
        // Example: with tv_date absent, the break fires while id still holds R.id.tv_date, so the
        // message ends in its full resource name, such as package:id/tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
