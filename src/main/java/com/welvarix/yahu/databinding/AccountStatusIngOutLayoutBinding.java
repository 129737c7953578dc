/*
 * Binds R.layout.account_status_ing_out_layout: two ImageViews, one plain View and five TextViews
 * under a ConstraintLayout root. bind finds them by id in a fixed order and builds the binding
 * only when all eight are present. Otherwise it throws a NullPointerException naming the first
 * missing id. inflate only builds the tree and delegates to bind.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class AccountStatusIngOutLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv3;

  /**
   * Typed as plain View despite its prefix, so any widget with id tv_line1 passes the lookup, and
   * no TextView methods are reachable through this field.
   */
  @NonNull
  public final View tvLine1;

  @NonNull
  public final TextView tvOrderCreate;

  @NonNull
  public final TextView tvOrderIng;

  @NonNull
  public final TextView tvOrderIngCreateTime;

  @NonNull
  public final TextView tvOrderResultTip;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Holds references only; callers outside bind must supply views from the same tree themselves.
   */
  public AccountStatusIngOutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv3, @NonNull View tvLine1,
      @NonNull TextView tvOrderCreate, @NonNull TextView tvOrderIng,
      @NonNull TextView tvOrderIngCreateTime, @NonNull TextView tvOrderResultTip,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv3 = iv3;
    this.tvLine1 = tvLine1;
    this.tvOrderCreate = tvOrderCreate;
    this.tvOrderIng = tvOrderIng;
    this.tvOrderIngCreateTime = tvOrderIngCreateTime;
    this.tvOrderResultTip = tvOrderResultTip;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountStatusIngOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountStatusIngOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root; when attachToParent is true, parent must
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.account_status_ing_out_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountStatusIngOutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      // Because the declared type is View, this lookup cannot fail on type; it fails only when the
      // id is absent.
      View tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_order_create;
      TextView tvOrderCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreate == null) {
        break missingId;
      }

      id = R.id.tv_order_ing;
      TextView tvOrderIng = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIng == null) {
        break missingId;
      }

      id = R.id.tv_order_ing_create_time;
      TextView tvOrderIngCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIngCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_result_tip;
      TextView tvOrderResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderResultTip == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new AccountStatusIngOutLayoutBinding((ConstraintLayout) rootView, iv1, iv3, tvLine1,
          tvOrderCreate, tvOrderIng, tvOrderIngCreateTime, tvOrderResultTip, tvOrderStatus);
    }
    // For example, a missing iv_3 gives a name ending in id/iv_3, and tv_line1 and later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
