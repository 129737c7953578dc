/*
 * Binds the item_self_deposit_record layout, keeping its root LinearLayout and six TextViews in
 * final fields for callers that fill a row. The inflate overloads inflate the layout unattached,
 * attach it to the parent when asked, and then hand the root to bind. bind is also the entry point
 * for a view that is already inflated. It searches the children in declaration order and returns a
 * binding only when every one is found.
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
 * View binding of item_self_deposit_record (written from its callers: the views they use).
 */
public final class ItemSelfDepositRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvTurnover;

  @NonNull
  public final TextView tvTransferInAmount;

  @NonNull
  public final TextView tvBonusAmount;

  private ItemSelfDepositRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlatform, @NonNull TextView tvType, @NonNull TextView tvRatio, @NonNull TextView tvTurnover, @NonNull TextView tvTransferInAmount, @NonNull TextView tvBonusAmount) {
    this.rootView = rootView;
    this.tvPlatform = tvPlatform;
    this.tvType = tvType;
    this.tvRatio = tvRatio;
    this.tvTurnover = tvTurnover;
    this.tvTransferInAmount = tvTransferInAmount;
    this.tvBonusAmount = tvBonusAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfDepositRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot is false so the returned view is this
    // layout's root.
    View root = inflater.inflate(R.layout.item_self_deposit_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfDepositRecordBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched, so after a break it names the first missing child.
    int id;
    missingId: {
      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_transfer_in_amount;
      TextView tvTransferInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInAmount == null) {
        break missingId;
      }

      id = R.id.tv_bonus_amount;
      TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // six children were found.
      return new ItemSelfDepositRecordBinding((LinearLayout) rootView, tvPlatform, tvType, tvRatio, tvTurnover, tvTransferInAmount, tvBonusAmount);
    }
    // getResourceName yields the package:id/name form, so a missing tv_turnover gives a message
    // ending in id/tv_turnover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
