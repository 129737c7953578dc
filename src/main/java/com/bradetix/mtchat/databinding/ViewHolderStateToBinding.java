/*
 * Gives typed, final references to the five children of the view_holder_state_to layout: three
 * ImageViews, a ProgressBar and a TextView under a RelativeLayout root. Its members match
 * ViewHolderStateFromBinding one for one, so code can treat both layouts alike by field name. The
 * two classes, though, share no common type beyond ViewBinding. Creating a holder always ends in
 * bind, which checks each child in order and throws on the first absence.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ViewHolderStateToBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivFailed;

    @NonNull
    public final ImageView ivFire;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final ImageView unreadImgView;

    @NonNull
    public static ViewHolderStateToBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root has no layout params until it is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderStateToBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_state_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout on every call; it is the root of the tree that the five
        // fields belong to.
        return rootView;
    }

    private ViewHolderStateToBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFailed,
            @NonNull ImageView ivFire, @NonNull ProgressBar progress, @NonNull TextView tvRead,
            @NonNull ImageView unreadImgView) {
        this.rootView = rootView;
        this.ivFailed = ivFailed;
        this.ivFire = ivFire;
        this.progress = progress;
        this.tvRead = tvRead;
        this.unreadImgView = unreadImgView;
    }

    @NonNull
    public static ViewHolderStateToBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_failed;
            // If both iv_failed and iv_fire are missing, only iv_failed is reported, because the
            // first break ends the block.
            ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
            if (ivFailed == null) {
                break missingId;
            }

            id = R.id.iv_fire;
            ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
            if (ivFire == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_read;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.unread_img_view;
            ImageView unreadImgView = ViewBindings.findChildViewById(rootView, id);
            if (unreadImgView == null) {
                break missingId;
            }

            // Argument order matches the constructor parameters. ivFailed, ivFire and
            // unreadImgView share a type, so swapping them would still compile.
            return new ViewHolderStateToBinding((RelativeLayout) rootView, ivFailed, ivFire,
                    progress, tvRead, unreadImgView);
        }
        // getResourceName turns the stored int id into its full name, so the message shows, for
        // example, package:id/tv_read rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
