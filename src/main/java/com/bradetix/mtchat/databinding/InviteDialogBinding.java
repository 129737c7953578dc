/*
 * Binds the invite dialog layout, a LinearLayout root that holds one ListView with ID invite_list.
 * inflate builds the tree and passes the root to bind, which returns the binding or throws a
 * NullPointerException naming the list's resource if it is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class InviteDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ListView inviteList;

    private InviteDialogBinding(LinearLayout rootView, ListView inviteList) {
        this.rootView = rootView;
        this.inviteList = inviteList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InviteDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InviteDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invite_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one view is required, so a plain if replaces the labeled block used for longer layouts;
     * the root must be a LinearLayout, or the cast on return throws.
     */
    public static InviteDialogBinding bind(View rootView) {
        int id = R.id.invite_list;
        ListView inviteList = ViewBindings.findChildViewById(rootView, id);
        if (inviteList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new InviteDialogBinding((LinearLayout) rootView, inviteList);
    }
}
