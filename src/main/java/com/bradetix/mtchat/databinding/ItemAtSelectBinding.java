/*
 * Binds a list-item layout with a LinearLayout root and three required children: a HeadView, a
 * TextView and a plain View. inflate builds the tree from R.layout.item_at_select and calls bind.
 * bind looks the children up in order and builds the binding only when all three are found;
 * otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemAtSelectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final HeadView setManagerIv;

    public final TextView setManagerTv;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View vFriendBg;

    private ItemAtSelectBinding(LinearLayout rootView, HeadView setManagerIv, TextView setManagerTv, View vFriendBg) {
        this.rootView = rootView;
        this.setManagerIv = setManagerIv;
        this.setManagerTv = setManagerTv;
        this.vFriendBg = vFriendBg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAtSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root itself, so the returned binding always wraps the
     * item's own root; parent must be non-null when attachToParent is true.
     */
    public static ItemAtSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_at_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAtSelectBinding bind(View rootView) {
        // Stops at the first missing view; id then holds the ID reported in the exception.
        int id;
        missingId: {
            id = R.id.set_manager_iv;
            HeadView setManagerIv = ViewBindings.findChildViewById(rootView, id);
            if (setManagerIv == null) {
                break missingId;
            }

            id = R.id.set_manager_tv;
            TextView setManagerTv = ViewBindings.findChildViewById(rootView, id);
            if (setManagerTv == null) {
                break missingId;
            }

            id = R.id.v_friend_bg;
            View vFriendBg = ViewBindings.findChildViewById(rootView, id);
            if (vFriendBg == null) {
                break missingId;
            }

            return new ItemAtSelectBinding((LinearLayout) rootView, setManagerIv, setManagerTv, vFriendBg);
        }
        // Example: if only v_friend_bg is absent, id still equals R.id.v_friend_bg when the break
        // lands here, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
