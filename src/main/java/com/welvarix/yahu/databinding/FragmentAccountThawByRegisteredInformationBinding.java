/*
 * Binds the fragment_account_thaw_by_registered_information layout, whose root is a
 * NestedScrollView. The layout holds four ClearableEditText inputs for account, email, name and
 * phone, a button, and six TextViews that include an error tip and a phone code selector. Both
 * inflate overloads inflate the layout and hand the root to bind. bind resolves each child in a
 * fixed order and either builds the binding or throws naming the first missing id. The binding
 * only holds references; reading input or reacting to the button is left to its callers.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

/**
 * Immutable after construction: every field is final, and getRoot returns the same root bind
 * received.
 */
public final class FragmentAccountThawByRegisteredInformationBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The four inputs are typed ClearableEditText, so bind requires each of their ids to hold that
     * class or a subclass.
     */
    @NonNull
    public final ClearableEditText accountEt;

    @NonNull
    public final ClearableEditText emailEt;

    @NonNull
    public final ClearableEditText nameEt;

    @NonNull
    public final ClearableEditText phoneEt;

    /**
     * Plain Button bound from account_thaw_by_registered_information_to_thaw_btn; bind requires it
     * like every other child.
     */
    @NonNull
    public final Button toThawBtn;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final TextView emailTv;

    @NonNull
    public final TextView errorTipTv;

    @NonNull
    public final TextView phoneTv;

    /**
     * phoneTvTip and phoneTv are separate views bound from phone_tv_tip and phone_tv, so each id
     * must exist on its own.
     */
    @NonNull
    public final TextView phoneTvTip;

    /**
     * Bound from tv_select_phone_code; the field name orders the words differently from the id.
     */
    @NonNull
    public final TextView selectPhoneCodeTv;

    /**
     * Twelve parameters, nine of them of interchangeable widget types, so the call in bind must
     * keep this exact order to put each view in its field.
     */
    public FragmentAccountThawByRegisteredInformationBinding(@NonNull NestedScrollView rootView,
            @NonNull ClearableEditText accountEt, @NonNull ClearableEditText emailEt,
            @NonNull ClearableEditText nameEt, @NonNull ClearableEditText phoneEt,
            @NonNull Button toThawBtn, @NonNull TextView accountTv, @NonNull TextView emailTv,
            @NonNull TextView errorTipTv, @NonNull TextView phoneTv, @NonNull TextView phoneTvTip,
            @NonNull TextView selectPhoneCodeTv) {
        this.rootView = rootView;
        this.accountEt = accountEt;
        this.emailEt = emailEt;
        this.nameEt = nameEt;
        this.phoneEt = phoneEt;
        this.toThawBtn = toThawBtn;
        this.accountTv = accountTv;
        this.emailTv = emailTv;
        this.errorTipTv = errorTipTv;
        this.phoneTv = phoneTv;
        this.phoneTvTip = phoneTvTip;
        this.selectPhoneCodeTv = selectPhoneCodeTv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountThawByRegisteredInformationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountThawByRegisteredInformationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so the returned view is the NestedScrollView root;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_account_thaw_by_registered_information, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountThawByRegisteredInformationBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks to the code after this block, leaving id set to the view that
        // could not be found.
        missingId: {
            id = R.id.account_thaw_by_registered_information_account_et;
            // The ClearableEditText type is taken from this assignment, so a different view class
            // under the id throws ClassCastException here.
            ClearableEditText accountEt = ViewBindings.findChildViewById(rootView, id);
            if (accountEt == null) {
                break missingId;
            }

            id = R.id.account_thaw_by_registered_information_email_et;
            ClearableEditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.account_thaw_by_registered_information_name_et;
            ClearableEditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.account_thaw_by_registered_information_phone_et;
            ClearableEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.account_thaw_by_registered_information_to_thaw_btn;
            Button toThawBtn = ViewBindings.findChildViewById(rootView, id);
            if (toThawBtn == null) {
                break missingId;
            }

            // Only the first five ids carry the account_thaw_by_registered_information_ prefix;
            // the rest are short ids such as account_tv, resolved the same way under rootView.
            id = R.id.account_tv;
            TextView accountTv = ViewBindings.findChildViewById(rootView, id);
            if (accountTv == null) {
                break missingId;
            }

            id = R.id.email_tv;
            TextView emailTv = ViewBindings.findChildViewById(rootView, id);
            if (emailTv == null) {
                break missingId;
            }

            // If error_tip_tv is absent while the eight earlier views exist, the block breaks here
            // and the message names error_tip_tv.
            id = R.id.error_tip_tv;
            TextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTipTv == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.phone_tv_tip;
            TextView phoneTvTip = ViewBindings.findChildViewById(rootView, id);
            if (phoneTvTip == null) {
                break missingId;
            }

            id = R.id.tv_select_phone_code;
            TextView selectPhoneCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (selectPhoneCodeTv == null) {
                break missingId;
            }

            // Reached only after all eleven children are found; the root cast throws
            // ClassCastException if rootView is not a NestedScrollView.
            return new FragmentAccountThawByRegisteredInformationBinding((NestedScrollView) rootView, accountEt, emailEt,
                    nameEt, phoneEt, toThawBtn, accountTv, emailTv, errorTipTv, phoneTv, phoneTvTip, selectPhoneCodeTv);
        }
        // id holds the missing child's id, converted to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces any partial result, so no binding with missing views is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
