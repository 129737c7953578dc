/*
 * Gives typed access to six child views of the activity_invite_verify layout, among them a
 * HeadView and a MyGridView from the project's view package. The inflate methods build the tree
 * and pass its root to bind. bind finds each child by id, casts the root to LinearLayout and
 * builds the binding through the private constructor, or throws naming the first id it could not
 * find.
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
import com.sk.weichat.view.MyGridView;
import com.bradetix.mtchat.R;

public final class ActivityInviteVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView inviteIv;

    @NonNull
    public final TextView inviteName;

    @NonNull
    public final TextView inviteNumber;

    @NonNull
    public final TextView inviteReasonr;

    @NonNull
    public final TextView sureTv;

    @NonNull
    public final MyGridView verifyGd;

    private ActivityInviteVerifyBinding(@NonNull LinearLayout rootView, @NonNull HeadView inviteIv,
            @NonNull TextView inviteName, @NonNull TextView inviteNumber,
            @NonNull TextView inviteReasonr, @NonNull TextView sureTv,
            @NonNull MyGridView verifyGd) {
        this.rootView = rootView;
        this.inviteIv = inviteIv;
        this.inviteName = inviteName;
        this.inviteNumber = inviteNumber;
        this.inviteReasonr = inviteReasonr;
        this.sureTv = sureTv;
        this.verifyGd = verifyGd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without being attached, keeping the returned view the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_invite_verify, parent, false);
        // A null parent with attachToParent true fails here, since addView is called on parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteVerifyBinding bind(@NonNull View rootView) {
        // Leaving the block means a view was not found; id then holds its resource id.
        int id;
        // Lookups stop at the first miss in this order: with invite_iv, invite_name and
        // invite_number found but invite_reasonr absent, id is R.id.invite_reasonr and sure_tv and
        // verify_gd are never searched.
        missingId: {
            id = R.id.invite_iv;
            HeadView inviteIv = ViewBindings.findChildViewById(rootView, id);
            if (inviteIv == null) {
                break missingId;
            }

            id = R.id.invite_name;
            TextView inviteName = ViewBindings.findChildViewById(rootView, id);
            if (inviteName == null) {
                break missingId;
            }

            id = R.id.invite_number;
            TextView inviteNumber = ViewBindings.findChildViewById(rootView, id);
            if (inviteNumber == null) {
                break missingId;
            }

            id = R.id.invite_reasonr;
            TextView inviteReasonr = ViewBindings.findChildViewById(rootView, id);
            if (inviteReasonr == null) {
                break missingId;
            }

            id = R.id.sure_tv;
            TextView sureTv = ViewBindings.findChildViewById(rootView, id);
            if (sureTv == null) {
                break missingId;
            }

            id = R.id.verify_gd;
            // A view under verify_gd of any class other than MyGridView fails with
            // ClassCastException at this assignment, not with the missing-view message.
            MyGridView verifyGd = ViewBindings.findChildViewById(rootView, id);
            if (verifyGd == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException in this cast.
            return new ActivityInviteVerifyBinding((LinearLayout) rootView, inviteIv, inviteName,
                    inviteNumber, inviteReasonr, sureTv, verifyGd);
        }
        // Converts the numeric id of the missing view into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
