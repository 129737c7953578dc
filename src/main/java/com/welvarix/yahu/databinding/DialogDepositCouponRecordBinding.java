/*
 * Gives typed access to the views of the dialog_deposit_coupon_record layout under a
 * ConstraintLayout root: a confirm TextView, a close ImageView, a ProgressBar, a RecyclerView and
 * two more TextViews. inflate builds the tree and passes the root to bind. bind resolves the six
 * children by id and builds the binding, or throws naming the first id missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogDepositCouponRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * A platform ProgressBar; bind sets no visibility or progress on it, so it starts in whatever
   * state the layout declares.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind attaches no adapter or layout manager to this RecyclerView. A layout manager may come
   * from the XML; otherwise the list shows nothing until one is set.
   */
  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTitle;

  public DialogDepositCouponRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvEndTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rvRecords = rvRecords;
    this.tvEndTime = tvEndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositCouponRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositCouponRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. A true attachToParent then
    // adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deposit_coupon_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositCouponRecordBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks to the throw with id still set to that lookup's id. For example, if
    // only tv_end_time is missing, the four earlier lookups succeed and the message names
    // tv_end_time.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout, with all six children
      // present, fails with ClassCastException.
      return new DialogDepositCouponRecordBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          progressBar, rvRecords, tvEndTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
