/*
 * Gives typed, final references to the fourteen children of the view_digital_password layout under
 * a LinearLayout root. They are a FrameLayout, an ImageView, a nested LinearLayout, ten TextViews
 * numbered 0 to 9 and a title TextView. Both inflate overloads end in bind, the only path to the
 * private constructor. bind checks the children one at a time in declaration order and throws on
 * the first one it cannot find, so every public field of a returned holder is non-null.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ViewDigitalPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flDelete;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llPassword;

    /**
     * tvNumber0 to tvNumber9 are separate fields, not an array, so code that walks the digits must
     * name each of the ten itself.
     */
    @NonNull
    public final TextView tvNumber0;

    @NonNull
    public final TextView tvNumber1;

    @NonNull
    public final TextView tvNumber2;

    @NonNull
    public final TextView tvNumber3;

    @NonNull
    public final TextView tvNumber4;

    @NonNull
    public final TextView tvNumber5;

    @NonNull
    public final TextView tvNumber6;

    @NonNull
    public final TextView tvNumber7;

    @NonNull
    public final TextView tvNumber8;

    @NonNull
    public final TextView tvNumber9;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ViewDigitalPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDigitalPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Each call inflates a new layout tree and returns a new holder, so no views are shared
        // between holders.
        View root = inflater.inflate(R.layout.view_digital_password, parent, false);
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

    /**
     * Arguments are positional and eleven of them share the TextView type, so swapping two digit
     * arguments would still compile. The order here matches the field order and the call at the
     * end of bind.
     */
    private ViewDigitalPasswordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDelete,
            @NonNull ImageView ivDelete, @NonNull LinearLayout llPassword, @NonNull TextView tvNumber0,
            @NonNull TextView tvNumber1, @NonNull TextView tvNumber2, @NonNull TextView tvNumber3,
            @NonNull TextView tvNumber4, @NonNull TextView tvNumber5, @NonNull TextView tvNumber6,
            @NonNull TextView tvNumber7, @NonNull TextView tvNumber8, @NonNull TextView tvNumber9,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flDelete = flDelete;
        this.ivDelete = ivDelete;
        this.llPassword = llPassword;
        this.tvNumber0 = tvNumber0;
        this.tvNumber1 = tvNumber1;
        this.tvNumber2 = tvNumber2;
        this.tvNumber3 = tvNumber3;
        this.tvNumber4 = tvNumber4;
        this.tvNumber5 = tvNumber5;
        this.tvNumber6 = tvNumber6;
        this.tvNumber7 = tvNumber7;
        this.tvNumber8 = tvNumber8;
        this.tvNumber9 = tvNumber9;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewDigitalPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.fl_delete;
            // The lookups are independent, so binding makes fourteen searches when every child is
            // present and fewer when one is missing.
            FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
            if (flDelete == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_password;
            // Lookups also search below the root's direct children, so a required view may sit at
            // any depth, for example inside ll_password. If an id appears more than once, the
            // first match in child order is taken.
            LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.tv_number_0;
            TextView tvNumber0 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber0 == null) {
                break missingId;
            }

            id = R.id.tv_number_1;
            TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber1 == null) {
                break missingId;
            }

            id = R.id.tv_number_2;
            TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber2 == null) {
                break missingId;
            }

            id = R.id.tv_number_3;
            TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber3 == null) {
                break missingId;
            }

            id = R.id.tv_number_4;
            TextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber4 == null) {
                break missingId;
            }

            id = R.id.tv_number_5;
            TextView tvNumber5 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber5 == null) {
                break missingId;
            }

            id = R.id.tv_number_6;
            TextView tvNumber6 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber6 == null) {
                break missingId;
            }

            id = R.id.tv_number_7;
            TextView tvNumber7 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber7 == null) {
                break missingId;
            }

            id = R.id.tv_number_8;
            TextView tvNumber8 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber8 == null) {
                break missingId;
            }

            id = R.id.tv_number_9;
            TextView tvNumber9 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber9 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes last, after all fourteen children were found, so
            // a wrong root type surfaces as ClassCastException rather than as a missing-view
            // message.
            return new ViewDigitalPasswordBinding((LinearLayout) rootView, flDelete, ivDelete,
                    llPassword, tvNumber0, tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5,
                    tvNumber6, tvNumber7, tvNumber8, tvNumber9, tvTitle);
        }
        // Example: if tv_number_3 is absent, the three non-digit lookups and the digits 0 to 2
        // succeed. The break fires with id equal to R.id.tv_number_3, so the message names
        // tv_number_3, and tv_number_4 through tv_title are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
