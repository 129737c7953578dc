/*
 * Binds the deposit-link chat item layout in its "from" form: a RelativeLayout root with ten
 * required child views. These are a HeadView, a CheckBox, two ImageViews, a LinearLayoutCompat and
 * five TextViews. inflate builds the tree from R.layout.item_chat_deposit_link_from and hands its
 * root to bind, which checks each ID in a set order. The first absent ID stops the search and is
 * reported by resource name in a NullPointerException, so a caller gets either all ten references
 * or none.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

/**
 * Differs from ItemChatDepositLinkToBinding by the extra chatUploadCancelIv field; the other nine
 * fields share their names and view IDs.
 */
public final class ItemChatDepositLinkFromBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final HeadView chatHeadIv;

    public final CheckBox chatMsc;

    public final ImageView chatUploadCancelIv;

    public final LinearLayoutCompat chatWarpView;

    public final ImageView ivShot;

    public final TextView nickName;

    public final TextView tvDepositAccount;

    public final TextView tvTime;

    public final TextView tvTips;

    public final TextView tvTitle;

    private ItemChatDepositLinkFromBinding(RelativeLayout rootView, HeadView chatHeadIv, CheckBox chatMsc,
            ImageView chatUploadCancelIv, LinearLayoutCompat chatWarpView, ImageView ivShot, TextView nickName,
            TextView tvDepositAccount, TextView tvTime, TextView tvTips, TextView tvTitle) {
        this.rootView = rootView;
        this.chatHeadIv = chatHeadIv;
        this.chatMsc = chatMsc;
        this.chatUploadCancelIv = chatUploadCancelIv;
        this.chatWarpView = chatWarpView;
        this.ivShot = ivShot;
        this.nickName = nickName;
        this.tvDepositAccount = tvDepositAccount;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemChatDepositLinkFromBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build the root's layout parameters; addView attaches the
     * root afterwards, so root is the layout's own RelativeLayout. A true attachToParent with a
     * null parent fails at addView.
     */
    public static ItemChatDepositLinkFromBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_deposit_link_from, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters only for error reporting: if chat_msc and tvTitle are both absent, the lookup
     * breaks at chat_msc, so the message names chat_msc and tvTitle is never checked.
     */
    public static ItemChatDepositLinkFromBinding bind(View rootView) {
        // Stops at the first missing view; id then holds the ID reported in the exception.
        int id;
        missingId: {
            id = R.id.chat_head_iv;
            HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
            if (chatHeadIv == null) {
                break missingId;
            }

            id = R.id.chat_msc;
            CheckBox chatMsc = ViewBindings.findChildViewById(rootView, id);
            if (chatMsc == null) {
                break missingId;
            }

            // Required here even though the matching "to" layout has no such view; a layout file
            // that drops it fails at this step.
            id = R.id.chat_upload_cancel_iv;
            ImageView chatUploadCancelIv = ViewBindings.findChildViewById(rootView, id);
            if (chatUploadCancelIv == null) {
                break missingId;
            }

            id = R.id.chat_warp_view;
            LinearLayoutCompat chatWarpView = ViewBindings.findChildViewById(rootView, id);
            if (chatWarpView == null) {
                break missingId;
            }

            id = R.id.ivShot;
            ImageView ivShot = ViewBindings.findChildViewById(rootView, id);
            if (ivShot == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.tvDepositAccount;
            TextView tvDepositAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositAccount == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout and is reached only after all
            // ten lookups have succeeded.
            return new ItemChatDepositLinkFromBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
                    chatUploadCancelIv, chatWarpView, ivShot, nickName, tvDepositAccount, tvTime, tvTips, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
