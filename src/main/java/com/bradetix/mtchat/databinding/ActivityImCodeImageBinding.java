/*
 * Gives typed access to the views of the activity_im_code_image layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands its root to bind, which finds ten child views
 * by id in a fixed order. One of them, il_bar, is an included layout, and bind wraps it in its own
 * AViewActionbarBinding rather than storing the raw view. Any missing view makes bind throw, so a
 * returned binding always has every field set.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.sk.weichat.view.MessageAvatar;
import com.bradetix.mtchat.R;

public final class ActivityImCodeImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MessageAvatar avatarGroup;

    @NonNull
    public final HeadView avatarImg;

    @NonNull
    public final LinearLayout groupUrlLl;

    @NonNull
    public final TextView groupUrlTv;

    /**
     * Holds a nested binding, not a view: the included bar's own children are reached through
     * ilBar, and its root view is the one found under il_bar.
     */
    @NonNull
    public final AViewActionbarBinding ilBar;

    @NonNull
    public final ImageView ivRemarks;

    @NonNull
    public final ImageView qrcode;

    @NonNull
    public final LinearLayout rlCode;

    @NonNull
    public final LinearLayout saveAndShareQrCodeLl;

    @NonNull
    public final TextView tvName;

    private ActivityImCodeImageBinding(@NonNull RelativeLayout rootView,
            @NonNull MessageAvatar avatarGroup, @NonNull HeadView avatarImg,
            @NonNull LinearLayout groupUrlLl, @NonNull TextView groupUrlTv,
            @NonNull AViewActionbarBinding ilBar, @NonNull ImageView ivRemarks,
            @NonNull ImageView qrcode, @NonNull LinearLayout rlCode,
            @NonNull LinearLayout saveAndShareQrCodeLl, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.avatarGroup = avatarGroup;
        this.avatarImg = avatarImg;
        this.groupUrlLl = groupUrlLl;
        this.groupUrlTv = groupUrlTv;
        this.ilBar = ilBar;
        this.ivRemarks = ivRemarks;
        this.qrcode = qrcode;
        this.rlCode = rlCode;
        this.saveAndShareQrCodeLl = saveAndShareQrCodeLl;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImCodeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImCodeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params and never attaches here, so the
        // returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_im_code_image, parent, false);
        // attachToParent true requires a non-null parent, as addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImCodeImageBinding bind(@NonNull View rootView) {
        // Leaving the block means a view was not found; id then holds its resource id.
        int id;
        // Lookups go in alphabetical order of id name: with avatar_group and avatar_img present
        // but group_url_ll absent, id is R.id.group_url_ll on leaving the block and only that id
        // is reported.
        missingId: {
            id = R.id.avatar_group;
            MessageAvatar avatarGroup = ViewBindings.findChildViewById(rootView, id);
            if (avatarGroup == null) {
                break missingId;
            }

            id = R.id.avatar_img;
            HeadView avatarImg = ViewBindings.findChildViewById(rootView, id);
            if (avatarImg == null) {
                break missingId;
            }

            id = R.id.group_url_ll;
            LinearLayout groupUrlLl = ViewBindings.findChildViewById(rootView, id);
            if (groupUrlLl == null) {
                break missingId;
            }

            id = R.id.group_url_tv;
            TextView groupUrlTv = ViewBindings.findChildViewById(rootView, id);
            if (groupUrlTv == null) {
                break missingId;
            }

            id = R.id.il_bar;
            // Found as a plain View, because the nested binding, not this class, decides what type
            // the included root must have.
            View ilBar = ViewBindings.findChildViewById(rootView, id);
            if (ilBar == null) {
                break missingId;
            }
            // Binding happens right after the null check, before the lookups that follow, so the
            // nested binding is built only from a view that exists.
            AViewActionbarBinding binding_ilBar = AViewActionbarBinding.bind(ilBar);

            id = R.id.iv_remarks;
            ImageView ivRemarks = ViewBindings.findChildViewById(rootView, id);
            if (ivRemarks == null) {
                break missingId;
            }

            id = R.id.qrcode;
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.rl_code;
            LinearLayout rlCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCode == null) {
                break missingId;
            }

            id = R.id.save_and_share_qr_code_ll;
            LinearLayout saveAndShareQrCodeLl = ViewBindings.findChildViewById(rootView, id);
            if (saveAndShareQrCodeLl == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout here, unlike the LinearLayout roots of the other
            // bindings, or the cast throws ClassCastException.
            return new ActivityImCodeImageBinding((RelativeLayout) rootView, avatarGroup, avatarImg,
                    groupUrlLl, groupUrlTv, binding_ilBar, ivRemarks, qrcode, rlCode,
                    saveAndShareQrCodeLl, tvName);
        }
        // The resource name of the first missing id becomes part of the exception message, e.g.
        // one ending in id/group_url_ll in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
