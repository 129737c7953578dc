/*
 * Binds the dialog_check_upgrade_luxury layout. The bound views are a close icon, a content view,
 * count, balance and title texts, a CommonHorizontalProgressBar and an upgrade button, each
 * exposed as a final field. inflate builds the tree and delegates to bind. bind resolves the eight
 * children in order and constructs the binding only if every one exists; otherwise it throws with
 * the first missing ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.CommonHorizontalProgressBar;
import com.welvarix.yahu.R;

public final class DialogCheckUpgradeLuxuryBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloseIv;

  /**
   * Declared as plain View, so whatever element carries dialog_content_view in the layout binds
   * here without a narrower type check.
   */
  @NonNull
  public final View dialogContentView;

  @NonNull
  public final TextView dialogCountTv;

  @NonNull
  public final TextView dialogMonthlyDepositBalanceTv;

  @NonNull
  public final TextView dialogMonthlyDepositTitleTv;

  /**
   * A custom widget type. The element with dialog_progress_bar must be this class or a subclass,
   * otherwise assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final CommonHorizontalProgressBar dialogProgressBar;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final Button dialogUpgradeNowBtn;

  public DialogCheckUpgradeLuxuryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseIv, @NonNull View dialogContentView,
      @NonNull TextView dialogCountTv, @NonNull TextView dialogMonthlyDepositBalanceTv,
      @NonNull TextView dialogMonthlyDepositTitleTv,
      @NonNull CommonHorizontalProgressBar dialogProgressBar, @NonNull TextView dialogTitleTv,
      @NonNull Button dialogUpgradeNowBtn) {
    this.rootView = rootView;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogContentView = dialogContentView;
    this.dialogCountTv = dialogCountTv;
    this.dialogMonthlyDepositBalanceTv = dialogMonthlyDepositBalanceTv;
    this.dialogMonthlyDepositTitleTv = dialogMonthlyDepositTitleTv;
    this.dialogProgressBar = dialogProgressBar;
    this.dialogTitleTv = dialogTitleTv;
    this.dialogUpgradeNowBtn = dialogUpgradeNowBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckUpgradeLuxuryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckUpgradeLuxuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; addView below does the attaching and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_upgrade_luxury, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckUpgradeLuxuryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: the first lookup that returns null decides which ID is
      // reported.
      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_content_view;
      View dialogContentView = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentView == null) {
        break missingId;
      }

      id = R.id.dialog_count_tv;
      TextView dialogCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountTv == null) {
        break missingId;
      }

      id = R.id.dialog_monthly_deposit_balance_tv;
      TextView dialogMonthlyDepositBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMonthlyDepositBalanceTv == null) {
        break missingId;
      }

      id = R.id.dialog_monthly_deposit_title_tv;
      TextView dialogMonthlyDepositTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMonthlyDepositTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_progress_bar;
      CommonHorizontalProgressBar dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_upgrade_now_btn;
      Button dialogUpgradeNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpgradeNowBtn == null) {
        break missingId;
      }

      // All eight views exist at this point; the cast still fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogCheckUpgradeLuxuryBinding((ConstraintLayout) rootView, dialogCloseIv,
          dialogContentView, dialogCountTv, dialogMonthlyDepositBalanceTv,
          dialogMonthlyDepositTitleTv, dialogProgressBar, dialogTitleTv, dialogUpgradeNowBtn);
    }
    // Example: if every view up to dialog_title_tv is found but dialog_upgrade_now_btn is not, id
    // is R.id.dialog_upgrade_now_btn and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
