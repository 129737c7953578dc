/*
 * Binds the item_sk_pay_payment layout to typed fields: a LinearLayout with text views for money,
 * receipt time and receipt user. Either inflate overload builds the tree and passes it to bind.
 * bind resolves the three children in declaration order and returns a complete binding, or throws
 * a NullPointerException carrying the resource name of the first one absent.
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

public final class ItemSkPayPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skPayPaymentMoneyTv;

  @NonNull
  public final TextView skPayPaymentReceiptTimeTv;

  @NonNull
  public final TextView skPayPaymentReceiptUserTv;

  private ItemSkPayPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skPayPaymentMoneyTv, @NonNull TextView skPayPaymentReceiptTimeTv,
      @NonNull TextView skPayPaymentReceiptUserTv) {
    this.rootView = rootView;
    this.skPayPaymentMoneyTv = skPayPaymentMoneyTv;
    this.skPayPaymentReceiptTimeTv = skPayPaymentReceiptTimeTv;
    this.skPayPaymentReceiptUserTv = skPayPaymentReceiptUserTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkPayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkPayPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, leaving that to addView below. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_sk_pay_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkPayPaymentBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // Lookups stop at the first null. If both the time and user views are missing, only the time
    // id is reported because it comes first.
    missingId: {
      id = R.id.sk_pay_payment_money_tv;
      TextView skPayPaymentMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (skPayPaymentMoneyTv == null) {
        break missingId;
      }

      id = R.id.sk_pay_payment_receipt_time_tv;
      TextView skPayPaymentReceiptTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (skPayPaymentReceiptTimeTv == null) {
        break missingId;
      }

      id = R.id.sk_pay_payment_receipt_user_tv;
      TextView skPayPaymentReceiptUserTv = ViewBindings.findChildViewById(rootView, id);
      if (skPayPaymentReceiptUserTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout without checking, so a differently typed root throws
      // ClassCastException at this point.
      return new ItemSkPayPaymentBinding((LinearLayout) rootView, skPayPaymentMoneyTv,
          skPayPaymentReceiptTimeTv, skPayPaymentReceiptUserTv);
    }
    // Runs only after a break. If only the money view is missing, the message ends in
    // :id/sk_pay_payment_money_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
