/*
 * Binds the account settings layout, whose root is a NestedScrollView, to nine child views: five
 * TextViews, a FrameLayout, and an ImageView, a RelativeLayout and a TextView whose ids carry the
 * shock name. Both inflate overloads inflate fragment_account_settings and pass the result to
 * bind. bind looks up every child, fails on the first one that is absent, and otherwise constructs
 * the binding. getRoot returns the NestedScrollView given to bind, so each binding stays tied to
 * one inflated tree.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentAccountSettingsBinding implements ViewBinding {
    /**
     * bind casts the root it receives to NestedScrollView, so a root of another class throws
     * ClassCastException.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * These field names drop the account_settings_ prefix of their ids; for example aboutAeTv is
     * bound from account_settings_about_ae_tv.
     */
    @NonNull
    public final TextView aboutAeTv;

    @NonNull
    public final TextView accountSecurityTv;

    @NonNull
    public final TextView logoutTv;

    @NonNull
    public final TextView personalInformationTv;

    @NonNull
    public final TextView smsServiceTv;

    /**
     * Held as a FrameLayout, so the view under account_settings_withdrawal_account_fl must be a
     * FrameLayout or a subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout withdrawalAccountFl;

    /**
     * The three shock fields come from iv_shock, rl_shock and tv_shock, ids that lack the
     * account_settings_ prefix the other children use.
     */
    @NonNull
    public final ImageView shockIcon;

    @NonNull
    public final RelativeLayout shockLayout;

    @NonNull
    public final TextView shockTv;

    /**
     * Assigns references only; argument order must match the field list, since bind passes five
     * TextViews in a row and swapping two would still compile.
     */
    public FragmentAccountSettingsBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView aboutAeTv, @NonNull TextView accountSecurityTv,
            @NonNull TextView logoutTv, @NonNull TextView personalInformationTv,
            @NonNull TextView smsServiceTv, @NonNull FrameLayout withdrawalAccountFl,
            @NonNull ImageView shockIcon, @NonNull RelativeLayout shockLayout,
            @NonNull TextView shockTv) {
        this.rootView = rootView;
        this.aboutAeTv = aboutAeTv;
        this.accountSecurityTv = accountSecurityTv;
        this.logoutTv = logoutTv;
        this.personalInformationTv = personalInformationTv;
        this.smsServiceTv = smsServiceTv;
        this.withdrawalAccountFl = withdrawalAccountFl;
        this.shockIcon = shockIcon;
        this.shockLayout = shockLayout;
        this.shockTv = shockTv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving the root without parent layout params until
        // the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is handled separately below, so this call always returns the NestedScrollView
        // root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.account_settings_about_ae_tv;
            // Lookups start with the five account_settings_ TextViews and end with the shock
            // views; if account_settings_logout_tv and tv_shock are both absent, the message names
            // account_settings_logout_tv because it is checked first.
            TextView aboutAeTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutAeTv == null) {
                break missingId;
            }

            id = R.id.account_settings_account_security_tv;
            TextView accountSecurityTv = ViewBindings.findChildViewById(rootView, id);
            if (accountSecurityTv == null) {
                break missingId;
            }

            id = R.id.account_settings_logout_tv;
            TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
            if (logoutTv == null) {
                break missingId;
            }

            id = R.id.account_settings_personal_information_tv;
            TextView personalInformationTv = ViewBindings.findChildViewById(rootView, id);
            if (personalInformationTv == null) {
                break missingId;
            }

            id = R.id.account_settings_sms_service_tv;
            TextView smsServiceTv = ViewBindings.findChildViewById(rootView, id);
            if (smsServiceTv == null) {
                break missingId;
            }

            id = R.id.account_settings_withdrawal_account_fl;
            // The result type comes from the assignment, so a non-FrameLayout view under this id
            // throws ClassCastException instead of breaking to the error path.
            FrameLayout withdrawalAccountFl = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalAccountFl == null) {
                break missingId;
            }

            id = R.id.iv_shock;
            ImageView shockIcon = ViewBindings.findChildViewById(rootView, id);
            if (shockIcon == null) {
                break missingId;
            }

            id = R.id.rl_shock;
            RelativeLayout shockLayout = ViewBindings.findChildViewById(rootView, id);
            if (shockLayout == null) {
                break missingId;
            }

            id = R.id.tv_shock;
            TextView shockTv = ViewBindings.findChildViewById(rootView, id);
            if (shockTv == null) {
                break missingId;
            }

            // Reached only when all nine children were found.
            return new FragmentAccountSettingsBinding((NestedScrollView) rootView, aboutAeTv,
                    accountSecurityTv, logoutTv, personalInformationTv, smsServiceTv,
                    withdrawalAccountFl, shockIcon, shockLayout, shockTv);
        }
        // id names the child whose lookup broke out of the block; its full resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is bound in this case; the caller gets the exception instead of a binding with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
