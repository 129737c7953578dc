/*
 * Gives typed access to the views of the dialog_red_list_plan_buy layout: a confirm button, two
 * PlanPaymentSelectView options, two image views and two text views. Both inflate overloads end in
 * bind, which finds each required child by id. It either builds the binding or throws naming the
 * first id it could not find. All fields are final and set once, so a binding stays tied to one
 * view tree.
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

import com.welvarix.php.yahu.ui.module.redlist.buy.view.PlanPaymentSelectView;
import com.welvarix.yahu.R;

public final class DialogRedListPlanBuyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final PlanPaymentSelectView ctlFreeAccess;

  @NonNull
  public final PlanPaymentSelectView ctlPointConvert;

  @NonNull
  public final ImageView dialogCancelIv;

  @NonNull
  public final ImageView dialogTipIv;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTip;

  public DialogRedListPlanBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull PlanPaymentSelectView ctlFreeAccess, @NonNull PlanPaymentSelectView ctlPointConvert,
      @NonNull ImageView dialogCancelIv, @NonNull ImageView dialogTipIv,
      @NonNull TextView tvSelectTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ctlFreeAccess = ctlFreeAccess;
    this.ctlPointConvert = ctlPointConvert;
    this.dialogCancelIv = dialogCancelIv;
    this.dialogTipIv = dialogTipIv;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedListPlanBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedListPlanBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent only supplies layout params for root, and
    // attaching is done by hand below, so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_red_list_plan_buy, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedListPlanBuyBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so when a break leaves the block this holds
    // the first id that was not found. The step order decides which id is reported when several
    // are missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ctl_free_access;
      PlanPaymentSelectView ctlFreeAccess = ViewBindings.findChildViewById(rootView, id);
      if (ctlFreeAccess == null) {
        break missingId;
      }

      id = R.id.ctl_point_convert;
      PlanPaymentSelectView ctlPointConvert = ViewBindings.findChildViewById(rootView, id);
      if (ctlPointConvert == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_iv;
      ImageView dialogCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelIv == null) {
        break missingId;
      }

      id = R.id.dialog_tip_iv;
      ImageView dialogTipIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipIv == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; another root type fails here
      // with ClassCastException instead.
      return new DialogRedListPlanBuyBinding((LinearLayout) rootView, btnConfirm, ctlFreeAccess,
          ctlPointConvert, dialogCancelIv, dialogTipIv, tvSelectTitle, tvTip);
    }
    // Reached only via a break. If ctl_free_access is absent, id still holds R.id.ctl_free_access
    // and the message ends with its name, of the form package:id/ctl_free_access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
