/*
 * Binds the deposit email-result layout, a NestedScrollView root holding the result icon, the
 * order-number row and eight text views, to final fields. inflate creates the tree from
 * R.layout.fragment_deposit_email_result and always hands it to bind. bind looks up each id in
 * turn and builds the binding only when all ten are found. Otherwise it throws with the first
 * missing id's resource name.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentDepositEmailResultBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    
    @NonNull
    public final ImageView resultIcon;
    
    @NonNull
    public final LinearLayout orderNoLayout;
    
    @NonNull
    public final TextView backUserCenterText;
    
    @NonNull
    public final TextView continueDepositText;
    
    @NonNull
    public final TextView copyOrderNoText;
    
    @NonNull
    public final TextView orderNoText;
    
    @NonNull
    public final TextView rechargeAmountText;
    
    @NonNull
    public final TextView rechargeMethodText;
    
    @NonNull
    public final TextView resultSubtitleText;
    
    @NonNull
    public final TextView resultTitleText;
    
    /**
     * The parameters are positional in the same order as the fields, and eight of them are
     * TextViews. Reordering arguments at the call in bind compiles cleanly but swaps which view
     * each field holds.
     */
    public FragmentDepositEmailResultBinding(
        @NonNull NestedScrollView rootView,
        @NonNull ImageView resultIcon,
        @NonNull LinearLayout orderNoLayout,
        @NonNull TextView backUserCenterText,
        @NonNull TextView continueDepositText,
        @NonNull TextView copyOrderNoText,
        @NonNull TextView orderNoText,
        @NonNull TextView rechargeAmountText,
        @NonNull TextView rechargeMethodText,
        @NonNull TextView resultSubtitleText,
        @NonNull TextView resultTitleText) {
        this.rootView = rootView;
        this.resultIcon = resultIcon;
        this.orderNoLayout = orderNoLayout;
        this.backUserCenterText = backUserCenterText;
        this.continueDepositText = continueDepositText;
        this.copyOrderNoText = copyOrderNoText;
        this.orderNoText = orderNoText;
        this.rechargeAmountText = rechargeAmountText;
        this.rechargeMethodText = rechargeMethodText;
        this.resultSubtitleText = resultSubtitleText;
        this.resultTitleText = resultTitleText;
    }
    /**
     * The return type is narrowed to NestedScrollView, the same object stored in rootView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentDepositEmailResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentDepositEmailResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout params during inflation without receiving the view;
        // attachment is left to the explicit addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_deposit_email_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentDepositEmailResultBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // Each failed lookup breaks out with id still set to that view, so the first absent view
        // in this order is the one reported. For example, if tv_order_no is missing, the exception
        // names it and the recharge, subtitle and title views are never looked up.
        missingId: {
            id = R.id.iv_result_icon;
            ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
            if (resultIcon == null) {
                break missingId;
            }
            id = R.id.ll_order_no;
            LinearLayout orderNoLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderNoLayout == null) {
                break missingId;
            }
            id = R.id.tv_back_user_center;
            TextView backUserCenterText = ViewBindings.findChildViewById(rootView, id);
            if (backUserCenterText == null) {
                break missingId;
            }
            id = R.id.tv_continue_deposit;
            TextView continueDepositText = ViewBindings.findChildViewById(rootView, id);
            if (continueDepositText == null) {
                break missingId;
            }
            id = R.id.tv_copy_order_no;
            TextView copyOrderNoText = ViewBindings.findChildViewById(rootView, id);
            if (copyOrderNoText == null) {
                break missingId;
            }
            id = R.id.tv_order_no;
            TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
            if (orderNoText == null) {
                break missingId;
            }
            id = R.id.tv_recharge_amount;
            TextView rechargeAmountText = ViewBindings.findChildViewById(rootView, id);
            if (rechargeAmountText == null) {
                break missingId;
            }
            id = R.id.tv_recharge_method;
            TextView rechargeMethodText = ViewBindings.findChildViewById(rootView, id);
            if (rechargeMethodText == null) {
                break missingId;
            }
            id = R.id.tv_result_subtitle;
            TextView resultSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (resultSubtitleText == null) {
                break missingId;
            }
            id = R.id.tv_result_title;
            TextView resultTitleText = ViewBindings.findChildViewById(rootView, id);
            if (resultTitleText == null) {
                break missingId;
            }
            // The cast ties bind to layouts whose root is a NestedScrollView; any other root type
            // throws ClassCastException after all children have been found.
            return new FragmentDepositEmailResultBinding((NestedScrollView) rootView, resultIcon,
                    orderNoLayout, backUserCenterText, continueDepositText, copyOrderNoText,
                    orderNoText, rechargeAmountText, rechargeMethodText, resultSubtitleText,
                    resultTitleText);
        }
        // The message carries the full package:type/entry resource name, so a missing
        // tv_result_title is reported by name, not by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
