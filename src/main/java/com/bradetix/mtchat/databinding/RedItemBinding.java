/*
 * Gives typed access to the root LinearLayout of the red_item layout, three TextView children and
 * a nested LinearLayout named toply. inflate creates the tree, optionally attaches it, and calls
 * bind. bind finds the four children by ID in the order money_tv, toply, tvTime, username_tv and
 * throws a NullPointerException naming the first one not present.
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

public final class RedItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final LinearLayout toply;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView usernameTv;

    /**
     * Takes the root and each child already resolved; bind is its only caller.
     */
    private RedItemBinding(@NonNull LinearLayout rootView, @NonNull TextView moneyTv, @NonNull LinearLayout toply,
            @NonNull TextView tvTime, @NonNull TextView usernameTv) {
        this.rootView = rootView;
        this.moneyTv = moneyTv;
        this.toply = toply;
        this.tvTime = tvTime;
        this.usernameTv = usernameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent only to derive layout params. Passing false keeps it
        // from adding the view, so the explicit add below happens just once.
        View root = inflater.inflate(R.layout.red_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the failure path can report it.
        int id;
        missingId: {
            id = R.id.money_tv;
            TextView moneyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moneyTv == null) {
                break missingId;
            }

            // A child view with this ID that is not a LinearLayout makes the cast throw
            // ClassCastException rather than break.
            id = R.id.toply;
            LinearLayout toply = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toply == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.username_tv;
            TextView usernameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameTv == null) {
                break missingId;
            }

            // Only reached when all four lookups returned non-null views.
            return new RedItemBinding((LinearLayout) rootView, moneyTv, toply, tvTime, usernameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
