/*
 * Binds the safe-withdrawal form layout. This covers amount and fee labels, two checkbox rows with
 * their containers, a balance header view, an input view, the commit button and an included
 * queue-tip layout. Both inflate overloads end in bind. bind looks up each ID in turn, wraps the
 * included layout in its own binding, and builds the instance only when every lookup succeeds.
 * Otherwise it throws a NullPointerException with the first missing ID. Callers then act on the
 * fields of the returned object; the binding holds no state of its own beyond these references.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view.MainAccountBalTopView;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view.WithdrawalInputView;
import com.welvarix.yahu.R;

/**
 * 安全取款.
 */
public final class FragmentSafeWithdrawBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view passed to bind, so the layout's outermost element must
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountExpectTv;

  @NonNull
  public final TextView amountFeeTv;

  @NonNull
  public final ImageView antiFraudBanner;

  @NonNull
  public final LinearLayout transferOperationAreaLl;

  @NonNull
  public final TextView withdrawalAlipayOnceTv;

  @NonNull
  public final CheckBox withdrawalAlipayOnePaymentCb;

  @NonNull
  public final RelativeLayout withdrawalAlipayOnePaymentRl;

  @NonNull
  public final TextView withdrawalBankGuaranteeRateTv;

  /**
   * A project-specific view type, located by ID like any other widget. bind does nothing to it
   * beyond finding it.
   */
  @NonNull
  public final MainAccountBalTopView withdrawalBtv;

  @NonNull
  public final Button withdrawalCommitBtn;

  @NonNull
  public final TextView withdrawalGuaranteeActualAmountTv;

  @NonNull
  public final TextView withdrawalGuaranteeTipTv;

  @NonNull
  public final CheckBox withdrawalInsuranceCb;

  @NonNull
  public final RelativeLayout withdrawalInsuranceCheckBoxRl;

  /**
   * Unlike the other fields, this holds a nested binding object and not a view. The included
   * layout's children are reached through this field's own fields.
   */
  @NonNull
  public final LayoutWithdrawalQueueTipBinding withdrawalQueueTip;

  @NonNull
  public final TextView withdrawalTipTv;

  /**
   * Resolved last in bind, so a layout missing both this and an earlier view reports the earlier
   * one.
   */
  @NonNull
  public final WithdrawalInputView withdrawalWiv;

  /**
   * Assigns references without validation. The non-null guarantee comes only from bind.
   */
  public FragmentSafeWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountExpectTv, @NonNull TextView amountFeeTv,
      @NonNull ImageView antiFraudBanner, @NonNull LinearLayout transferOperationAreaLl,
      @NonNull TextView withdrawalAlipayOnceTv, @NonNull CheckBox withdrawalAlipayOnePaymentCb,
      @NonNull RelativeLayout withdrawalAlipayOnePaymentRl,
      @NonNull TextView withdrawalBankGuaranteeRateTv, @NonNull MainAccountBalTopView withdrawalBtv,
      @NonNull Button withdrawalCommitBtn, @NonNull TextView withdrawalGuaranteeActualAmountTv,
      @NonNull TextView withdrawalGuaranteeTipTv, @NonNull CheckBox withdrawalInsuranceCb,
      @NonNull RelativeLayout withdrawalInsuranceCheckBoxRl,
      @NonNull LayoutWithdrawalQueueTipBinding withdrawalQueueTip,
      @NonNull TextView withdrawalTipTv, @NonNull WithdrawalInputView withdrawalWiv) {
    this.rootView = rootView;
    this.amountExpectTv = amountExpectTv;
    this.amountFeeTv = amountFeeTv;
    this.antiFraudBanner = antiFraudBanner;
    this.transferOperationAreaLl = transferOperationAreaLl;
    this.withdrawalAlipayOnceTv = withdrawalAlipayOnceTv;
    this.withdrawalAlipayOnePaymentCb = withdrawalAlipayOnePaymentCb;
    this.withdrawalAlipayOnePaymentRl = withdrawalAlipayOnePaymentRl;
    this.withdrawalBankGuaranteeRateTv = withdrawalBankGuaranteeRateTv;
    this.withdrawalBtv = withdrawalBtv;
    this.withdrawalCommitBtn = withdrawalCommitBtn;
    this.withdrawalGuaranteeActualAmountTv = withdrawalGuaranteeActualAmountTv;
    this.withdrawalGuaranteeTipTv = withdrawalGuaranteeTipTv;
    this.withdrawalInsuranceCb = withdrawalInsuranceCb;
    this.withdrawalInsuranceCheckBoxRl = withdrawalInsuranceCheckBoxRl;
    this.withdrawalQueueTip = withdrawalQueueTip;
    this.withdrawalTipTv = withdrawalTipTv;
    this.withdrawalWiv = withdrawalWiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The shared path behind both inflate overloads. Inflation never attaches to the parent;
   * attaching happens separately so that bind receives the inflated root.
   */
  @NonNull
  public static FragmentSafeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_safe_withdraw, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeWithdrawBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so after a break it names the missing view for the
    // error message.
    int id;
    // Every failed lookup breaks to the throw after this block. The return inside runs only if all
    // lookups succeed.
    missingId: {
      id = R.id.amount_expect_tv;
      // findChildViewById searches below the root, not the root itself. The target type comes from
      // the assignment.
      TextView amountExpectTv = ViewBindings.findChildViewById(rootView, id);
      if (amountExpectTv == null) {
        break missingId;
      }

      id = R.id.amount_fee_tv;
      TextView amountFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (amountFeeTv == null) {
        break missingId;
      }

      id = R.id.anti_fraud_banner;
      ImageView antiFraudBanner = ViewBindings.findChildViewById(rootView, id);
      if (antiFraudBanner == null) {
        break missingId;
      }

      id = R.id.transfer_operation_area_ll;
      LinearLayout transferOperationAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (transferOperationAreaLl == null) {
        break missingId;
      }

      // These IDs are camelCase while most others are snake_case. The field names match in both
      // styles, so the ID constants must be used exactly as declared.
      id = R.id.withdrawalAlipayOnceTv;
      TextView withdrawalAlipayOnceTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAlipayOnceTv == null) {
        break missingId;
      }

      id = R.id.withdrawalAlipayOnePaymentCb;
      CheckBox withdrawalAlipayOnePaymentCb = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAlipayOnePaymentCb == null) {
        break missingId;
      }

      id = R.id.withdrawalAlipayOnePaymentRl;
      RelativeLayout withdrawalAlipayOnePaymentRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAlipayOnePaymentRl == null) {
        break missingId;
      }

      id = R.id.withdrawal_bank_guarantee_rate_tv;
      TextView withdrawalBankGuaranteeRateTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalBankGuaranteeRateTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_btv;
      MainAccountBalTopView withdrawalBtv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalBtv == null) {
        break missingId;
      }

      id = R.id.withdrawal_commit_btn;
      Button withdrawalCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalCommitBtn == null) {
        break missingId;
      }

      id = R.id.withdrawal_guarantee_actual_amount_tv;
      TextView withdrawalGuaranteeActualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalGuaranteeActualAmountTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_guarantee_tip_tv;
      TextView withdrawalGuaranteeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalGuaranteeTipTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_insurance_cb;
      CheckBox withdrawalInsuranceCb = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInsuranceCb == null) {
        break missingId;
      }

      id = R.id.withdrawal_insurance_check_box_rl;
      RelativeLayout withdrawalInsuranceCheckBoxRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInsuranceCheckBoxRl == null) {
        break missingId;
      }

      id = R.id.withdrawal_queue_tip;
      // Looked up as a plain View because this ID belongs to an included layout's root. Its
      // concrete type is handled by the nested binding.
      View withdrawalQueueTip = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalQueueTip == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is created even if a later lookup
      // then fails and the outer binding is never built.
      LayoutWithdrawalQueueTipBinding binding_withdrawalQueueTip = LayoutWithdrawalQueueTipBinding.bind(withdrawalQueueTip);

      // Resumes the main lookup chain after the include, reusing the same id variable for error
      // reporting.
      id = R.id.withdrawal_tip_tv;
      TextView withdrawalTipTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTipTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_wiv;
      WithdrawalInputView withdrawalWiv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalWiv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root stops being a LinearLayout.
      // The nested binding is passed in place of the raw include view.
      return new FragmentSafeWithdrawBinding((LinearLayout) rootView, amountExpectTv, amountFeeTv,
          antiFraudBanner, transferOperationAreaLl, withdrawalAlipayOnceTv,
          withdrawalAlipayOnePaymentCb, withdrawalAlipayOnePaymentRl, withdrawalBankGuaranteeRateTv,
          withdrawalBtv, withdrawalCommitBtn, withdrawalGuaranteeActualAmountTv,
          withdrawalGuaranteeTipTv, withdrawalInsuranceCb, withdrawalInsuranceCheckBoxRl,
          binding_withdrawalQueueTip, withdrawalTipTv, withdrawalWiv);
    }
    // Example: if every ID up to withdrawal_btv resolves but withdrawal_commit_btn does not, id is
    // R.id.withdrawal_commit_btn. The message then ends with that resource's full name, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
