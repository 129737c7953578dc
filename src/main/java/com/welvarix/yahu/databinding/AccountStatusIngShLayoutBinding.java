/*
 * Binds the views of the account_status_ing_sh_layout resource to typed fields, so callers can
 * reach each child without their own lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind finds eight required children by id under a ConstraintLayout root and
 * hands them to the constructor. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id's resource, so a binding object exists only when every child
 * was found.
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

public final class AccountStatusIngShLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  /**
   * Typed as a plain View rather than a TextView even though its id is tv_line1, so only View
   * methods are available on it.
   */
  @NonNull
  public final View lineOneView;

  @NonNull
  public final TextView tvOrderCreate;

  @NonNull
  public final TextView tvOrderIng;

  /**
   * Bound to the id tv_order_sh_ing_create_time; the field name leaves out the "sh_ing" part of
   * the id.
   */
  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderIngTip;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Stores the views as given without checking them; bind is the path that ensures none is null.
   */
  public AccountStatusIngShLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOne, @NonNull ImageView ivThree, @NonNull View lineOneView,
      @NonNull TextView tvOrderCreate, @NonNull TextView tvOrderIng,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderIngTip,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.lineOneView = lineOneView;
    this.tvOrderCreate = tvOrderCreate;
    this.tvOrderIng = tvOrderIng;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderIngTip = tvOrderIngTip;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountStatusIngShLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, so whoever adds it to a
    // container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountStatusIngShLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so parent only supplies layout params here;
    // the optional attach is done by addView below, which leaves the returned root already inside
    // parent.
    View root = inflater.inflate(R.layout.account_status_ing_sh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountStatusIngShLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      View lineOneView = ViewBindings.findChildViewById(rootView, id);
      if (lineOneView == null) {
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

      id = R.id.tv_order_sh_ing_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_sh_ing_tip;
      TextView tvOrderIngTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIngTip == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // which can only happen after all eight lookups succeed.
      return new AccountStatusIngShLayoutBinding((ConstraintLayout) rootView, ivOne, ivThree,
          lineOneView, tvOrderCreate, tvOrderIng, tvOrderCreateTime, tvOrderIngTip, tvOrderStatus);
    }
    // Reached only through a break, so id still holds the first failed lookup; for example, if
    // iv_1 is found but iv_3 is not, the message names iv_3 and the six later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
