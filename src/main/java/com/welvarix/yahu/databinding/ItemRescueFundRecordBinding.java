/*
 * Binds the item_rescue_fund_record layout. Its root LinearLayout and four TextViews are looked up
 * once and kept in final fields, so callers read them directly. Both inflate overloads inflate the
 * layout unattached, add it to the parent only on request, and then pass it to bind. bind looks up
 * each required child by ID in a fixed order and builds the instance through the private
 * constructor. A child that is not found stops the lookup and throws a NullPointerException naming
 * that ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * View binding of item_rescue_fund_record (written from its callers: the views they use).
 */
public final class ItemRescueFundRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNegativeProfitAmount;

  @NonNull
  public final TextView tvDailyBonus;

  @NonNull
  public final TextView tvRebateRatio;

  @NonNull
  public final TextView tvRescueFund;

  private ItemRescueFundRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNegativeProfitAmount, @NonNull TextView tvDailyBonus, @NonNull TextView tvRebateRatio, @NonNull TextView tvRescueFund) {
    this.rootView = rootView;
    this.tvNegativeProfitAmount = tvNegativeProfitAmount;
    this.tvDailyBonus = tvDailyBonus;
    this.tvRebateRatio = tvRebateRatio;
    this.tvRescueFund = tvRescueFund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRescueFundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRescueFundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_rescue_fund_record, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRescueFundRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw below, so later IDs are not searched. For example,
    // if tv_daily_bonus is missing, the message names it and tv_rebate_ratio is never checked.
    missingId: {
      id = R.id.tv_negative_profit_amount;
      TextView tvNegativeProfitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeProfitAmount == null) {
        break missingId;
      }

      id = R.id.tv_daily_bonus;
      TextView tvDailyBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyBonus == null) {
        break missingId;
      }

      id = R.id.tv_rebate_ratio;
      TextView tvRebateRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateRatio == null) {
        break missingId;
      }

      id = R.id.tv_rescue_fund;
      TextView tvRescueFund = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueFund == null) {
        break missingId;
      }

      return new ItemRescueFundRecordBinding((LinearLayout) rootView, tvNegativeProfitAmount, tvDailyBonus, tvRebateRatio, tvRescueFund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
