/*
 * Maps the item_deposit_coupon_record layout, a ConstraintLayout root holding eleven TextViews.
 * inflate creates the tree and hands it to bind, which finds each TextView by id in field order
 * and stops at the first one absent; only when all eleven are found does it call the constructor,
 * so an instance from bind has every reference set.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class ItemDepositCouponRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvBonusAmountLabel;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPlatformLabel;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRatioLabel;

  @NonNull
  public final TextView tvTransferInAmount;

  @NonNull
  public final TextView tvTransferInAmountLabel;

  @NonNull
  public final TextView tvTurnover;

  @NonNull
  public final TextView tvTurnoverBet;

  @NonNull
  public final TextView tvTurnoverLabel;

  /**
   * All eleven TextView parameters share one type, so the compiler cannot catch arguments passed
   * in the wrong order; callers must follow the declared order exactly or text lands in the wrong
   * views.
   */
  public ItemDepositCouponRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBonusAmount, @NonNull TextView tvBonusAmountLabel,
      @NonNull TextView tvPlatform, @NonNull TextView tvPlatformLabel, @NonNull TextView tvRatio,
      @NonNull TextView tvRatioLabel, @NonNull TextView tvTransferInAmount,
      @NonNull TextView tvTransferInAmountLabel, @NonNull TextView tvTurnover,
      @NonNull TextView tvTurnoverBet, @NonNull TextView tvTurnoverLabel) {
    this.rootView = rootView;
    this.tvBonusAmount = tvBonusAmount;
    this.tvBonusAmountLabel = tvBonusAmountLabel;
    this.tvPlatform = tvPlatform;
    this.tvPlatformLabel = tvPlatformLabel;
    this.tvRatio = tvRatio;
    this.tvRatioLabel = tvRatioLabel;
    this.tvTransferInAmount = tvTransferInAmount;
    this.tvTransferInAmountLabel = tvTransferInAmountLabel;
    this.tvTurnover = tvTurnover;
    this.tvTurnoverBet = tvTurnoverBet;
    this.tvTurnoverLabel = tvTurnoverLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositCouponRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositCouponRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root and can be bound
    // directly; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_deposit_coupon_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositCouponRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom over eleven ids, reassigning id each time; for example, with
      // tv_ratio and tv_turnover both absent, the block breaks at tv_ratio and the exception names
      // only that one.
      id = R.id.tv_bonus_amount;
      TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = R.id.tv_bonus_amount_label;
      TextView tvBonusAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_platform_label;
      TextView tvPlatformLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformLabel == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_ratio_label;
      TextView tvRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioLabel == null) {
        break missingId;
      }

      id = R.id.tv_transfer_in_amount;
      TextView tvTransferInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_in_amount_label;
      TextView tvTransferInAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_turnover_bet;
      TextView tvTurnoverBet = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverBet == null) {
        break missingId;
      }

      id = R.id.tv_turnover_label;
      TextView tvTurnoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since every child is a TextView,
      // swapping two here would still compile but wire each field to the other view. The root cast
      // requires a ConstraintLayout, else ClassCastException.
      return new ItemDepositCouponRecordBinding((ConstraintLayout) rootView, tvBonusAmount,
          tvBonusAmountLabel, tvPlatform, tvPlatformLabel, tvRatio, tvRatioLabel,
          tvTransferInAmount, tvTransferInAmountLabel, tvTurnover, tvTurnoverBet, tvTurnoverLabel);
    }
    // Reached only through a break; getResourceName gives the readable name of the first missing
    // id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
