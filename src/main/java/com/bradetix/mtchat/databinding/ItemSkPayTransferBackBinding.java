/*
 * Binds the views of the item_sk_pay_transfer_back layout. inflate builds the view tree and passes
 * it to bind, which looks up five TextViews by id and stores them, with the root LinearLayout, in
 * one holder whose fields never change. Callers fill those views through the public final fields
 * and use getRoot to place the item. A missing id makes bind throw rather than return a partly
 * filled holder.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ItemSkPayTransferBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skPayTransferBackTimeTv;

  @NonNull
  public final TextView skPayTransferMoneyTv;

  @NonNull
  public final TextView skPayTransferNotifyTimeTv;

  @NonNull
  public final TextView skPayTransferReason;

  @NonNull
  public final TextView skPayTransferTransferTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemSkPayTransferBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skPayTransferBackTimeTv, @NonNull TextView skPayTransferMoneyTv,
      @NonNull TextView skPayTransferNotifyTimeTv, @NonNull TextView skPayTransferReason,
      @NonNull TextView skPayTransferTransferTime) {
    this.rootView = rootView;
    this.skPayTransferBackTimeTv = skPayTransferBackTimeTv;
    this.skPayTransferMoneyTv = skPayTransferMoneyTv;
    this.skPayTransferNotifyTimeTv = skPayTransferNotifyTimeTv;
    this.skPayTransferReason = skPayTransferReason;
    this.skPayTransferTransferTime = skPayTransferTransferTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkPayTransferBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkPayTransferBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent.
    // The parent still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_sk_pay_transfer_back, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkPayTransferBackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The return is
    // reached only when all five views are found.
    missingId: {
      id = R.id.sk_pay_transfer_back_time_tv;
      TextView skPayTransferBackTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (skPayTransferBackTimeTv == null) {
        break missingId;
      }

      id = R.id.sk_pay_transfer_money_tv;
      TextView skPayTransferMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (skPayTransferMoneyTv == null) {
        break missingId;
      }

      id = R.id.sk_pay_transfer_notify_time_tv;
      TextView skPayTransferNotifyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (skPayTransferNotifyTimeTv == null) {
        break missingId;
      }

      // Example: if the first three views are found but nothing has R.id.sk_pay_transfer_reason,
      // id keeps that value at the break and the message names that resource.
      id = R.id.sk_pay_transfer_reason;
      TextView skPayTransferReason = ViewBindings.findChildViewById(rootView, id);
      if (skPayTransferReason == null) {
        break missingId;
      }

      id = R.id.sk_pay_transfer_transfer_time;
      TextView skPayTransferTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (skPayTransferTransferTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other type throws
      // ClassCastException here.
      return new ItemSkPayTransferBackBinding((LinearLayout) rootView, skPayTransferBackTimeTv,
          skPayTransferMoneyTv, skPayTransferNotifyTimeTv, skPayTransferReason,
          skPayTransferTransferTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points to
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
