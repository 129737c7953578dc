/*
 * Gives typed, final references to the two children of the view_head_and_title layout, a HeadView
 * and a TextView, under a LinearLayout root. Both inflate overloads end in bind, which finds
 * head_view and then tv_name and throws if either is absent.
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

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ViewHeadAndTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public static ViewHeadAndTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeadAndTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params and, when requested, for addView; with
        // attachToParent true it must not be null.
        View root = inflater.inflate(R.layout.view_head_and_title, parent, false);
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

    private ViewHeadAndTitleBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.headView = headView;
        this.tvName = tvName;
    }

    @NonNull
    public static ViewHeadAndTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.head_view;
            // head_view must be a HeadView or a subclass of it; a view of another class with that
            // id fails the assignment with ClassCastException.
            HeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ViewHeadAndTitleBinding((LinearLayout) rootView, headView, tvName);
        }
        // When both children are missing, the message names head_view, since tv_name is searched
        // only after head_view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
