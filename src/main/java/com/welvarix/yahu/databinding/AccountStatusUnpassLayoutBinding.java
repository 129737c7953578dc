/*
 * Ties the views of the account_status_unpass_layout resource to typed fields for the code that
 * fills them. inflate creates the tree from that layout and passes its root to bind. bind walks
 * eight required child ids in a fixed order under a ConstraintLayout root and passes the results
 * to the constructor in the same order. An absent child ends bind with a NullPointerException
 * carrying that id's resource name, so a returned binding has every field set.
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

public final class AccountStatusUnpassLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  /**
   * A plain View bound to tv_line1, not a TextView, so text calls need a cast.
   */
  @NonNull
  public final View lineOneView;

  @NonNull
  public final TextView tvOrderCreate;

  @NonNull
  public final TextView tvOrderIng;

  /**
   * Bound to tv_order_ing_tip, while AccountStatusIngShLayoutBinding binds its tip to
   * tv_order_sh_ing_tip, so the two layouts do not share this id.
   */
  @NonNull
  public final TextView tvOrderIngTip;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Bound to tv_order_unpass_create_time, the id this layout uses where the other account status
   * layout uses tv_order_sh_ing_create_time.
   */
  @NonNull
  public final TextView tvOrderUnpassCreateTime;

  public AccountStatusUnpassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOne, @NonNull ImageView ivThree, @NonNull View lineOneView,
      @NonNull TextView tvOrderCreate, @NonNull TextView tvOrderIng,
      @NonNull TextView tvOrderIngTip, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderUnpassCreateTime) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.lineOneView = lineOneView;
    this.tvOrderCreate = tvOrderCreate;
    this.tvOrderIng = tvOrderIng;
    this.tvOrderIngTip = tvOrderIngTip;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderUnpassCreateTime = tvOrderUnpassCreateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountStatusUnpassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountStatusUnpassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params; attaching stays with the addView
    // call below.
    View root = inflater.inflate(R.layout.account_status_unpass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountStatusUnpassLayoutBinding bind(@NonNull View rootView) {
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

      // The last lookup; if it fails, the seven views already found are dropped along with the
      // partial work.
      id = R.id.tv_order_unpass_create_time;
      TextView tvOrderUnpassCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUnpassCreateTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked until here, so a root of another type passes
      // every lookup and then fails with ClassCastException.
      return new AccountStatusUnpassLayoutBinding((ConstraintLayout) rootView, ivOne, ivThree,
          lineOneView, tvOrderCreate, tvOrderIng, tvOrderIngTip, tvOrderStatus,
          tvOrderUnpassCreateTime);
    }
    // id holds the lookup that broke out, so the message names the missing view's full resource
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
