/*
 * Binds the "to" form of the deposit-link chat item: a RelativeLayout root with nine required
 * children. These are a HeadView, a CheckBox, a LinearLayoutCompat, an ImageView and five
 * TextViews. inflate builds the tree from R.layout.item_chat_deposit_link_to and passes the root
 * to bind, which resolves each child by ID in a fixed order. The binding is built only when all
 * nine are found; otherwise a NullPointerException names the first ID that was absent.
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
 * Shares view IDs with ItemChatDepositLinkFromBinding except chat_upload_cancel_iv, which this
 * layout neither needs nor checks, so code written against both bindings must not expect that
 * field here.
 */
public final class ItemChatDepositLinkToBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final HeadView chatHeadIv;

    public final CheckBox chatMsc;

    public final LinearLayoutCompat chatWarpView;

    public final ImageView ivShot;

    public final TextView nickName;

    public final TextView tvDepositAccount;

    public final TextView tvTime;

    public final TextView tvTips;

    public final TextView tvTitle;

    private ItemChatDepositLinkToBinding(RelativeLayout rootView, HeadView chatHeadIv, CheckBox chatMsc,
            LinearLayoutCompat chatWarpView, ImageView ivShot, TextView nickName, TextView tvDepositAccount,
            TextView tvTime, TextView tvTips, TextView tvTitle) {
        this.rootView = rootView;
        this.chatHeadIv = chatHeadIv;
        this.chatMsc = chatMsc;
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

    /**
     * Detached inflation: with a null parent, the root's own layout attributes have nothing to be
     * resolved against, so the caller supplies layout parameters when adding the root.
     */
    public static ItemChatDepositLinkToBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatDepositLinkToBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false; the separate addView then
        // attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_deposit_link_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a tree missing only tvTips passes the first seven lookups and breaks with id set to
     * R.id.tvTips, so the exception names that resource and tvTitle is not looked up.
     */
    public static ItemChatDepositLinkToBinding bind(View rootView) {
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

            // Constructs the binding only after all nine lookups have passed; a root that is not a
            // RelativeLayout throws ClassCastException at this cast.
            return new ItemChatDepositLinkToBinding((RelativeLayout) rootView, chatHeadIv, chatMsc, chatWarpView,
                    ivShot, nickName, tvDepositAccount, tvTime, tvTips, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
