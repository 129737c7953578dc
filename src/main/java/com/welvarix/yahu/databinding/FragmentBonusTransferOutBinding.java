/*
 * Binds the bonus transfer-out layout under a LinearLayout root. It finds three text views, a
 * BonusTransferInputView and a commit Button by ID and stores them in public final fields. Both
 * inflate overloads hand the inflated root to bind. bind throws a NullPointerException that names
 * the first missing ID, so a returned binding has all five views.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.view.BonusTransferInputView;
import com.welvarix.yahu.R;

public final class FragmentBonusTransferOutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bonusBalanceTitleTv;

  @NonNull
  public final TextView bonusBalanceTv;

  @NonNull
  public final TextView bonusSelectPlatTv;

  /**
   * Typed as BonusTransferInputView. If the view with this ID has any other class, its lookup in
   * bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final BonusTransferInputView bonusTransferTiv;

  @NonNull
  public final Button transferCommitBtn;

  public FragmentBonusTransferOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusBalanceTitleTv, @NonNull TextView bonusBalanceTv,
      @NonNull TextView bonusSelectPlatTv, @NonNull BonusTransferInputView bonusTransferTiv,
      @NonNull Button transferCommitBtn) {
    this.rootView = rootView;
    this.bonusBalanceTitleTv = bonusBalanceTitleTv;
    this.bonusBalanceTv = bonusBalanceTv;
    this.bonusSelectPlatTv = bonusSelectPlatTv;
    this.bonusTransferTiv = bonusTransferTiv;
    this.transferCommitBtn = transferCommitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusTransferOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusTransferOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root can be bound first. The parent only provides layout
    // params, and addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bonus_transfer_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusTransferOutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id set before each. For example, a layout without
    // bonus_select_plat_tv passes two lookups, breaks on the third, and the message names
    // bonus_select_plat_tv.
    missingId: {
      id = R.id.bonus_balance_title_tv;
      TextView bonusBalanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusBalanceTitleTv == null) {
        break missingId;
      }

      id = R.id.bonus_balance_tv;
      TextView bonusBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusBalanceTv == null) {
        break missingId;
      }

      id = R.id.bonus_select_plat_tv;
      TextView bonusSelectPlatTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusSelectPlatTv == null) {
        break missingId;
      }

      id = R.id.bonus_transfer_tiv;
      BonusTransferInputView bonusTransferTiv = ViewBindings.findChildViewById(rootView, id);
      if (bonusTransferTiv == null) {
        break missingId;
      }

      id = R.id.transfer_commit_btn;
      Button transferCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferCommitBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The three TextViews must be passed in
      // constructor order, since swapping them would still compile.
      return new FragmentBonusTransferOutBinding((LinearLayout) rootView, bonusBalanceTitleTv,
          bonusBalanceTv, bonusSelectPlatTv, bonusTransferTiv, transferCommitBtn);
    }
    // Converts the failing ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
