/*
 * Holds typed references to the views of the fragment_deposit_c2c_third_order layout, so a screen
 * can reach them without looking each one up. inflate builds the view tree and passes its root to
 * bind. bind finds each child by id in field order; it then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Once built, the binding
 * holds only the views it found and keeps no other state.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositStepBarView;
import com.welvarix.yahu.R;

/**
 * View binding of fragment_deposit_c2c_third_order (written from its callers: the views they use).
 */
public final class FragmentDepositC2cThirdOrderBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts whatever view it is given to LinearLayout to
   * fill this field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Of the app's own step-bar type; bind finds it with the same generic lookup as the platform
   * views, the type coming from the field.
   */
  @NonNull
  public final DepositStepBarView stepBar;

  /**
   * Container of the countdown, whose text is tvCountdown; layoutExpired is a separate container
   * with no text view of its own in this binding.
   */
  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final LinearLayout layoutExpired;

  /**
   * Pay-amount group: tvPayAmount with btnCopyPayAmount, then tvAmount with btnCopyAmount. Each
   * copy control is typed TextView, not Button, so code using it gets only TextView methods.
   */
  @NonNull
  public final LinearLayout layoutPayAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView btnCopyPayAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView btnCopyAmount;

  /**
   * Account-info group: recharge method, recharge account and account order id each pair a text
   * with a copy control. The owner row, layoutAccountOwner with tvAccountOwner, has no copy
   * control.
   */
  @NonNull
  public final LinearLayout layoutAccountInfo;

  @NonNull
  public final TextView tvRechargeMethod;

  @NonNull
  public final TextView btnCopyRechargeMethod;

  @NonNull
  public final TextView tvRechargeAccount;

  @NonNull
  public final TextView btnCopyRechargeAccount;

  @NonNull
  public final TextView tvAccountOrderId;

  @NonNull
  public final TextView btnCopyAccountOrderId;

  @NonNull
  public final LinearLayout layoutAccountOwner;

  @NonNull
  public final TextView tvAccountOwner;

  /**
   * Declared as a bare View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View accountInfoExpiredMask;

  /**
   * Bank-transfer group: tvAccountName has no copy control, while owner, number, name and order id
   * each pair with one.
   */
  @NonNull
  public final LinearLayout layoutBankTransfer;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBankOwner;

  @NonNull
  public final TextView btnCopyBankOwner;

  @NonNull
  public final TextView tvBankNum;

  @NonNull
  public final TextView btnCopyBankNum;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView btnCopyBankName;

  /**
   * Separate from tvAccountOrderId and tvQrOrderId: each group has its own order-id view and copy
   * control, so setting one leaves the others as they were.
   */
  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView btnCopyOrderId;

  /**
   * Containers only; of the two, only layoutTransferWarning has a bound text view,
   * tvTransferWarning.
   */
  @NonNull
  public final LinearLayout layoutBankNotice;

  @NonNull
  public final LinearLayout layoutTransferWarning;

  @NonNull
  public final TextView tvTransferWarning;

  /**
   * QR-pay group: payee name, order id and the bank number inside layoutQrBankNum each pair a text
   * with a copy control.
   */
  @NonNull
  public final LinearLayout layoutQrPay;

  @NonNull
  public final TextView tvQrPayeeName;

  @NonNull
  public final TextView btnCopyQrPayeeName;

  @NonNull
  public final TextView tvQrOrderId;

  @NonNull
  public final TextView btnCopyQrOrderId;

  @NonNull
  public final LinearLayout layoutQrBankNum;

  @NonNull
  public final TextView tvQrBankNum;

  @NonNull
  public final TextView btnCopyQrBankNum;

  /**
   * The only FrameLayout field; the QR image is ivQrCode, and qrCodeExpiredMask is again a bare
   * View that accepts any view type.
   */
  @NonNull
  public final FrameLayout layoutQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final View qrCodeExpiredMask;

  @NonNull
  public final TextView btnSaveQrCode;

  @NonNull
  public final TextView tvQrPayNotice;

  /**
   * Closing controls of the screen, all typed TextView like the copy controls.
   */
  @NonNull
  public final TextView tvConfirmTip;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancelOrder;

  /**
   * Private, so a binding can be had only through bind or inflate, which pass every view non-null.
   * The argument order must match the call at the end of bind. Since most arguments are TextView,
   * swapping two of them still compiles and silently fills the wrong fields.
   */
  private FragmentDepositC2cThirdOrderBinding(@NonNull LinearLayout rootView, @NonNull DepositStepBarView stepBar, @NonNull LinearLayout layoutCountdown, @NonNull TextView tvCountdown, @NonNull LinearLayout layoutExpired, @NonNull LinearLayout layoutPayAmount, @NonNull TextView tvPayAmount, @NonNull TextView btnCopyPayAmount, @NonNull TextView tvAmount, @NonNull TextView btnCopyAmount, @NonNull LinearLayout layoutAccountInfo, @NonNull TextView tvRechargeMethod, @NonNull TextView btnCopyRechargeMethod, @NonNull TextView tvRechargeAccount, @NonNull TextView btnCopyRechargeAccount, @NonNull TextView tvAccountOrderId, @NonNull TextView btnCopyAccountOrderId, @NonNull LinearLayout layoutAccountOwner, @NonNull TextView tvAccountOwner, @NonNull View accountInfoExpiredMask, @NonNull LinearLayout layoutBankTransfer, @NonNull TextView tvAccountName, @NonNull TextView tvBankOwner, @NonNull TextView btnCopyBankOwner, @NonNull TextView tvBankNum, @NonNull TextView btnCopyBankNum, @NonNull TextView tvBankName, @NonNull TextView btnCopyBankName, @NonNull TextView tvOrderId, @NonNull TextView btnCopyOrderId, @NonNull LinearLayout layoutBankNotice, @NonNull LinearLayout layoutTransferWarning, @NonNull TextView tvTransferWarning, @NonNull LinearLayout layoutQrPay, @NonNull TextView tvQrPayeeName, @NonNull TextView btnCopyQrPayeeName, @NonNull TextView tvQrOrderId, @NonNull TextView btnCopyQrOrderId, @NonNull LinearLayout layoutQrBankNum, @NonNull TextView tvQrBankNum, @NonNull TextView btnCopyQrBankNum, @NonNull FrameLayout layoutQrCode, @NonNull ImageView ivQrCode, @NonNull View qrCodeExpiredMask, @NonNull TextView btnSaveQrCode, @NonNull TextView tvQrPayNotice, @NonNull TextView tvConfirmTip, @NonNull TextView btnConfirm, @NonNull TextView btnCancelOrder) {
    this.rootView = rootView;
    this.stepBar = stepBar;
    this.layoutCountdown = layoutCountdown;
    this.tvCountdown = tvCountdown;
    this.layoutExpired = layoutExpired;
    this.layoutPayAmount = layoutPayAmount;
    this.tvPayAmount = tvPayAmount;
    this.btnCopyPayAmount = btnCopyPayAmount;
    this.tvAmount = tvAmount;
    this.btnCopyAmount = btnCopyAmount;
    this.layoutAccountInfo = layoutAccountInfo;
    this.tvRechargeMethod = tvRechargeMethod;
    this.btnCopyRechargeMethod = btnCopyRechargeMethod;
    this.tvRechargeAccount = tvRechargeAccount;
    this.btnCopyRechargeAccount = btnCopyRechargeAccount;
    this.tvAccountOrderId = tvAccountOrderId;
    this.btnCopyAccountOrderId = btnCopyAccountOrderId;
    this.layoutAccountOwner = layoutAccountOwner;
    this.tvAccountOwner = tvAccountOwner;
    this.accountInfoExpiredMask = accountInfoExpiredMask;
    this.layoutBankTransfer = layoutBankTransfer;
    this.tvAccountName = tvAccountName;
    this.tvBankOwner = tvBankOwner;
    this.btnCopyBankOwner = btnCopyBankOwner;
    this.tvBankNum = tvBankNum;
    this.btnCopyBankNum = btnCopyBankNum;
    this.tvBankName = tvBankName;
    this.btnCopyBankName = btnCopyBankName;
    this.tvOrderId = tvOrderId;
    this.btnCopyOrderId = btnCopyOrderId;
    this.layoutBankNotice = layoutBankNotice;
    this.layoutTransferWarning = layoutTransferWarning;
    this.tvTransferWarning = tvTransferWarning;
    this.layoutQrPay = layoutQrPay;
    this.tvQrPayeeName = tvQrPayeeName;
    this.btnCopyQrPayeeName = btnCopyQrPayeeName;
    this.tvQrOrderId = tvQrOrderId;
    this.btnCopyQrOrderId = btnCopyQrOrderId;
    this.layoutQrBankNum = layoutQrBankNum;
    this.tvQrBankNum = tvQrBankNum;
    this.btnCopyQrBankNum = btnCopyQrBankNum;
    this.layoutQrCode = layoutQrCode;
    this.ivQrCode = ivQrCode;
    this.qrCodeExpiredMask = qrCodeExpiredMask;
    this.btnSaveQrCode = btnSaveQrCode;
    this.tvQrPayNotice = tvQrPayNotice;
    this.tvConfirmTip = tvConfirmTip;
    this.btnConfirm = btnConfirm;
    this.btnCancelOrder = btnCancelOrder;
  }

  /**
   * Returns the LinearLayout that bind received; the return type narrows the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout attributes on the root are then not turned into layout params
   * until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentDepositC2cThirdOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositC2cThirdOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root rather than
    // the parent; attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragment_deposit_c2c_third_order, parent, false);
    // attachToParent true needs a non-null parent, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so attaching it to a parent first does not change which views
    // it finds.
    return bind(root);
  }

  /**
   * Works on any view tree that contains every id below, whether inflate built it or not; it
   * creates no views of its own.
   */
  @NonNull
  public static FragmentDepositC2cThirdOrderBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out to the throw that follows it, skipping the
    // constructor; only a run in which every lookup succeeds reaches the return inside.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both tv_bank_num
      // and btn_confirm were absent, the message would name only tv_bank_num.
      id = R.id.step_bar;
      // findChildViewById searches the views below rootView, not rootView itself, so a child may
      // sit inside any nested container.
      DepositStepBarView stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.layout_expired;
      LinearLayout layoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpired == null) {
        break missingId;
      }

      id = R.id.layout_pay_amount;
      LinearLayout layoutPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.btn_copy_pay_amount;
      TextView btnCopyPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.btn_copy_amount;
      TextView btnCopyAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAmount == null) {
        break missingId;
      }

      id = R.id.layout_account_info;
      LinearLayout layoutAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_recharge_method;
      TextView tvRechargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMethod == null) {
        break missingId;
      }

      id = R.id.btn_copy_recharge_method;
      TextView btnCopyRechargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRechargeMethod == null) {
        break missingId;
      }

      id = R.id.tv_recharge_account;
      TextView tvRechargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAccount == null) {
        break missingId;
      }

      id = R.id.btn_copy_recharge_account;
      TextView btnCopyRechargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRechargeAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_order_id;
      TextView tvAccountOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountOrderId == null) {
        break missingId;
      }

      id = R.id.btn_copy_account_order_id;
      TextView btnCopyAccountOrderId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAccountOrderId == null) {
        break missingId;
      }

      id = R.id.layout_account_owner;
      LinearLayout layoutAccountOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountOwner == null) {
        break missingId;
      }

      id = R.id.tv_account_owner;
      TextView tvAccountOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountOwner == null) {
        break missingId;
      }

      id = R.id.account_info_expired_mask;
      View accountInfoExpiredMask = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoExpiredMask == null) {
        break missingId;
      }

      // A null here means the bank-transfer container is absent, and none of the bank views after
      // it are looked up.
      id = R.id.layout_bank_transfer;
      LinearLayout layoutBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankTransfer == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bank_owner;
      TextView tvBankOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvBankOwner == null) {
        break missingId;
      }

      id = R.id.btn_copy_bank_owner;
      TextView btnCopyBankOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyBankOwner == null) {
        break missingId;
      }

      id = R.id.tv_bank_num;
      TextView tvBankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNum == null) {
        break missingId;
      }

      id = R.id.btn_copy_bank_num;
      TextView btnCopyBankNum = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyBankNum == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.btn_copy_bank_name;
      TextView btnCopyBankName = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyBankName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.btn_copy_order_id;
      TextView btnCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOrderId == null) {
        break missingId;
      }

      id = R.id.layout_bank_notice;
      LinearLayout layoutBankNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankNotice == null) {
        break missingId;
      }

      id = R.id.layout_transfer_warning;
      LinearLayout layoutTransferWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferWarning == null) {
        break missingId;
      }

      id = R.id.tv_transfer_warning;
      TextView tvTransferWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferWarning == null) {
        break missingId;
      }

      id = R.id.layout_qr_pay;
      LinearLayout layoutQrPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrPay == null) {
        break missingId;
      }

      id = R.id.tv_qr_payee_name;
      TextView tvQrPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPayeeName == null) {
        break missingId;
      }

      id = R.id.btn_copy_qr_payee_name;
      TextView btnCopyQrPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyQrPayeeName == null) {
        break missingId;
      }

      id = R.id.tv_qr_order_id;
      TextView tvQrOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvQrOrderId == null) {
        break missingId;
      }

      id = R.id.btn_copy_qr_order_id;
      TextView btnCopyQrOrderId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyQrOrderId == null) {
        break missingId;
      }

      id = R.id.layout_qr_bank_num;
      LinearLayout layoutQrBankNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrBankNum == null) {
        break missingId;
      }

      id = R.id.tv_qr_bank_num;
      TextView tvQrBankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQrBankNum == null) {
        break missingId;
      }

      id = R.id.btn_copy_qr_bank_num;
      TextView btnCopyQrBankNum = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyQrBankNum == null) {
        break missingId;
      }

      // The generic result is cast to FrameLayout on assignment. A view of another type under
      // layout_qr_code throws ClassCastException here, not the missing-view error.
      id = R.id.layout_qr_code;
      FrameLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_expired_mask;
      View qrCodeExpiredMask = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeExpiredMask == null) {
        break missingId;
      }

      id = R.id.btn_save_qr_code;
      TextView btnSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQrCode == null) {
        break missingId;
      }

      id = R.id.tv_qr_pay_notice;
      TextView tvQrPayNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPayNotice == null) {
        break missingId;
      }

      id = R.id.tv_confirm_tip;
      TextView tvConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      TextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view; the cast of rootView to LinearLayout
      // happens here, last.
      return new FragmentDepositC2cThirdOrderBinding((LinearLayout) rootView, stepBar, layoutCountdown, tvCountdown, layoutExpired, layoutPayAmount, tvPayAmount, btnCopyPayAmount, tvAmount, btnCopyAmount, layoutAccountInfo, tvRechargeMethod, btnCopyRechargeMethod, tvRechargeAccount, btnCopyRechargeAccount, tvAccountOrderId, btnCopyAccountOrderId, layoutAccountOwner, tvAccountOwner, accountInfoExpiredMask, layoutBankTransfer, tvAccountName, tvBankOwner, btnCopyBankOwner, tvBankNum, btnCopyBankNum, tvBankName, btnCopyBankName, tvOrderId, btnCopyOrderId, layoutBankNotice, layoutTransferWarning, tvTransferWarning, layoutQrPay, tvQrPayeeName, btnCopyQrPayeeName, tvQrOrderId, btnCopyQrOrderId, layoutQrBankNum, tvQrBankNum, btnCopyQrBankNum, layoutQrCode, ivQrCode, qrCodeExpiredMask, btnSaveQrCode, tvQrPayNotice, tvConfirmTip, btnConfirm, btnCancelOrder);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both bind and inflate see a layout that lacks a required view as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
