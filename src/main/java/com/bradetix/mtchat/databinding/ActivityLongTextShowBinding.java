/*
 * Gives typed access to the single TextView of the activity_long_text_show layout, together with
 * its LinearLayout root. The inflate methods build the tree and hand the root to bind, which finds
 * the TextView by id or throws naming the missing id.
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

public final class ActivityLongTextShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bodyTv;

    private ActivityLongTextShowBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyTv) {
        this.rootView = rootView;
        this.bodyTv = bodyTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLongTextShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLongTextShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately below, so bind
        // receives the inflated root.
        View root = inflater.inflate(R.layout.activity_long_text_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLongTextShowBinding bind(@NonNull View rootView) {
        // With only one view to find there is no labeled block: a miss throws in place, and id can
        // only be R.id.body_tv.
        int id = R.id.body_tv;
        TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
        if (bodyTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
        return new ActivityLongTextShowBinding((LinearLayout) rootView, bodyTv);
    }
}
