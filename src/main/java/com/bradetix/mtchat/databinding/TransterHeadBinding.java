/*
 * Gives typed, final references to the three TextViews inside the transter_head layout, whose root
 * is a LinearLayout. The single-argument inflate delegates to the three-argument one, which
 * inflates and then hands the root to bind. bind finds tv_in_sum, tv_month and tv_to_sum in that
 * order and throws on the first one absent, so a returned holder never has a null field.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class TransterHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInSum;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvToSum;

    @NonNull
    public static TransterHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransterHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, so the value passed to bind is always the
        // layout root itself, whatever attachToParent is.
        View root = inflater.inflate(R.layout.transter_head, parent, false);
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

    private TransterHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInSum,
            @NonNull TextView tvMonth, @NonNull TextView tvToSum) {
        this.rootView = rootView;
        this.tvInSum = tvInSum;
        this.tvMonth = tvMonth;
        this.tvToSum = tvToSum;
    }

    @NonNull
    public static TransterHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.tv_in_sum;
            TextView tvInSum = ViewBindings.findChildViewById(rootView, id);
            if (tvInSum == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_to_sum;
            TextView tvToSum = ViewBindings.findChildViewById(rootView, id);
            if (tvToSum == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException, even when all three children exist.
            return new TransterHeadBinding((LinearLayout) rootView, tvInSum, tvMonth, tvToSum);
        }
        // Only the first missing child is reported. If both tv_month and tv_to_sum are absent, the
        // break after tv_month fires and tv_to_sum is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
