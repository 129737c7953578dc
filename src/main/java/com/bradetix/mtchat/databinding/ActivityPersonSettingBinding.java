/*
 * Binds the activity_person_setting layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order and calls the private constructor only after
 * all thirty-five have been found. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, so it never returns a partly filled binding. The fields are
 * final and set once, so each binding keeps the view objects found at bind time and never looks
 * them up again.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.sk.weichat.view.SwitchButton;
import com.bradetix.mtchat.R;

/**
 * Implements ViewBinding, whose one method is getRoot, so code that only knows the interface can
 * still get the root of this layout.
 */
public final class ActivityPersonSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind fills it by casting the view it receives to LinearLayout,
     * so the layout's outermost element must be a LinearLayout or that cast throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView addContacts;

    /**
     * Held as HeadView. bind assigns the lookup result straight to that type, so the view with id
     * avatar must be a HeadView or a subclass of it.
     */
    @NonNull
    public final HeadView avatar;

    @NonNull
    public final RelativeLayout chatHistoryEmpty;

    @NonNull
    public final RelativeLayout chatHistorySearch;

    @NonNull
    public final ImageView goSetIv;

    @NonNull
    public final ImageView goSetIv2;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final RelativeLayout labelRl;

    @NonNull
    public final TextView labelTv;

    /**
     * Typed as TextView even though its name ends in Iv. The element with id msg_save_days_desc_iv
     * must be a TextView or subclass, and callers use it as text.
     */
    @NonNull
    public final TextView msgSaveDaysDescIv;

    @NonNull
    public final ImageView msgSaveDaysIv;

    @NonNull
    public final RelativeLayout msgSaveDaysRl;

    @NonNull
    public final TextView msgSaveDaysTv;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView noDisturbTv;

    @NonNull
    public final TextView remarkName;

    @NonNull
    public final RelativeLayout remarkRl;

    @NonNull
    public final RelativeLayout rlTransfer;

    @NonNull
    public final RelativeLayout rlTransmissionAes;

    @NonNull
    public final RelativeLayout rlTransmissionAsymmetricAes;

    @NonNull
    public final RelativeLayout rlTransmissionDesed;

    @NonNull
    public final RelativeLayout rlTransmissionPublic;

    @NonNull
    public final RelativeLayout rlTransmissionSelect;

    /**
     * Found by a search from the root, like every other field, and not by a search inside
     * rlTransmissionSelect. Where it sits in the tree does not matter, as long as the first view
     * found with this id is the intended one.
     */
    @NonNull
    public final ImageView rlTransmissionSelectIv;

    @NonNull
    public final TextView rlTransmissionSelectTv;

    @NonNull
    public final SwitchButton sbNoDisturb;

    @NonNull
    public final SwitchButton sbReadFire;

    @NonNull
    public final SwitchButton sbTopChat;

    @NonNull
    public final SwitchButton sbTransmissionAes;

    @NonNull
    public final SwitchButton sbTransmissionAsymmetricAes;

    @NonNull
    public final SwitchButton sbTransmissionDesed;

    @NonNull
    public final SwitchButton sbTransmissionPublic;

    @NonNull
    public final RelativeLayout setBackgroundRl;

    @NonNull
    public final TextView tipTv;

    /**
     * Bound from R.id.tv. It is the last id that bind checks, so it is reported as missing only
     * after every other id has been found.
     */
    @NonNull
    public final TextView tv;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     * The parameters follow the same alphabetical order as the lookups in bind.
     */
    private ActivityPersonSettingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView addContacts, @NonNull HeadView avatar,
            @NonNull RelativeLayout chatHistoryEmpty, @NonNull RelativeLayout chatHistorySearch,
            @NonNull ImageView goSetIv, @NonNull ImageView goSetIv2, @NonNull TextView labelName,
            @NonNull RelativeLayout labelRl, @NonNull TextView labelTv,
            @NonNull TextView msgSaveDaysDescIv, @NonNull ImageView msgSaveDaysIv,
            @NonNull RelativeLayout msgSaveDaysRl, @NonNull TextView msgSaveDaysTv,
            @NonNull TextView name, @NonNull TextView noDisturbTv, @NonNull TextView remarkName,
            @NonNull RelativeLayout remarkRl, @NonNull RelativeLayout rlTransfer,
            @NonNull RelativeLayout rlTransmissionAes,
            @NonNull RelativeLayout rlTransmissionAsymmetricAes,
            @NonNull RelativeLayout rlTransmissionDesed,
            @NonNull RelativeLayout rlTransmissionPublic,
            @NonNull RelativeLayout rlTransmissionSelect, @NonNull ImageView rlTransmissionSelectIv,
            @NonNull TextView rlTransmissionSelectTv, @NonNull SwitchButton sbNoDisturb,
            @NonNull SwitchButton sbReadFire, @NonNull SwitchButton sbTopChat,
            @NonNull SwitchButton sbTransmissionAes,
            @NonNull SwitchButton sbTransmissionAsymmetricAes,
            @NonNull SwitchButton sbTransmissionDesed,
            @NonNull SwitchButton sbTransmissionPublic, @NonNull RelativeLayout setBackgroundRl,
            @NonNull TextView tipTv, @NonNull TextView tv) {
        this.rootView = rootView;
        this.addContacts = addContacts;
        this.avatar = avatar;
        this.chatHistoryEmpty = chatHistoryEmpty;
        this.chatHistorySearch = chatHistorySearch;
        this.goSetIv = goSetIv;
        this.goSetIv2 = goSetIv2;
        this.labelName = labelName;
        this.labelRl = labelRl;
        this.labelTv = labelTv;
        this.msgSaveDaysDescIv = msgSaveDaysDescIv;
        this.msgSaveDaysIv = msgSaveDaysIv;
        this.msgSaveDaysRl = msgSaveDaysRl;
        this.msgSaveDaysTv = msgSaveDaysTv;
        this.name = name;
        this.noDisturbTv = noDisturbTv;
        this.remarkName = remarkName;
        this.remarkRl = remarkRl;
        this.rlTransfer = rlTransfer;
        this.rlTransmissionAes = rlTransmissionAes;
        this.rlTransmissionAsymmetricAes = rlTransmissionAsymmetricAes;
        this.rlTransmissionDesed = rlTransmissionDesed;
        this.rlTransmissionPublic = rlTransmissionPublic;
        this.rlTransmissionSelect = rlTransmissionSelect;
        this.rlTransmissionSelectIv = rlTransmissionSelectIv;
        this.rlTransmissionSelectTv = rlTransmissionSelectTv;
        this.sbNoDisturb = sbNoDisturb;
        this.sbReadFire = sbReadFire;
        this.sbTopChat = sbTopChat;
        this.sbTransmissionAes = sbTransmissionAes;
        this.sbTransmissionAsymmetricAes = sbTransmissionAsymmetricAes;
        this.sbTransmissionDesed = sbTransmissionDesed;
        this.sbTransmissionPublic = sbTransmissionPublic;
        this.setBackgroundRl = setBackgroundRl;
        this.tipTv = tipTv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind. After the one-argument inflate it
        // has no parent until the caller adds it somewhere.
        return rootView;
    }

    @NonNull
    public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated detached and without layout
        // params from any parent. The caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
        // still passed so the root gets layout params from it, and the addView below does the
        // attaching, so inflate returns this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.activity_person_setting, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent. This branch requires a non-null parent.
            parent.addView(root);
        }
        // Binding happens after attaching, so if bind throws for a missing view, the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Accepts a root inflated from activity_person_setting by any means. The lookups run before
     * the LinearLayout cast, so a missing view is reported even when the root has the wrong type.
     */
    @NonNull
    public static ActivityPersonSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block ends in a return, so control leaves it without returning only through
        // a break. Code after the block therefore runs only when id holds an id that was not
        // found.
        missingId:
        {
            // Ids are checked in alphabetical order of their names, not in layout order. For
            // example, if both avatar and tv are absent, the break happens at avatar and only
            // R.id.avatar is reported.
            id = R.id.add_contacts;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view with this id but the wrong class throws ClassCastException here
            // instead of being treated as missing.
            AppCompatImageView addContacts = ViewBindings.findChildViewById(rootView, id);
            if (addContacts == null) {
                break missingId;
            }

            id = R.id.avatar;
            HeadView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.chat_history_empty;
            RelativeLayout chatHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
            if (chatHistoryEmpty == null) {
                break missingId;
            }

            id = R.id.chat_history_search;
            RelativeLayout chatHistorySearch = ViewBindings.findChildViewById(rootView, id);
            if (chatHistorySearch == null) {
                break missingId;
            }

            id = R.id.go_set_iv;
            ImageView goSetIv = ViewBindings.findChildViewById(rootView, id);
            if (goSetIv == null) {
                break missingId;
            }

            id = R.id.go_set_iv2;
            ImageView goSetIv2 = ViewBindings.findChildViewById(rootView, id);
            if (goSetIv2 == null) {
                break missingId;
            }

            id = R.id.label_name;
            TextView labelName = ViewBindings.findChildViewById(rootView, id);
            if (labelName == null) {
                break missingId;
            }

            id = R.id.label_rl;
            RelativeLayout labelRl = ViewBindings.findChildViewById(rootView, id);
            if (labelRl == null) {
                break missingId;
            }

            id = R.id.label_tv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) {
                break missingId;
            }

            id = R.id.msg_save_days_desc_iv;
            TextView msgSaveDaysDescIv = ViewBindings.findChildViewById(rootView, id);
            if (msgSaveDaysDescIv == null) {
                break missingId;
            }

            id = R.id.msg_save_days_iv;
            ImageView msgSaveDaysIv = ViewBindings.findChildViewById(rootView, id);
            if (msgSaveDaysIv == null) {
                break missingId;
            }

            id = R.id.msg_save_days_rl;
            RelativeLayout msgSaveDaysRl = ViewBindings.findChildViewById(rootView, id);
            if (msgSaveDaysRl == null) {
                break missingId;
            }

            id = R.id.msg_save_days_tv;
            TextView msgSaveDaysTv = ViewBindings.findChildViewById(rootView, id);
            if (msgSaveDaysTv == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.no_disturb_tv;
            TextView noDisturbTv = ViewBindings.findChildViewById(rootView, id);
            if (noDisturbTv == null) {
                break missingId;
            }

            id = R.id.remark_name;
            TextView remarkName = ViewBindings.findChildViewById(rootView, id);
            if (remarkName == null) {
                break missingId;
            }

            id = R.id.remark_rl;
            RelativeLayout remarkRl = ViewBindings.findChildViewById(rootView, id);
            if (remarkRl == null) {
                break missingId;
            }

            id = R.id.rl_transfer;
            RelativeLayout rlTransfer = ViewBindings.findChildViewById(rootView, id);
            if (rlTransfer == null) {
                break missingId;
            }

            id = R.id.rl_transmission_aes;
            RelativeLayout rlTransmissionAes = ViewBindings.findChildViewById(rootView, id);
            if (rlTransmissionAes == null) {
                break missingId;
            }

            id = R.id.rl_transmission_asymmetric_aes;
            RelativeLayout rlTransmissionAsymmetricAes = ViewBindings.findChildViewById(rootView, id);
            if (rlTransmissionAsymmetricAes == null) {
                break missingId;
            }

            id = R.id.rl_transmission_desed;
            RelativeLayout rlTransmissionDesed = ViewBindings.findChildViewById(rootView, id);
            if (rlTransmissionDesed == null) {
                break missingId;
            }

            id = R.id.rl_transmission_public;
            RelativeLayout rlTransmissionPublic = ViewBindings.findChildViewById(rootView, id);
            if (rlTransmissionPublic == null) {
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

            id = R.id.sb_no_disturb;
            SwitchButton sbNoDisturb = ViewBindings.findChildViewById(rootView, id);
            if (sbNoDisturb == null) {
                break missingId;
            }

            id = R.id.sb_read_fire;
            SwitchButton sbReadFire = ViewBindings.findChildViewById(rootView, id);
            if (sbReadFire == null) {
                break missingId;
            }

            id = R.id.sb_top_chat;
            SwitchButton sbTopChat = ViewBindings.findChildViewById(rootView, id);
            if (sbTopChat == null) {
                break missingId;
            }

            id = R.id.sb_transmission_aes;
            SwitchButton sbTransmissionAes = ViewBindings.findChildViewById(rootView, id);
            if (sbTransmissionAes == null) {
                break missingId;
            }

            id = R.id.sb_transmission_asymmetric_aes;
            SwitchButton sbTransmissionAsymmetricAes = ViewBindings.findChildViewById(rootView, id);
            if (sbTransmissionAsymmetricAes == null) {
                break missingId;
            }

            id = R.id.sb_transmission_desed;
            SwitchButton sbTransmissionDesed = ViewBindings.findChildViewById(rootView, id);
            if (sbTransmissionDesed == null) {
                break missingId;
            }

            id = R.id.sb_transmission_public;
            SwitchButton sbTransmissionPublic = ViewBindings.findChildViewById(rootView, id);
            if (sbTransmissionPublic == null) {
                break missingId;
            }

            id = R.id.set_background_rl;
            RelativeLayout setBackgroundRl = ViewBindings.findChildViewById(rootView, id);
            if (setBackgroundRl == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Reached only when all thirty-five lookups succeeded. The cast to LinearLayout is the
            // last step that can fail, and it fails with ClassCastException, not the
            // NullPointerException below.
            return new ActivityPersonSettingBinding((LinearLayout) rootView, addContacts, avatar,
                    chatHistoryEmpty, chatHistorySearch, goSetIv, goSetIv2, labelName, labelRl,
                    labelTv, msgSaveDaysDescIv, msgSaveDaysIv, msgSaveDaysRl, msgSaveDaysTv, name,
                    noDisturbTv, remarkName, remarkRl, rlTransfer, rlTransmissionAes,
                    rlTransmissionAsymmetricAes, rlTransmissionDesed, rlTransmissionPublic,
                    rlTransmissionSelect, rlTransmissionSelectIv, rlTransmissionSelectTv,
                    sbNoDisturb, sbReadFire, sbTopChat, sbTransmissionAes,
                    sbTransmissionAsymmetricAes, sbTransmissionDesed, sbTransmissionPublic,
                    setBackgroundRl, tipTv, tv);
        }
        // Turns the failed id into its full resource name in package:type/entry form. For example,
        // with avatar missing it gives com.bradetix.mtchat:id/avatar, which points the message at
        // the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time, with the id in the message, rather than leaving a null field to fail
        // at some later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
