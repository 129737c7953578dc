/*
 * Binds the dialog_red_list_plan_convert_times layout to typed fields: cancel and confirm buttons,
 * a tip image, and balance and tip text views. Callers go through inflate or bind. bind checks
 * every child in turn and never builds a partial binding.
 */
package com.welvarix.yahu.databinding;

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

import com.welvarix.yahu.R;

public final class DialogRedListPlanConvertTimesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView dialogTipIv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTip;

  public DialogRedListPlanConvertTimesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull ImageView dialogTipIv,
      @NonNull TextView tvBalance, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dialogTipIv = dialogTipIv;
    this.tvBalance = tvBalance;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedListPlanConvertTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached; bind
    // still runs on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedListPlanConvertTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned root is always the layout's
    // root. Parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_red_list_plan_convert_times, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedListPlanConvertTimesBinding bind(@NonNull View rootView) {
    // Holds the id under lookup. After a break it is the id of the first missing view, checked in
    // the order btn_cancel, btn_confirm, dialog_tip_iv, tv_balance, tv_tip.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_tip_iv;
      ImageView dialogTipIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipIv == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView must be a LinearLayout for the
      // cast.
      return new DialogRedListPlanConvertTimesBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, dialogTipIv, tvBalance, tvTip);
    }
    // getResourceName turns the int id into a readable name, so a missing tv_balance yields a
    // message ending in package:id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
