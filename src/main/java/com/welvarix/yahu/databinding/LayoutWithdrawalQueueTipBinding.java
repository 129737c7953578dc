/*
 * Binds layout_withdrawal_queue_tip to typed references: inflate builds the tree, and bind looks
 * up an icon image, a refresh image and a text view by id. rootContainer is not looked up; it is
 * the root itself cast again, so rootView and rootContainer always refer to the same object.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class LayoutWithdrawalQueueTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView withdrawalQueueTipIconIv;

  @NonNull
  public final ImageView withdrawalQueueTipRefreshIv;

  @NonNull
  public final TextView withdrawalQueueTipTv;

  public LayoutWithdrawalQueueTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull ImageView withdrawalQueueTipIconIv,
      @NonNull ImageView withdrawalQueueTipRefreshIv, @NonNull TextView withdrawalQueueTipTv) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.withdrawalQueueTipIconIv = withdrawalQueueTipIconIv;
    this.withdrawalQueueTipRefreshIv = withdrawalQueueTipRefreshIv;
    this.withdrawalQueueTipTv = withdrawalQueueTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawalQueueTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawalQueueTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root, which bind needs, while
    // a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.layout_withdrawal_queue_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawalQueueTipBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every child id is present.
    LinearLayout rootContainer = (LinearLayout) rootView;

    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // After a break, id keeps the value of the lookup that failed. Given this order, a missing
    // refresh image is reported even if the text view is also missing.
    missingId: {
      id = R.id.withdrawal_queue_tip_icon_iv;
      ImageView withdrawalQueueTipIconIv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalQueueTipIconIv == null) {
        break missingId;
      }

      id = R.id.withdrawal_queue_tip_refresh_iv;
      ImageView withdrawalQueueTipRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalQueueTipRefreshIv == null) {
        break missingId;
      }

      id = R.id.withdrawal_queue_tip_tv;
      TextView withdrawalQueueTipTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalQueueTipTv == null) {
        break missingId;
      }

      return new LayoutWithdrawalQueueTipBinding((LinearLayout) rootView, rootContainer,
          withdrawalQueueTipIconIv, withdrawalQueueTipRefreshIv, withdrawalQueueTipTv);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // text view yields a message ending in id/withdrawal_queue_tip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
