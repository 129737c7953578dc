/*
 * Binds the fragment_vip_invite_fund layout, giving typed access to its NestedScrollView root, a
 * Button and a CustomSheetView. inflate adds the new root to a parent only when asked and then
 * calls bind. bind checks goto_click_btn first and invite_fund_csv second, throwing a
 * NullPointerException with the resource name of the first absent id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.CustomSheetView;
import com.welvarix.yahu.R;

public final class FragmentVipInviteFundBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final Button gotoClickButton;

    @NonNull
    public final CustomSheetView inviteFundSheetView;

    public FragmentVipInviteFundBinding(@NonNull NestedScrollView rootScrollView, @NonNull Button gotoClickButton,
            @NonNull CustomSheetView inviteFundSheetView) {
        this.rootScrollView = rootScrollView;
        this.gotoClickButton = gotoClickButton;
        this.inviteFundSheetView = inviteFundSheetView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentVipInviteFundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipInviteFundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding afterwards means a missing view is detected only after
        // the root has already been placed in parent.
        View root = inflater.inflate(R.layout.fragment_vip_invite_fund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipInviteFundBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.goto_click_btn;
            Button gotoClickButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoClickButton == null) {
                break missingId;
            }

            // Reached only when the button was found; if this lookup fails, id already holds
            // R.id.invite_fund_csv for the error message.
            id = R.id.invite_fund_csv;
            CustomSheetView inviteFundSheetView = ViewBindings.findChildViewById(rootView, id);
            if (inviteFundSheetView == null) {
                break missingId;
            }

            // Both views are non-null here, matching the constructor's @NonNull parameters; the
            // root must be a NestedScrollView.
            return new FragmentVipInviteFundBinding((NestedScrollView) rootView, gotoClickButton, inviteFundSheetView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
