/*
 * Binds the item_sk_pay_receipt layout to typed fields: a LinearLayout with text views for money,
 * payment time and payment user. inflate produces the tree and forwards it to bind. bind finds the
 * three children in order and either returns the binding or throws naming the first missing id.
 * The ids differ from those of the payment binding even though the views play matching roles.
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

public final class ItemSkPayReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skPayReceiptMoneyTv;

  @NonNull
  public final TextView skPayReceiptPaymentTimeTv;

  @NonNull
  public final TextView skPayReceiptPaymentUserTv;

  private ItemSkPayReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skPayReceiptMoneyTv, @NonNull TextView skPayReceiptPaymentTimeTv,
      @NonNull TextView skPayReceiptPaymentUserTv) {
    this.rootView = rootView;
    this.skPayReceiptMoneyTv = skPayReceiptMoneyTv;
    this.skPayReceiptPaymentTimeTv = skPayReceiptPaymentTimeTv;
    this.skPayReceiptPaymentUserTv = skPayReceiptPaymentUserTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkPayReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must insert getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkPayReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below. That call requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sk_pay_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkPayReceiptBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // id is set before each search so the failure path can name the culprit. If all three views
    // are missing, the message names sk_pay_receipt_money_tv, the first checked.
    missingId: {
      id = R.id.sk_pay_receipt_money_tv;
      TextView skPayReceiptMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (skPayReceiptMoneyTv == null) {
        break missingId;
      }

      id = R.id.sk_pay_receipt_payment_time_tv;
      TextView skPayReceiptPaymentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (skPayReceiptPaymentTimeTv == null) {
        break missingId;
      }

      id = R.id.sk_pay_receipt_payment_user_tv;
      TextView skPayReceiptPaymentUserTv = ViewBindings.findChildViewById(rootView, id);
      if (skPayReceiptPaymentUserTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so any other root type throws
      // ClassCastException here.
      return new ItemSkPayReceiptBinding((LinearLayout) rootView, skPayReceiptMoneyTv,
          skPayReceiptPaymentTimeTv, skPayReceiptPaymentUserTv);
    }
    // Reached only by breaking out. A missing payment time view produces a message ending in
    // :id/sk_pay_receipt_payment_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
