/*
 * Gives typed, final references to the five children of the view_holder_state_from layout: three
 * ImageViews, a ProgressBar and a TextView under a RelativeLayout root. Its field names and lookup
 * order are the same as in ViewHolderStateToBinding, and only the inflated layout differs. bind
 * checks iv_failed, iv_fire, progress, tv_read and unread_img_view in that order and throws on the
 * first one missing.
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

public final class ViewHolderStateFromBinding implements ViewBinding {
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
    public static ViewHolderStateFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderStateFromBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets the RelativeLayout root take layout
        // params suited to parent, which addView then uses when attachToParent is true.
        View root = inflater.inflate(R.layout.view_holder_state_from, parent, false);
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

    private ViewHolderStateFromBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFailed,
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
    public static ViewHolderStateFromBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups search below the root, not the root itself, so giving the root one of these
            // ids does not satisfy the check.
            id = R.id.iv_failed;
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
            // progress must be a ProgressBar or a subclass of it; any other class under that id
            // fails the assignment cast instead of reaching the null check.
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

            // All five children exist when this line runs; the only remaining failure is the cast,
            // which requires the root to be a RelativeLayout.
            return new ViewHolderStateFromBinding((RelativeLayout) rootView, ivFailed, ivFire,
                    progress, tvRead, unreadImgView);
        }
        // Example: if only unread_img_view is missing, the four earlier lookups succeed and the
        // message names unread_img_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
