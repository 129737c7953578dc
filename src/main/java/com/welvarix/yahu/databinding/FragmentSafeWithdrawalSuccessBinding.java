/*
 * Binds the withdrawal-success screen, which sits inside a NestedScrollView. The screen shows
 * account and amount labels, a guarantee-fee row, a tips label, a top image and title, and two
 * buttons, plus two ConstraintLayout Groups. bind is reached from both inflate overloads. It
 * resolves each ID in order, builds the instance once all are found, and otherwise throws a
 * NullPointerException with the first missing ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * 安全取款-取款成功.
 */
public final class FragmentSafeWithdrawalSuccessBinding implements ViewBinding {
  /**
   * The scrolling root container, obtained by casting the view given to bind.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView amountGuaranteeFeeTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView amountYjTv;

  @NonNull
  public final TextView bankWithdrawalTipsTv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button contactCsBtn;

  /**
   * Bound from R.id.group_guarantee_fee; the field name reverses the ID's word order. Because it
   * is a Group, its visibility applies to all the views it references.
   */
  @NonNull
  public final Group guaranteeFeeGroup;

  /**
   * Bound from R.id.group_usdt, with the field name reversed in the same way as guaranteeFeeGroup.
   */
  @NonNull
  public final Group usdtGroup;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView receiveTimeTv;

  @NonNull
  public final TextView tvAccountTag;

  @NonNull
  public final TextView tvAmountTg;

  @NonNull
  public final TextView tvAmountYjTg;

  @NonNull
  public final TextView tvGuaranteeFee;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores the references as given, with no checks. Use bind to get an instance with every view
   * present.
   */
  public FragmentSafeWithdrawalSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView accountTv, @NonNull TextView amountGuaranteeFeeTv,
      @NonNull TextView amountTv, @NonNull TextView amountYjTv,
      @NonNull TextView bankWithdrawalTipsTv, @NonNull Button confirmBtn,
      @NonNull Button contactCsBtn, @NonNull Group guaranteeFeeGroup, @NonNull Group usdtGroup,
      @NonNull ImageView ivTop, @NonNull TextView receiveTimeTv, @NonNull TextView tvAccountTag,
      @NonNull TextView tvAmountTg, @NonNull TextView tvAmountYjTg, @NonNull TextView tvGuaranteeFee,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.amountGuaranteeFeeTv = amountGuaranteeFeeTv;
    this.amountTv = amountTv;
    this.amountYjTv = amountYjTv;
    this.bankWithdrawalTipsTv = bankWithdrawalTipsTv;
    this.confirmBtn = confirmBtn;
    this.contactCsBtn = contactCsBtn;
    this.guaranteeFeeGroup = guaranteeFeeGroup;
    this.usdtGroup = usdtGroup;
    this.ivTop = ivTop;
    this.receiveTimeTv = receiveTimeTv;
    this.tvAccountTag = tvAccountTag;
    this.tvAmountTg = tvAmountTg;
    this.tvAmountYjTg = tvAmountYjTg;
    this.tvGuaranteeFee = tvGuaranteeFee;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done explicitly below, so the value
    // handed to bind is the inflated root.
    View root = inflater.inflate(R.layout.fragment_safe_withdrawal_success, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeWithdrawalSuccessBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw after the block names the first view not found.
    int id;
    // Any null lookup breaks out of this labeled block. Only a run where every lookup succeeds
    // reaches the return statement.
    missingId: {
      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.amount_guarantee_fee_tv;
      TextView amountGuaranteeFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (amountGuaranteeFeeTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_yj_tv;
      TextView amountYjTv = ViewBindings.findChildViewById(rootView, id);
      if (amountYjTv == null) {
        break missingId;
      }

      id = R.id.bank_withdrawal_tips_tv;
      TextView bankWithdrawalTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bankWithdrawalTipsTv == null) {
        break missingId;
      }

      // The same ID name is bound in the retrieval layout too. R.id values are shared across
      // layouts, and each lookup searches only the tree under this root.
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contact_cs_btn;
      Button contactCsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactCsBtn == null) {
        break missingId;
      }

      // The ID and field names differ here, so a search for guaranteeFeeGroup will not find this
      // ID constant.
      id = R.id.group_guarantee_fee;
      Group guaranteeFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeFeeGroup == null) {
        break missingId;
      }

      id = R.id.group_usdt;
      Group usdtGroup = ViewBindings.findChildViewById(rootView, id);
      if (usdtGroup == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.receive_time_tv;
      TextView receiveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_account_tag;
      TextView tvAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTag == null) {
        break missingId;
      }

      id = R.id.tv_amount_tg;
      TextView tvAmountTg = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTg == null) {
        break missingId;
      }

      id = R.id.tv_amount_yj_tg;
      TextView tvAmountYjTg = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountYjTg == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_fee;
      TextView tvGuaranteeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeFee == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is no longer a NestedScrollView.
      return new FragmentSafeWithdrawalSuccessBinding((NestedScrollView) rootView, accountTv,
          amountGuaranteeFeeTv, amountTv, amountYjTv, bankWithdrawalTipsTv, confirmBtn, contactCsBtn,
          guaranteeFeeGroup, usdtGroup, ivTop, receiveTimeTv, tvAccountTag, tvAmountTg, tvAmountYjTg,
          tvGuaranteeFee, tvTopTitle);
    }
    // Example: with tv_top_title absent and every earlier view present, id is R.id.tv_top_title,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
