/*
 * Binds the deposit email-voucher layout to final fields: four text-view buttons, a custom
 * indicator, the bottom bar, a scroll view, two text views and a pager. inflate creates the tree
 * from R.layout.fragment_deposit_email_voucher and passes its root to bind. bind resolves the ids
 * one by one and builds the binding only if all ten exist. The root here is a ConstraintLayout,
 * and the scrolling content is a separate child held in contentScrollView.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvarix.php.yahu.ui.widget.SimpleIndicatorView;
import com.welvarix.yahu.R;

public final class FragmentDepositEmailVoucherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final TextView cancelButton;
    
    @NonNull
    public final TextView copyEmailButton;
    
    @NonNull
    public final TextView openAlipayButton;
    
    @NonNull
    public final TextView submitVerifyButton;
    
    /**
     * The indicator is a custom view type from another package, so the view under
     * indicator_alipay_bill_guide must be an instance of it or the lookup's assignment throws
     * ClassCastException.
     */
    @NonNull
    public final SimpleIndicatorView alipayBillIndicator;
    
    @NonNull
    public final LinearLayout bottomBarLayout;
    
    /**
     * This scroll view is a child found by id, unlike the root, so it is reached through this
     * field while getRoot returns the enclosing ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView contentScrollView;
    
    @NonNull
    public final TextView payeeNameText;
    
    @NonNull
    public final TextView receiveEmailText;
    
    @NonNull
    public final ViewPager2 alipayBillGuidePager;
    
    /**
     * The four button parameters are declared as TextView, and the order must match the field
     * assignments and the call in bind. Swapping two same-typed arguments would compile and
     * mis-wire the views.
     */
    public FragmentDepositEmailVoucherBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView cancelButton,
        @NonNull TextView copyEmailButton,
        @NonNull TextView openAlipayButton,
        @NonNull TextView submitVerifyButton,
        @NonNull SimpleIndicatorView alipayBillIndicator,
        @NonNull LinearLayout bottomBarLayout,
        @NonNull NestedScrollView contentScrollView,
        @NonNull TextView payeeNameText,
        @NonNull TextView receiveEmailText,
        @NonNull ViewPager2 alipayBillGuidePager) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.copyEmailButton = copyEmailButton;
        this.openAlipayButton = openAlipayButton;
        this.submitVerifyButton = submitVerifyButton;
        this.alipayBillIndicator = alipayBillIndicator;
        this.bottomBarLayout = bottomBarLayout;
        this.contentScrollView = contentScrollView;
        this.payeeNameText = payeeNameText;
        this.receiveEmailText = receiveEmailText;
        this.alipayBillGuidePager = alipayBillGuidePager;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentDepositEmailVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentDepositEmailVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params, and the manual addView below attaches
        // the view; attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_deposit_email_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentDepositEmailVoucherBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // The checks break at the first absent id and report it. If btn_open_alipay is missing, id
        // holds R.id.btn_open_alipay and the later seven lookups are skipped.
        missingId: {
            id = R.id.btn_cancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.btn_copy_email;
            TextView copyEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (copyEmailButton == null) {
                break missingId;
            }
            id = R.id.btn_open_alipay;
            TextView openAlipayButton = ViewBindings.findChildViewById(rootView, id);
            if (openAlipayButton == null) {
                break missingId;
            }
            id = R.id.btn_submit_verify;
            TextView submitVerifyButton = ViewBindings.findChildViewById(rootView, id);
            if (submitVerifyButton == null) {
                break missingId;
            }
            id = R.id.indicator_alipay_bill_guide;
            SimpleIndicatorView alipayBillIndicator = ViewBindings.findChildViewById(rootView, id);
            if (alipayBillIndicator == null) {
                break missingId;
            }
            id = R.id.ll_bottom_bar;
            LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLayout == null) {
                break missingId;
            }
            id = R.id.sv_content;
            NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (contentScrollView == null) {
                break missingId;
            }
            id = R.id.tv_payee_name;
            TextView payeeNameText = ViewBindings.findChildViewById(rootView, id);
            if (payeeNameText == null) {
                break missingId;
            }
            id = R.id.tv_receive_email;
            TextView receiveEmailText = ViewBindings.findChildViewById(rootView, id);
            if (receiveEmailText == null) {
                break missingId;
            }
            id = R.id.vp_alipay_bill_guide;
            ViewPager2 alipayBillGuidePager = ViewBindings.findChildViewById(rootView, id);
            if (alipayBillGuidePager == null) {
                break missingId;
            }
            // The root cast means bind accepts only a ConstraintLayout root; the arguments follow
            // the constructor's parameter order one for one.
            return new FragmentDepositEmailVoucherBinding((ConstraintLayout) rootView, cancelButton,
                    copyEmailButton, openAlipayButton, submitVerifyButton, alipayBillIndicator,
                    bottomBarLayout, contentScrollView, payeeNameText, receiveEmailText,
                    alipayBillGuidePager);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, which
        // makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
