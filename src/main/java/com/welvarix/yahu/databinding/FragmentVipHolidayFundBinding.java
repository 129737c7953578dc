/*
 * Binds the fragment_vip_holiday_fund layout: a NestedScrollView root with one Button and two
 * TextViews held in final fields. The inflate overloads inflate the layout, optionally attach it,
 * and call bind. bind checks goto_click_btn, input_receive_address_tv and place_tv in that order
 * and throws a NullPointerException naming the first missing id, so a binding exists only when all
 * three are present.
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

import com.welvarix.yahu.R;

public final class FragmentVipHolidayFundBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final Button gotoClickButton;

    @NonNull
    public final TextView receiveAddressText;

    @NonNull
    public final TextView placeText;

    public FragmentVipHolidayFundBinding(@NonNull NestedScrollView rootScrollView, @NonNull Button gotoClickButton,
            @NonNull TextView receiveAddressText, @NonNull TextView placeText) {
        this.rootScrollView = rootScrollView;
        this.gotoClickButton = gotoClickButton;
        this.receiveAddressText = receiveAddressText;
        this.placeText = placeText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentVipHolidayFundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipHolidayFundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; the parent, if any, only shapes the root's layout
        // params, and attaching is done below, before bind runs.
        View root = inflater.inflate(R.layout.fragment_vip_holiday_fund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipHolidayFundBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.goto_click_btn;
            Button gotoClickButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoClickButton == null) {
                break missingId;
            }

            // receiveAddressText is whatever view carries input_receive_address_tv; a view of a
            // class other than TextView under that id fails with ClassCastException at this
            // assignment.
            id = R.id.input_receive_address_tv;
            TextView receiveAddressText = ViewBindings.findChildViewById(rootView, id);
            if (receiveAddressText == null) {
                break missingId;
            }

            id = R.id.place_tv;
            TextView placeText = ViewBindings.findChildViewById(rootView, id);
            if (placeText == null) {
                break missingId;
            }

            // Builds the binding only after every lookup succeeded; the root cast requires a
            // NestedScrollView.
            return new FragmentVipHolidayFundBinding((NestedScrollView) rootView, gotoClickButton, receiveAddressText,
                    placeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
