/*
 * Binds the account_cz_status_ing_layout view tree, a ConstraintLayout root with image and text
 * children, to typed fields. inflate builds the tree and passes it to bind. bind looks up each
 * required child by ID in a fixed order. It either returns a binding with every field filled or
 * throws a NullPointerException naming the first ID it could not find.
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

public final class AccountCzStatusIngLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv3;

  /**
   * Typed as a plain View even though the name starts with tv, so TextView methods need a cast.
   */
  @NonNull
  public final View tvLine1;

  @NonNull
  public final TextView tvOrderCreate;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderIng;

  @NonNull
  public final TextView tvOrderIngTip;

  @NonNull
  public final TextView tvOrderStatus;

  public AccountCzStatusIngLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv3, @NonNull View tvLine1,
      @NonNull TextView tvOrderCreate, @NonNull TextView tvOrderCreateTime,
      @NonNull TextView tvOrderIng, @NonNull TextView tvOrderIngTip,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv3 = iv3;
    this.tvLine1 = tvLine1;
    this.tvOrderCreate = tvOrderCreate;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderIng = tvOrderIng;
    this.tvOrderIngTip = tvOrderIngTip;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCzStatusIngLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into LayoutParams
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCzStatusIngLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params, but attaching is done by the explicit addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.account_cz_status_ing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCzStatusIngLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null jumps past the return with id still set to that lookup;
    // for example, if iv_1 and tv_order_status are both missing, only iv_1 is reported.
    missingId: {
      id = R.id.iv_1;
      // The generic result is cast to the declared type at this assignment, so a view with the
      // right ID but another class throws ClassCastException instead of being reported as missing.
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
      View tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_order_create;
      TextView tvOrderCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreate == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_ing;
      TextView tvOrderIng = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIng == null) {
        break missingId;
      }

      id = R.id.tv_order_ing_tip;
      TextView tvOrderIngTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIngTip == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all eight children are found; a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new AccountCzStatusIngLayoutBinding((ConstraintLayout) rootView, iv1, iv3, tvLine1,
          tvOrderCreate, tvOrderCreateTime, tvOrderIng, tvOrderIngTip, tvOrderStatus);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
