/*
 * Binds the fragment_add_ebpay layout, a ConstraintLayout holding a bind button, one EditText and
 * three ClearableEditText inputs, four ConstraintLayout Groups, an ImageView, sixteen TextViews
 * and four plain Views. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks thirty ids in a fixed order, stops at the first one that is absent and throws with its
 * resource name, or else passes every found view to the constructor. The constructor copies each
 * reference into a final field, and getRoot returns the ConstraintLayout. Callers then work
 * through these fields, for example toggling a Group to show or hide the views it references.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

/**
 * Holds thirty child references plus the root; all are set once and never reassigned.
 */
public final class FragmentAddEbpayBinding implements ViewBinding {
    /**
     * bind casts its root to ConstraintLayout, so the Group fields below are found within a
     * ConstraintLayout tree.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from bind_wallet_btn, the first id bind checks, so a layout missing it fails before
     * any other lookup.
     */
    @NonNull
    public final Button bindWalletBtn;

    /**
     * Typed as a plain EditText, unlike the three ClearableEditText inputs, so et_ebpay_address
     * may hold any EditText subclass.
     */
    @NonNull
    public final EditText ebpayAddressEt;

    /**
     * Inputs bound from et_phone_sms_value, et_rel_name_value and et_tv_id_no_value; each id must
     * hold a ClearableEditText or a subclass.
     */
    @NonNull
    public final ClearableEditText phoneSmsValueEt;

    @NonNull
    public final ClearableEditText relNameValueEt;

    @NonNull
    public final ClearableEditText idNoValueEt;

    /**
     * Group is a ConstraintLayout helper; setting its visibility applies to every view it
     * references, so these four fields let callers show or hide sets of views with one call.
     */
    @NonNull
    public final Group identityInfoGroup;

    @NonNull
    public final Group realNameGroup;

    @NonNull
    public final Group smsVerifyGroup;

    @NonNull
    public final Group walletTypeGroup;

    /**
     * Bound from iv_rel_name.
     */
    @NonNull
    public final ImageView relNameIcon;

    /**
     * Bound from the id tv1; the field name is not derived from the id, so search for tv1 to find
     * its layout entry.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView coinTypeTv;

    @NonNull
    public final TextView coinTypeValueTv;

    /**
     * Bound from tv_ebpay_address_t, which ends in _t rather than the _tv used in the field name.
     */
    @NonNull
    public final TextView ebpayAddressTv;

    @NonNull
    public final TextView idNoTv;

    @NonNull
    public final TextView label1Tv;

    @NonNull
    public final TextView label2Tv;

    @NonNull
    public final TextView pasteAddressTv;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final TextView phoneCodeTv;

    @NonNull
    public final TextView phoneSmsTv;

    @NonNull
    public final TextView phoneValueTv;

    @NonNull
    public final TextView relNameTv;

    @NonNull
    public final TextView tip01Tv;

    @NonNull
    public final TextView tip02Tv;

    /**
     * The four View fields come from v_line_3, v_line_5, v_line_id and v_lll_2; since they are
     * typed as View, any view class under those ids is accepted.
     */
    @NonNull
    public final View line3;

    @NonNull
    public final View line5;

    @NonNull
    public final View lineIdView;

    /**
     * Bound from v_lll_2, so its name does not follow from its id.
     */
    @NonNull
    public final View divider2;

    /**
     * Thirty parameters, sixteen of them TextViews in a row, so swapping two arguments in the call
     * from bind would still compile but put views in the wrong fields; the order must match the
     * field list exactly.
     */
    public FragmentAddEbpayBinding(@NonNull ConstraintLayout rootView, @NonNull Button bindWalletBtn,
            @NonNull EditText ebpayAddressEt, @NonNull ClearableEditText phoneSmsValueEt,
            @NonNull ClearableEditText relNameValueEt, @NonNull ClearableEditText idNoValueEt,
            @NonNull Group identityInfoGroup, @NonNull Group realNameGroup,
            @NonNull Group smsVerifyGroup, @NonNull Group walletTypeGroup,
            @NonNull ImageView relNameIcon, @NonNull TextView firstLabel,
            @NonNull TextView coinTypeTv, @NonNull TextView coinTypeValueTv,
            @NonNull TextView ebpayAddressTv, @NonNull TextView idNoTv,
            @NonNull TextView label1Tv, @NonNull TextView label2Tv,
            @NonNull TextView pasteAddressTv, @NonNull TextView phoneTv,
            @NonNull TextView phoneCodeTv, @NonNull TextView phoneSmsTv,
            @NonNull TextView phoneValueTv, @NonNull TextView relNameTv,
            @NonNull TextView tip01Tv, @NonNull TextView tip02Tv, @NonNull View line3,
            @NonNull View line5, @NonNull View lineIdView, @NonNull View divider2) {
        this.rootView = rootView;
        this.bindWalletBtn = bindWalletBtn;
        this.ebpayAddressEt = ebpayAddressEt;
        this.phoneSmsValueEt = phoneSmsValueEt;
        this.relNameValueEt = relNameValueEt;
        this.idNoValueEt = idNoValueEt;
        this.identityInfoGroup = identityInfoGroup;
        this.realNameGroup = realNameGroup;
        this.smsVerifyGroup = smsVerifyGroup;
        this.walletTypeGroup = walletTypeGroup;
        this.relNameIcon = relNameIcon;
        this.firstLabel = firstLabel;
        this.coinTypeTv = coinTypeTv;
        this.coinTypeValueTv = coinTypeValueTv;
        this.ebpayAddressTv = ebpayAddressTv;
        this.idNoTv = idNoTv;
        this.label1Tv = label1Tv;
        this.label2Tv = label2Tv;
        this.pasteAddressTv = pasteAddressTv;
        this.phoneTv = phoneTv;
        this.phoneCodeTv = phoneCodeTv;
        this.phoneSmsTv = phoneSmsTv;
        this.phoneValueTv = phoneValueTv;
        this.relNameTv = relNameTv;
        this.tip01Tv = tip01Tv;
        this.tip02Tv = tip02Tv;
        this.line3 = line3;
        this.line5 = line5;
        this.lineIdView = lineIdView;
        this.divider2 = divider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddEbpayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root has no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddEbpayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the ConstraintLayout root that bind
        // expects; parent only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_add_ebpay, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddEbpayBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block to the error code, with id left on the
        // failing view's id.
        missingId: {
            id = R.id.bind_wallet_btn;
            // The Button type comes from this assignment; a different class under bind_wallet_btn
            // throws ClassCastException rather than reaching the error path.
            Button bindWalletBtn = ViewBindings.findChildViewById(rootView, id);
            if (bindWalletBtn == null) {
                break missingId;
            }

            id = R.id.et_ebpay_address;
            EditText ebpayAddressEt = ViewBindings.findChildViewById(rootView, id);
            if (ebpayAddressEt == null) {
                break missingId;
            }

            id = R.id.et_phone_sms_value;
            ClearableEditText phoneSmsValueEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneSmsValueEt == null) {
                break missingId;
            }

            id = R.id.et_rel_name_value;
            ClearableEditText relNameValueEt = ViewBindings.findChildViewById(rootView, id);
            if (relNameValueEt == null) {
                break missingId;
            }

            id = R.id.et_tv_id_no_value;
            ClearableEditText idNoValueEt = ViewBindings.findChildViewById(rootView, id);
            if (idNoValueEt == null) {
                break missingId;
            }

            id = R.id.group_identity_info;
            // Groups are looked up like ordinary child views, so each group id must be present in
            // the layout tree as well.
            Group identityInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (identityInfoGroup == null) {
                break missingId;
            }

            id = R.id.group_real_name;
            Group realNameGroup = ViewBindings.findChildViewById(rootView, id);
            if (realNameGroup == null) {
                break missingId;
            }

            id = R.id.group_sms_verify;
            Group smsVerifyGroup = ViewBindings.findChildViewById(rootView, id);
            if (smsVerifyGroup == null) {
                break missingId;
            }

            id = R.id.group_wallet_type;
            Group walletTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (walletTypeGroup == null) {
                break missingId;
            }

            id = R.id.iv_rel_name;
            ImageView relNameIcon = ViewBindings.findChildViewById(rootView, id);
            if (relNameIcon == null) {
                break missingId;
            }

            // Lookups after the groups follow the ids' alphabetical spelling, tv1 before
            // tv_coin_type; if tv1 and tv_tip_02 are both absent, the message names tv1.
            id = R.id.tv1;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_type;
            TextView coinTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (coinTypeTv == null) {
                break missingId;
            }

            id = R.id.tv_coin_type_value;
            TextView coinTypeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (coinTypeValueTv == null) {
                break missingId;
            }

            id = R.id.tv_ebpay_address_t;
            TextView ebpayAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (ebpayAddressTv == null) {
                break missingId;
            }

            id = R.id.tv_id_no;
            TextView idNoTv = ViewBindings.findChildViewById(rootView, id);
            if (idNoTv == null) {
                break missingId;
            }

            id = R.id.tv_label_1;
            TextView label1Tv = ViewBindings.findChildViewById(rootView, id);
            if (label1Tv == null) {
                break missingId;
            }

            id = R.id.tv_label_2;
            TextView label2Tv = ViewBindings.findChildViewById(rootView, id);
            if (label2Tv == null) {
                break missingId;
            }

            id = R.id.tv_paste_address;
            TextView pasteAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (pasteAddressTv == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.tv_phone_code;
            TextView phoneCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneCodeTv == null) {
                break missingId;
            }

            id = R.id.tv_phone_sms;
            TextView phoneSmsTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneSmsTv == null) {
                break missingId;
            }

            id = R.id.tv_phone_value;
            TextView phoneValueTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneValueTv == null) {
                break missingId;
            }

            id = R.id.tv_rel_name;
            TextView relNameTv = ViewBindings.findChildViewById(rootView, id);
            if (relNameTv == null) {
                break missingId;
            }

            // Reached only if all earlier lookups succeeded; a missing tv_tip_01 stops here and is
            // the id reported.
            id = R.id.tv_tip_01;
            TextView tip01Tv = ViewBindings.findChildViewById(rootView, id);
            if (tip01Tv == null) {
                break missingId;
            }

            id = R.id.tv_tip_02;
            TextView tip02Tv = ViewBindings.findChildViewById(rootView, id);
            if (tip02Tv == null) {
                break missingId;
            }

            id = R.id.v_line_3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.v_line_5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.v_line_id;
            View lineIdView = ViewBindings.findChildViewById(rootView, id);
            if (lineIdView == null) {
                break missingId;
            }

            // The last of thirty checks; only when v_lll_2 is also found does control reach the
            // constructor call.
            id = R.id.v_lll_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // Every argument here is non-null, because each null result broke out of the block
            // before this point.
            return new FragmentAddEbpayBinding((ConstraintLayout) rootView, bindWalletBtn, ebpayAddressEt,
                    phoneSmsValueEt, relNameValueEt, idNoValueEt, identityInfoGroup, realNameGroup, smsVerifyGroup,
                    walletTypeGroup, relNameIcon, firstLabel, coinTypeTv, coinTypeValueTv, ebpayAddressTv, idNoTv,
                    label1Tv, label2Tv, pasteAddressTv, phoneTv, phoneCodeTv, phoneSmsTv, phoneValueTv, relNameTv,
                    tip01Tv, tip02Tv, line3, line5, lineIdView, divider2);
        }
        // id still holds the failing id; getResourceName turns it into the full resource name
        // placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on failure, so callers never see a partly filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
