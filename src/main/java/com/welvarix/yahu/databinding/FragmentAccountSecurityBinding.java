/*
 * Holds typed references to the account security screen's root LinearLayout and its seven
 * TextViews, so callers can reach them without repeated lookups. Both inflate overloads inflate
 * fragment_account_security and end in bind. A caller can also hand an already inflated view to
 * bind directly. bind finds every required child by id and builds the instance, and getRoot then
 * returns the same root that was bound. The fields are final and set once in the constructor, so a
 * binding always points at one view tree.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * Implements ViewBinding, whose only required method is getRoot; instances are normally created
 * through the static inflate and bind factories below.
 */
public final class FragmentAccountSecurityBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the view it is given to LinearLayout, so binding a root of
     * any other class throws ClassCastException before construction.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView appealProcessCheckTv;

    @NonNull
    public final TextView cellphoneNumberStatusTv;

    @NonNull
    public final TextView emailAddressStatusTv;

    @NonNull
    public final TextView gesturePasswordStatusTv;

    @NonNull
    public final TextView loginPasswordStatusTv;

    @NonNull
    public final TextView securityGoogleVerifyTv;

    @NonNull
    public final TextView withdrawalPasswordStatusTv;

    public FragmentAccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull TextView appealProcessCheckTv,
            @NonNull TextView cellphoneNumberStatusTv, @NonNull TextView emailAddressStatusTv,
            @NonNull TextView gesturePasswordStatusTv, @NonNull TextView loginPasswordStatusTv,
            @NonNull TextView securityGoogleVerifyTv, @NonNull TextView withdrawalPasswordStatusTv) {
        this.rootView = rootView;
        this.appealProcessCheckTv = appealProcessCheckTv;
        this.cellphoneNumberStatusTv = cellphoneNumberStatusTv;
        this.emailAddressStatusTv = emailAddressStatusTv;
        this.gesturePasswordStatusTv = gesturePasswordStatusTv;
        this.loginPasswordStatusTv = loginPasswordStatusTv;
        this.securityGoogleVerifyTv = securityGoogleVerifyTv;
        this.withdrawalPasswordStatusTv = withdrawalPasswordStatusTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses false for attachment, so the inflater returns the layout root
        // itself, which is what bind needs; passing parent still lets the inflater give that root
        // layout params suited to the parent.
        View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; the root is added before bind runs, so a missing child still
        // throws after the root is already inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump past the return straight to the error
        // path, with id still holding the id that failed.
        missingId: {
            id = R.id.appeal_process_check_tv;
            // findChildViewById takes its result type from the assignment, so a view of another
            // class under this id fails with ClassCastException here rather than yielding null.
            TextView appealProcessCheckTv = ViewBindings.findChildViewById(rootView, id);
            if (appealProcessCheckTv == null) {
                break missingId;
            }

            id = R.id.cellphone_number_status_tv;
            TextView cellphoneNumberStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (cellphoneNumberStatusTv == null) {
                break missingId;
            }

            id = R.id.email_address_status_tv;
            TextView emailAddressStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (emailAddressStatusTv == null) {
                break missingId;
            }

            id = R.id.gesture_password_status_tv;
            TextView gesturePasswordStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (gesturePasswordStatusTv == null) {
                break missingId;
            }

            // Checks run in a fixed order; if email_address_status_tv and login_password_status_tv
            // are both absent, the message names only email_address_status_tv, because its check
            // breaks out first.
            id = R.id.login_password_status_tv;
            TextView loginPasswordStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (loginPasswordStatusTv == null) {
                break missingId;
            }

            id = R.id.security_google_verify_tv;
            TextView securityGoogleVerifyTv = ViewBindings.findChildViewById(rootView, id);
            if (securityGoogleVerifyTv == null) {
                break missingId;
            }

            id = R.id.withdrawal_password_status_tv;
            TextView withdrawalPasswordStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalPasswordStatusTv == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed, so the constructor never receives a
            // null child.
            return new FragmentAccountSecurityBinding((LinearLayout) rootView, appealProcessCheckTv,
                    cellphoneNumberStatusTv, emailAddressStatusTv, gesturePasswordStatusTv,
                    loginPasswordStatusTv, securityGoogleVerifyTv, withdrawalPasswordStatusTv);
        }
        // id still holds the last id tried, which is the missing one; getResourceName turns it
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned: callers get either all seven views or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
