/*
 * Gives typed access to the views of the activity_group_manager layout, so callers never look them
 * up by id themselves. Either inflate method builds the view tree from the layout resource and
 * hands its root to bind. bind finds twenty-four child views by resource id, casts the root to
 * LinearLayout and passes everything to the private constructor. An instance exists only when
 * every lookup succeeded, and its final fields stay tied to that one view tree for the binding's
 * whole life.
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

import com.sk.weichat.view.SwitchButton;
import com.bradetix.mtchat.R;

public final class ActivityGroupManagerBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the very view given to bind, which the
     * cast there forces to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout copyRl;

    @NonNull
    public final RelativeLayout rlLook;

    @NonNull
    public final TextView rlLookSummer;

    @NonNull
    public final RelativeLayout rlResetGroupChatKey;

    @NonNull
    public final RelativeLayout rlTransmissionSelect;

    @NonNull
    public final ImageView rlTransmissionSelectIv;

    @NonNull
    public final TextView rlTransmissionSelectTv;

    /**
     * The ten SwitchButton fields are only located by bind; their checked state is whatever the
     * layout gave them, since nothing here sets it.
     */
    @NonNull
    public final SwitchButton sbAllowChat;

    @NonNull
    public final SwitchButton sbAllowConference;

    @NonNull
    public final SwitchButton sbAllowInvite;

    @NonNull
    public final SwitchButton sbAllowSendCourse;

    @NonNull
    public final SwitchButton sbAllowUpload;

    @NonNull
    public final SwitchButton sbLook;

    @NonNull
    public final SwitchButton sbNotify;

    @NonNull
    public final SwitchButton sbRead;

    @NonNull
    public final SwitchButton sbShowMember;

    @NonNull
    public final SwitchButton sbVerify;

    @NonNull
    public final RelativeLayout setGuardianRl;

    @NonNull
    public final RelativeLayout setInvisibleRl;

    @NonNull
    public final ImageView setManagerIv;

    @NonNull
    public final RelativeLayout setManagerRl;

    @NonNull
    public final RelativeLayout setRemarksRl;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final RelativeLayout transferGroupRl;

    private ActivityGroupManagerBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout copyRl, @NonNull RelativeLayout rlLook,
            @NonNull TextView rlLookSummer, @NonNull RelativeLayout rlResetGroupChatKey,
            @NonNull RelativeLayout rlTransmissionSelect, @NonNull ImageView rlTransmissionSelectIv,
            @NonNull TextView rlTransmissionSelectTv, @NonNull SwitchButton sbAllowChat,
            @NonNull SwitchButton sbAllowConference, @NonNull SwitchButton sbAllowInvite,
            @NonNull SwitchButton sbAllowSendCourse, @NonNull SwitchButton sbAllowUpload,
            @NonNull SwitchButton sbLook, @NonNull SwitchButton sbNotify,
            @NonNull SwitchButton sbRead, @NonNull SwitchButton sbShowMember,
            @NonNull SwitchButton sbVerify, @NonNull RelativeLayout setGuardianRl,
            @NonNull RelativeLayout setInvisibleRl, @NonNull ImageView setManagerIv,
            @NonNull RelativeLayout setManagerRl, @NonNull RelativeLayout setRemarksRl,
            @NonNull TextView tipTv, @NonNull RelativeLayout transferGroupRl) {
        this.rootView = rootView;
        this.copyRl = copyRl;
        this.rlLook = rlLook;
        this.rlLookSummer = rlLookSummer;
        this.rlResetGroupChatKey = rlResetGroupChatKey;
        this.rlTransmissionSelect = rlTransmissionSelect;
        this.rlTransmissionSelectIv = rlTransmissionSelectIv;
        this.rlTransmissionSelectTv = rlTransmissionSelectTv;
        this.sbAllowChat = sbAllowChat;
        this.sbAllowConference = sbAllowConference;
        this.sbAllowInvite = sbAllowInvite;
        this.sbAllowSendCourse = sbAllowSendCourse;
        this.sbAllowUpload = sbAllowUpload;
        this.sbLook = sbLook;
        this.sbNotify = sbNotify;
        this.sbRead = sbRead;
        this.sbShowMember = sbShowMember;
        this.sbVerify = sbVerify;
        this.setGuardianRl = setGuardianRl;
        this.setInvisibleRl = setInvisibleRl;
        this.setManagerIv = setManagerIv;
        this.setManagerRl = setManagerRl;
        this.setRemarksRl = setRemarksRl;
        this.tipTv = tipTv;
        this.transferGroupRl = transferGroupRl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the outermost view of the layout, the one a caller attaches to the screen; the
        // child fields all live inside it.
        return rootView;
    }

    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's own layout_ attributes get no parent to apply to, and the view
        // is returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching false lets the parent supply layout params yet still
        // returns the inflated root; inflating with attach true would return the parent instead,
        // and bind needs the root.
        View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not it was attached, the root is bound the same way, so both inflate paths
        // give identical bindings.
        return bind(root);
    }

    @NonNull
    public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
        // Leaving the block means a view was not found; id then holds its resource id.
        int id;
        // Lookups run in alphabetical order of id name and stop at the first miss: if copy_rl is
        // found and rl_look is absent, id is R.id.rl_look on leaving the block, and later views
        // such as tip_tv are never searched.
        missingId: {
            id = R.id.copy_rl;
            // findChildViewById searches only below rootView and returns null when nothing has the
            // id; the result type comes from the variable, so a view of another class under this
            // id fails with ClassCastException, not a null.
            RelativeLayout copyRl = ViewBindings.findChildViewById(rootView, id);
            if (copyRl == null) {
                break missingId;
            }

            id = R.id.rl_look;
            RelativeLayout rlLook = ViewBindings.findChildViewById(rootView, id);
            if (rlLook == null) {
                break missingId;
            }

            id = R.id.rl_look_summer;
            TextView rlLookSummer = ViewBindings.findChildViewById(rootView, id);
            if (rlLookSummer == null) {
                break missingId;
            }

            id = R.id.rl_reset_group_chat_key;
            RelativeLayout rlResetGroupChatKey = ViewBindings.findChildViewById(rootView, id);
            if (rlResetGroupChatKey == null) {
                break missingId;
            }

            id = R.id.rl_transmission_select;
            RelativeLayout rlTransmissionSelect = ViewBindings.findChildViewById(rootView, id);
            if (rlTransmissionSelect == null) {
                break missingId;
            }

            id = R.id.rl_transmission_select_iv;
            ImageView rlTransmissionSelectIv = ViewBindings.findChildViewById(rootView, id);
            if (rlTransmissionSelectIv == null) {
                break missingId;
            }

            id = R.id.rl_transmission_select_tv;
            TextView rlTransmissionSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (rlTransmissionSelectTv == null) {
                break missingId;
            }

            id = R.id.sb_allow_chat;
            SwitchButton sbAllowChat = ViewBindings.findChildViewById(rootView, id);
            if (sbAllowChat == null) {
                break missingId;
            }

            id = R.id.sb_allow_conference;
            SwitchButton sbAllowConference = ViewBindings.findChildViewById(rootView, id);
            if (sbAllowConference == null) {
                break missingId;
            }

            id = R.id.sb_allow_invite;
            SwitchButton sbAllowInvite = ViewBindings.findChildViewById(rootView, id);
            if (sbAllowInvite == null) {
                break missingId;
            }

            id = R.id.sb_allow_send_course;
            SwitchButton sbAllowSendCourse = ViewBindings.findChildViewById(rootView, id);
            if (sbAllowSendCourse == null) {
                break missingId;
            }

            id = R.id.sb_allow_upload;
            SwitchButton sbAllowUpload = ViewBindings.findChildViewById(rootView, id);
            if (sbAllowUpload == null) {
                break missingId;
            }

            id = R.id.sb_look;
            SwitchButton sbLook = ViewBindings.findChildViewById(rootView, id);
            if (sbLook == null) {
                break missingId;
            }

            id = R.id.sb_notify;
            SwitchButton sbNotify = ViewBindings.findChildViewById(rootView, id);
            if (sbNotify == null) {
                break missingId;
            }

            id = R.id.sb_read;
            SwitchButton sbRead = ViewBindings.findChildViewById(rootView, id);
            if (sbRead == null) {
                break missingId;
            }

            id = R.id.sb_show_member;
            SwitchButton sbShowMember = ViewBindings.findChildViewById(rootView, id);
            if (sbShowMember == null) {
                break missingId;
            }

            id = R.id.sb_verify;
            SwitchButton sbVerify = ViewBindings.findChildViewById(rootView, id);
            if (sbVerify == null) {
                break missingId;
            }

            id = R.id.set_guardian_rl;
            RelativeLayout setGuardianRl = ViewBindings.findChildViewById(rootView, id);
            if (setGuardianRl == null) {
                break missingId;
            }

            id = R.id.set_invisible_rl;
            RelativeLayout setInvisibleRl = ViewBindings.findChildViewById(rootView, id);
            if (setInvisibleRl == null) {
                break missingId;
            }

            id = R.id.set_manager_iv;
            ImageView setManagerIv = ViewBindings.findChildViewById(rootView, id);
            if (setManagerIv == null) {
                break missingId;
            }

            id = R.id.set_manager_rl;
            RelativeLayout setManagerRl = ViewBindings.findChildViewById(rootView, id);
            if (setManagerRl == null) {
                break missingId;
            }

            id = R.id.set_remarks_rl;
            RelativeLayout setRemarksRl = ViewBindings.findChildViewById(rootView, id);
            if (setRemarksRl == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.transfer_group_rl;
            RelativeLayout transferGroupRl = ViewBindings.findChildViewById(rootView, id);
            if (transferGroupRl == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups succeed; the return leaves the method, so
            // the code after the block runs only on a miss.
            return new ActivityGroupManagerBinding((LinearLayout) rootView, copyRl, rlLook,
                    rlLookSummer, rlResetGroupChatKey, rlTransmissionSelect, rlTransmissionSelectIv,
                    rlTransmissionSelectTv, sbAllowChat, sbAllowConference, sbAllowInvite,
                    sbAllowSendCourse, sbAllowUpload, sbLook, sbNotify, sbRead, sbShowMember,
                    sbVerify, setGuardianRl, setInvisibleRl, setManagerIv, setManagerRl,
                    setRemarksRl, tipTv, transferGroupRl);
        }
        // getResourceName gives the package:type/entry form, so in the rl_look case above the name
        // ends in id/rl_look.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no caller can ever hold a binding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
