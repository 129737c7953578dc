/*
 * Holds direct references to a rebate record row's views: a divider plus bet amount, rebate amount
 * and rebate rate values with their labels, split into a live group and a slot group. The inflate
 * overloads inflate the layout without attaching it, add it to the parent only on request, and
 * then always go through bind. bind looks up each child by id and constructs the binding only when
 * all thirteen are found. A missing view stops construction with a NullPointerException naming
 * that view's resource, so a caller gets either a complete binding or none.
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

/**
 * Immutable holder: every field is set once in the constructor and refers to a view inside the
 * hierarchy returned by getRoot.
 */
public final class ItemRebateRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvLiveBetAmount;

  @NonNull
  public final TextView tvLiveBetLabel;

  @NonNull
  public final TextView tvLiveRebateAmount;

  @NonNull
  public final TextView tvLiveRebateAmountLabel;

  @NonNull
  public final TextView tvLiveRebateRate;

  @NonNull
  public final TextView tvLiveRebateRateLabel;

  @NonNull
  public final TextView tvSlotBetAmount;

  @NonNull
  public final TextView tvSlotBetLabel;

  @NonNull
  public final TextView tvSlotRebateAmount;

  @NonNull
  public final TextView tvSlotRebateAmountLabel;

  @NonNull
  public final TextView tvSlotRebateRate;

  @NonNull
  public final TextView tvSlotRebateRateLabel;

  /**
   * Takes views that bind has already resolved and checks nothing itself, so a direct caller must
   * supply the matching children of rootView.
   */
  public ItemRebateRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvLiveBetAmount, @NonNull TextView tvLiveBetLabel,
      @NonNull TextView tvLiveRebateAmount, @NonNull TextView tvLiveRebateAmountLabel,
      @NonNull TextView tvLiveRebateRate, @NonNull TextView tvLiveRebateRateLabel,
      @NonNull TextView tvSlotBetAmount, @NonNull TextView tvSlotBetLabel,
      @NonNull TextView tvSlotRebateAmount, @NonNull TextView tvSlotRebateAmountLabel,
      @NonNull TextView tvSlotRebateRate, @NonNull TextView tvSlotRebateRateLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvLiveBetAmount = tvLiveBetAmount;
    this.tvLiveBetLabel = tvLiveBetLabel;
    this.tvLiveRebateAmount = tvLiveRebateAmount;
    this.tvLiveRebateAmountLabel = tvLiveRebateAmountLabel;
    this.tvLiveRebateRate = tvLiveRebateRate;
    this.tvLiveRebateRateLabel = tvLiveRebateRateLabel;
    this.tvSlotBetAmount = tvSlotBetAmount;
    this.tvSlotBetLabel = tvSlotBetLabel;
    this.tvSlotRebateAmount = tvSlotRebateAmount;
    this.tvSlotRebateAmountLabel = tvSlotRebateAmountLabel;
    this.tvSlotRebateRate = tvSlotRebateRate;
    this.tvSlotRebateRateLabel = tvSlotRebateRateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root the parent's layout params,
    // while attaching stays under the flag below. parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.item_rebate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebateRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id always holds the last
    // id tried, so the message names the first missing view. For example, if tv_live_rebate_rate
    // is absent, the search stops there and the slot views are never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_live_bet_amount;
      TextView tvLiveBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBetAmount == null) {
        break missingId;
      }

      id = R.id.tv_live_bet_label;
      TextView tvLiveBetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBetLabel == null) {
        break missingId;
      }

      id = R.id.tv_live_rebate_amount;
      TextView tvLiveRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRebateAmount == null) {
        break missingId;
      }

      id = R.id.tv_live_rebate_amount_label;
      TextView tvLiveRebateAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRebateAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_live_rebate_rate;
      TextView tvLiveRebateRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRebateRate == null) {
        break missingId;
      }

      id = R.id.tv_live_rebate_rate_label;
      TextView tvLiveRebateRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRebateRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_slot_bet_amount;
      TextView tvSlotBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotBetAmount == null) {
        break missingId;
      }

      id = R.id.tv_slot_bet_label;
      TextView tvSlotBetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotBetLabel == null) {
        break missingId;
      }

      id = R.id.tv_slot_rebate_amount;
      TextView tvSlotRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotRebateAmount == null) {
        break missingId;
      }

      id = R.id.tv_slot_rebate_amount_label;
      TextView tvSlotRebateAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotRebateAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_slot_rebate_rate;
      TextView tvSlotRebateRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotRebateRate == null) {
        break missingId;
      }

      id = R.id.tv_slot_rebate_rate_label;
      TextView tvSlotRebateRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotRebateRateLabel == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though every child lookup succeeded.
      return new ItemRebateRecordBinding((ConstraintLayout) rootView, divider, tvLiveBetAmount,
          tvLiveBetLabel, tvLiveRebateAmount, tvLiveRebateAmountLabel, tvLiveRebateRate,
          tvLiveRebateRateLabel, tvSlotBetAmount, tvSlotBetLabel, tvSlotRebateAmount,
          tvSlotRebateAmountLabel, tvSlotRebateRate, tvSlotRebateRateLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
