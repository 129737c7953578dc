/*
 * Exposes the pay_dialog layout's LinearLayout root and four children: an ImageView, two TextViews
 * and a Button. Both inflate overloads delegate to bind. bind checks close_iv, money_tv,
 * order_info_tv and sure_pay_btn in that order and builds the binding only when none is missing.
 * The fields are final and set only by the private constructor, so they keep the views found at
 * bind time.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView orderInfoTv;

  @NonNull
  public final Button surePayBtn;

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent. The optional addView below
    // attaches the view, and bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The first failed lookup ends the search. For example, if close_iv is present but money_tv
      // is not, id then holds R.id.money_tv and order_info_tv is never looked up.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.order_info_tv;
      TextView orderInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTv == null) {
        break missingId;
      }

      id = R.id.sure_pay_btn;
      Button surePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (surePayBtn == null) {
        break missingId;
      }

      // Only reached with all four children non-null. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PayDialogBinding((LinearLayout) rootView, closeIv, moneyTv, orderInfoTv,
          surePayBtn);
    }
    // Converts the failing int ID into its resource name, such as package:id/entry, so the
    // NullPointerException message identifies the view without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PayDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView moneyTv, @NonNull TextView orderInfoTv, @NonNull Button surePayBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.moneyTv = moneyTv;
    this.orderInfoTv = orderInfoTv;
    this.surePayBtn = surePayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
