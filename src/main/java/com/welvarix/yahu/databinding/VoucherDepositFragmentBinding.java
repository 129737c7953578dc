/*
 * Gives typed access to the children of the voucher_deposit_fragment layout, whose top view is a
 * LinearLayout. inflate builds the tree and always goes through bind. bind looks up twelve child
 * views by id in a fixed order and builds the holder only when all of them exist. A missing view
 * stops the lookup at that point and raises a NullPointerException naming its resource.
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

public final class VoucherDepositFragmentBinding implements ViewBinding {
  
  public final LinearLayout root;
  
  /**
   * Field names here differ from the ids: cancelButton comes from R.id.cancel and submitButton
   * from R.id.submit.
   */
  public final Button cancelButton;
  
  public final ImageView receiptDelete;
  
  public final ImageView receiptImg;
  
  public final TextView receiptTv;
  
  public final Button submitButton;
  
  public final TextView successfulWithdrawalArrivalTimeReminderTv;
  
  public final TextView successfulWithdrawalTv1;
  
  public final TextView tvTag01;
  
  public final TextView tvTag02;
  
  public final ImageView waterDelete;
  
  public final ImageView waterImg;
  
  public final TextView waterTv;
  
  public VoucherDepositFragmentBinding(LinearLayout root, Button cancelButton,
      ImageView receiptDelete, ImageView receiptImg, TextView receiptTv, Button submitButton,
      TextView successfulWithdrawalArrivalTimeReminderTv, TextView successfulWithdrawalTv1,
      TextView tvTag01, TextView tvTag02, ImageView waterDelete, ImageView waterImg,
      TextView waterTv) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.receiptDelete = receiptDelete;
    this.receiptImg = receiptImg;
    this.receiptTv = receiptTv;
    this.submitButton = submitButton;
    this.successfulWithdrawalArrivalTimeReminderTv = successfulWithdrawalArrivalTimeReminderTv;
    this.successfulWithdrawalTv1 = successfulWithdrawalTv1;
    this.tvTag01 = tvTag01;
    this.tvTag02 = tvTag02;
    this.waterDelete = waterDelete;
    this.waterImg = waterImg;
    this.waterTv = waterTv;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
  
  @NonNull
  public static VoucherDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static VoucherDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand, not through inflate, makes root the inflated LinearLayout itself rather
    // than the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.voucher_deposit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static VoucherDepositFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups matters only for reporting: if several views are missing, the message
    // names the first one in this sequence, starting with R.id.cancel.
    missingId: {
      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.receipt_delete;
      ImageView receiptDelete = ViewBindings.findChildViewById(rootView, id);
      if (receiptDelete == null) {
        break missingId;
      }

      id = R.id.receipt_img;
      ImageView receiptImg = ViewBindings.findChildViewById(rootView, id);
      if (receiptImg == null) {
        break missingId;
      }

      id = R.id.receipt_tv;
      TextView receiptTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.successful_withdrawal_arrival_time_reminder_tv;
      TextView successfulWithdrawalArrivalTimeReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (successfulWithdrawalArrivalTimeReminderTv == null) {
        break missingId;
      }

      id = R.id.successful_withdrawal_tv1;
      TextView successfulWithdrawalTv1 = ViewBindings.findChildViewById(rootView, id);
      if (successfulWithdrawalTv1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_01;
      TextView tvTag01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag01 == null) {
        break missingId;
      }

      id = R.id.tv_tag_02;
      TextView tvTag02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag02 == null) {
        break missingId;
      }

      id = R.id.water_delete;
      ImageView waterDelete = ViewBindings.findChildViewById(rootView, id);
      if (waterDelete == null) {
        break missingId;
      }

      id = R.id.water_img;
      ImageView waterImg = ViewBindings.findChildViewById(rootView, id);
      if (waterImg == null) {
        break missingId;
      }

      id = R.id.water_tv;
      TextView waterTv = ViewBindings.findChildViewById(rootView, id);
      if (waterTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VoucherDepositFragmentBinding((LinearLayout) rootView, cancelButton,
          receiptDelete, receiptImg, receiptTv, submitButton,
          successfulWithdrawalArrivalTimeReminderTv, successfulWithdrawalTv1, tvTag01, tvTag02,
          waterDelete, waterImg, waterTv);
    }
    // id still holds the value from the failed step, so the resource name identifies exactly which
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
