/*
 * Gives typed, final references to the three children of the view_like_button layout, an
 * ImageView, a CircleView and a DotsView, under a FrameLayout root. Both inflate overloads end in
 * bind, which checks ivLike, vCircle and vDotsView in that order. It either builds the holder or
 * throws, naming the first absent child.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.likeView.CircleView;
import com.sk.weichat.view.likeView.DotsView;
import com.bradetix.mtchat.R;

public final class ViewLikeButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final CircleView vCircle;

    @NonNull
    public final DotsView vDotsView;

    @NonNull
    public static ViewLikeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params for the FrameLayout root come from parent when one is given; without a
        // parent they stay unset.
        View root = inflater.inflate(R.layout.view_like_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ViewLikeButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLike,
            @NonNull CircleView vCircle, @NonNull DotsView vDotsView) {
        this.rootView = rootView;
        this.ivLike = ivLike;
        this.vCircle = vCircle;
        this.vDotsView = vDotsView;
    }

    @NonNull
    public static ViewLikeButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.vCircle;
            // vCircle and vDotsView must be of these exact types or their subclasses; a view of a
            // different class under these ids fails with ClassCastException.
            CircleView vCircle = ViewBindings.findChildViewById(rootView, id);
            if (vCircle == null) {
                break missingId;
            }

            id = R.id.vDotsView;
            DotsView vDotsView = ViewBindings.findChildViewById(rootView, id);
            if (vDotsView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; this is checked only after all three children were
            // found.
            return new ViewLikeButtonBinding((FrameLayout) rootView, ivLike, vCircle, vDotsView);
        }
        // Example: with ivLike present and vCircle absent, id holds R.id.vCircle at the break, and
        // vDotsView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
