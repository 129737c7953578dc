/*
 * Binds the coupon-receive deposit layout, whose root is a NestedScrollView, to 24 typed child
 * views plus that root. inflate builds the tree from R.layout.fragment_deposit_coupon_receive and
 * always goes through bind. bind resolves each id in a fixed order and passes the results to the
 * constructor in the same order as the fields. Construction therefore happens only when every
 * lookup succeeds. Otherwise bind throws with the name of the first id it could not find, and no
 * binding is made. The fields are final, so one binding keeps the same view references for as long
 * as it is held.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentDepositCouponReceiveBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    
    @NonNull
    public final TextView chooseTitleText;
    
    /**
     * A ConstraintLayout Group is a helper that changes the visibility of the views it references,
     * but bind still requires it to exist in the layout like any other child.
     */
    @NonNull
    public final Group couponPlatformGroup;
    
    @NonNull
    public final RecyclerView couponPlatformRecycler;
    
    @NonNull
    public final TextView couponTitleText;
    
    @NonNull
    public final TextView couponsAmountPercentText;
    
    @NonNull
    public final TextView couponsLimitText;
    
    @NonNull
    public final TextView couponsPercentTagText;
    
    @NonNull
    public final TextView couponsTurnoverText;
    
    @NonNull
    public final TextView couponsValidityPeriodText;
    
    @NonNull
    public final Button commitButton;
    
    /**
     * This field's type is a custom widget, so the view under deposit_coupon_receive_input_cet
     * must be that class; a plain EditText with the same id makes the lookup's assignment throw
     * ClassCastException.
     */
    @NonNull
    public final ClearableEditText inputEditText;
    
    @NonNull
    public final TextView gotoDepositText;
    
    @NonNull
    public final ConstraintLayout inputLayout;
    
    @NonNull
    public final TextView inputTitleText;
    
    /**
     * A Guideline only positions other views inside its ConstraintLayout, yet it is looked up and
     * held here like a visible child.
     */
    @NonNull
    public final Guideline itemGuideline;
    
    @NonNull
    public final ImageView subIcon;
    
    @NonNull
    public final TextView mainAccountBalanceText;
    
    @NonNull
    public final TextView preferentialBalanceText;
    
    @NonNull
    public final TextView receivedBalanceText;
    
    @NonNull
    public final TextView receivedTitleBalanceText;
    
    @NonNull
    public final TextView rmbText;
    
    @NonNull
    public final TextView slotPlatsText;
    
    @NonNull
    public final TextView title03Text;
    
    @NonNull
    public final ConstraintLayout topLayout;
    
    /**
     * The arguments are positional and many share the TextView type. Swapping two of them still
     * compiles, but each field would then point at the wrong view, so keep this order in step with
     * the assignments below and the call in bind.
     */
    public FragmentDepositCouponReceiveBinding(
        @NonNull NestedScrollView rootView,
        @NonNull TextView chooseTitleText,
        @NonNull Group couponPlatformGroup,
        @NonNull RecyclerView couponPlatformRecycler,
        @NonNull TextView couponTitleText,
        @NonNull TextView couponsAmountPercentText,
        @NonNull TextView couponsLimitText,
        @NonNull TextView couponsPercentTagText,
        @NonNull TextView couponsTurnoverText,
        @NonNull TextView couponsValidityPeriodText,
        @NonNull Button commitButton,
        @NonNull ClearableEditText inputEditText,
        @NonNull TextView gotoDepositText,
        @NonNull ConstraintLayout inputLayout,
        @NonNull TextView inputTitleText,
        @NonNull Guideline itemGuideline,
        @NonNull ImageView subIcon,
        @NonNull TextView mainAccountBalanceText,
        @NonNull TextView preferentialBalanceText,
        @NonNull TextView receivedBalanceText,
        @NonNull TextView receivedTitleBalanceText,
        @NonNull TextView rmbText,
        @NonNull TextView slotPlatsText,
        @NonNull TextView title03Text,
        @NonNull ConstraintLayout topLayout) {
        this.rootView = rootView;
        this.chooseTitleText = chooseTitleText;
        this.couponPlatformGroup = couponPlatformGroup;
        this.couponPlatformRecycler = couponPlatformRecycler;
        this.couponTitleText = couponTitleText;
        this.couponsAmountPercentText = couponsAmountPercentText;
        this.couponsLimitText = couponsLimitText;
        this.couponsPercentTagText = couponsPercentTagText;
        this.couponsTurnoverText = couponsTurnoverText;
        this.couponsValidityPeriodText = couponsValidityPeriodText;
        this.commitButton = commitButton;
        this.inputEditText = inputEditText;
        this.gotoDepositText = gotoDepositText;
        this.inputLayout = inputLayout;
        this.inputTitleText = inputTitleText;
        this.itemGuideline = itemGuideline;
        this.subIcon = subIcon;
        this.mainAccountBalanceText = mainAccountBalanceText;
        this.preferentialBalanceText = preferentialBalanceText;
        this.receivedBalanceText = receivedBalanceText;
        this.receivedTitleBalanceText = receivedTitleBalanceText;
        this.rmbText = rmbText;
        this.slotPlatsText = slotPlatsText;
        this.title03Text = title03Text;
        this.topLayout = topLayout;
    }
    /**
     * This overrides ViewBinding.getRoot with the narrower NestedScrollView type, so callers get
     * the scroll container without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentDepositCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are taken from a container and the root is not
        // attached; whoever adds the view later supplies its params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentDepositCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand keeps one code path
        // for both cases. A true attachToParent with a null parent reaches addView on null and
        // fails, so that pairing is not allowed.
        View root = inflater.inflate(R.layout.fragment_deposit_coupon_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentDepositCouponReceiveBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // The lookups run in field order and break at the first missing view, leaving id on that
        // view. If choose_title_tv through input_ctl are all found but input_title_tv is absent,
        // id is R.id.input_title_tv and none of the later ten ids are checked.
        missingId: {
            id = R.id.choose_title_tv;
            TextView chooseTitleText = ViewBindings.findChildViewById(rootView, id);
            if (chooseTitleText == null) {
                break missingId;
            }
            // The Group and Guideline lookups work because both are View subclasses found by id
            // like any other child, so removing either from the layout also makes bind fail.
            id = R.id.coupon_platform_group;
            Group couponPlatformGroup = ViewBindings.findChildViewById(rootView, id);
            if (couponPlatformGroup == null) {
                break missingId;
            }
            id = R.id.coupon_receive_platform_rv;
            RecyclerView couponPlatformRecycler = ViewBindings.findChildViewById(rootView, id);
            if (couponPlatformRecycler == null) {
                break missingId;
            }
            id = R.id.coupon_title_tv;
            TextView couponTitleText = ViewBindings.findChildViewById(rootView, id);
            if (couponTitleText == null) {
                break missingId;
            }
            id = R.id.coupons_amount_percent_tv;
            TextView couponsAmountPercentText = ViewBindings.findChildViewById(rootView, id);
            if (couponsAmountPercentText == null) {
                break missingId;
            }
            id = R.id.coupons_limit_tv;
            TextView couponsLimitText = ViewBindings.findChildViewById(rootView, id);
            if (couponsLimitText == null) {
                break missingId;
            }
            id = R.id.coupons_percent_tag_tv;
            TextView couponsPercentTagText = ViewBindings.findChildViewById(rootView, id);
            if (couponsPercentTagText == null) {
                break missingId;
            }
            id = R.id.coupons_turnover_tv;
            TextView couponsTurnoverText = ViewBindings.findChildViewById(rootView, id);
            if (couponsTurnoverText == null) {
                break missingId;
            }
            id = R.id.coupons_validity_period_tv;
            TextView couponsValidityPeriodText = ViewBindings.findChildViewById(rootView, id);
            if (couponsValidityPeriodText == null) {
                break missingId;
            }
            id = R.id.deposit_coupon_receive_commit_btn;
            Button commitButton = ViewBindings.findChildViewById(rootView, id);
            if (commitButton == null) {
                break missingId;
            }
            // The lookup's generic result is cast to the variable's type at assignment. A view
            // with this id but of another class throws ClassCastException here instead of breaking
            // to the missing-id path.
            id = R.id.deposit_coupon_receive_input_cet;
            ClearableEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }
            id = R.id.goto_deposit_tv;
            TextView gotoDepositText = ViewBindings.findChildViewById(rootView, id);
            if (gotoDepositText == null) {
                break missingId;
            }
            id = R.id.input_ctl;
            ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.input_title_tv;
            TextView inputTitleText = ViewBindings.findChildViewById(rootView, id);
            if (inputTitleText == null) {
                break missingId;
            }
            id = R.id.item_guideline;
            Guideline itemGuideline = ViewBindings.findChildViewById(rootView, id);
            if (itemGuideline == null) {
                break missingId;
            }
            id = R.id.iv_sub;
            ImageView subIcon = ViewBindings.findChildViewById(rootView, id);
            if (subIcon == null) {
                break missingId;
            }
            id = R.id.main_account_balance_tv;
            TextView mainAccountBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (mainAccountBalanceText == null) {
                break missingId;
            }
            id = R.id.preferential_balance_tv;
            TextView preferentialBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (preferentialBalanceText == null) {
                break missingId;
            }
            id = R.id.received_balance_tv;
            TextView receivedBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (receivedBalanceText == null) {
                break missingId;
            }
            id = R.id.received_title_bal_tv;
            TextView receivedTitleBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (receivedTitleBalanceText == null) {
                break missingId;
            }
            id = R.id.rmb_tv;
            TextView rmbText = ViewBindings.findChildViewById(rootView, id);
            if (rmbText == null) {
                break missingId;
            }
            id = R.id.slot_plats_tv;
            TextView slotPlatsText = ViewBindings.findChildViewById(rootView, id);
            if (slotPlatsText == null) {
                break missingId;
            }
            id = R.id.title_03_tv;
            TextView title03Text = ViewBindings.findChildViewById(rootView, id);
            if (title03Text == null) {
                break missingId;
            }
            id = R.id.top_ctl;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            // The root is cast to NestedScrollView, so bind accepts only a root of that type, and
            // the argument list must follow the constructor's parameter order exactly.
            return new FragmentDepositCouponReceiveBinding((NestedScrollView) rootView, chooseTitleText,
                    couponPlatformGroup, couponPlatformRecycler, couponTitleText,
                    couponsAmountPercentText, couponsLimitText, couponsPercentTagText,
                    couponsTurnoverText, couponsValidityPeriodText, commitButton, inputEditText,
                    gotoDepositText, inputLayout, inputTitleText, itemGuideline, subIcon,
                    mainAccountBalanceText, preferentialBalanceText, receivedBalanceText,
                    receivedTitleBalanceText, rmbText, slotPlatsText, title03Text, topLayout);
        }
        // getResourceName returns the full resource name in package:type/entry form, so when the
        // last check fails the message ends in id/top_ctl rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The null-pointer exception signals a layout that lacks a required id. A binding is
        // either complete or not created at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
