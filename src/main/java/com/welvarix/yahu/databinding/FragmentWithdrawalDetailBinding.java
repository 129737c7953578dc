/*
 * Gives typed access to the views of the withdrawal detail layout, each found once when the holder
 * is built so callers never look them up by id again. Both inflate overloads build the view tree
 * from R.layout.fragment_withdrawal_detail and hand its root to bind. bind searches for each child
 * id in a fixed order and constructs the holder only when all of them are present. The first id
 * not found stops the search and is reported by its resource name in a NullPointerException. The
 * root must be a NestedScrollView, and the queue tip section is wrapped in its own
 * LayoutWithdrawalQueueTipBinding rather than kept as a plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * Every field is final and set only by the constructor, so a holder stays tied to the one view
 * tree it was built from and cannot be re-pointed at another.
 */
public final class FragmentWithdrawalDetailBinding implements ViewBinding {
  /**
   * Top of the tree, handed back by getRoot; every other view field refers to a view found below
   * it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View aliDivider;

  @NonNull
  public final Button btnConfirmReceived;

  @NonNull
  public final Button btnNotReceivedContactCsOrProcess;

  @NonNull
  public final View centerPlaceView;

  @NonNull
  public final ConstraintLayout ctlAlipayInfo;

  @NonNull
  public final ConstraintLayout ctlBankInformation;

  @NonNull
  public final ConstraintLayout ctlOrderSeparate;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView ivAlipayReceiveQrcode;

  @NonNull
  public final ImageView ivWithdrawalProgress;

  /**
   * Only the view is bound here; nothing in this class gives it a layout manager or adapter, so it
   * lays out no rows until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvSeparateAmount;

  @NonNull
  public final View topPlaceView;

  @NonNull
  public final TextView tvAlipayReceiveNameTitle;

  @NonNull
  public final TextView tvAlipayReceiveNameValue;

  @NonNull
  public final TextView tvAlipayReceiveTypeTitle;

  @NonNull
  public final TextView tvAlipayReceiveTypeValue;

  @NonNull
  public final TextView tvBankDetailTitle;

  @NonNull
  public final TextView tvBankNameTitle;

  @NonNull
  public final TextView tvBankNameValue;

  @NonNull
  public final TextView tvConfirmReceiveTip;

  @NonNull
  public final TextView tvCreateTimeTitle;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvExceptAmountCopy;

  @NonNull
  public final TextView tvExceptAmountTitle;

  @NonNull
  public final TextView tvExceptAmountValue;

  @NonNull
  public final TextView tvOrderCountdownTime;

  @NonNull
  public final TextView tvOrderNumberCopy;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvOrderNumberValue;

  @NonNull
  public final TextView tvOrderSeparateTip;

  @NonNull
  public final TextView tvOrderSeparateTitle;

  @NonNull
  public final TextView tvOrderStatusProcess;

  @NonNull
  public final TextView tvOrderStatusTips;

  @NonNull
  public final TextView tvOrderStatusTips2;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvReceiveBankAccountTitle;

  @NonNull
  public final TextView tvReceiveBankAccountValue;

  @NonNull
  public final TextView tvReceiveBankNumberTitle;

  @NonNull
  public final TextView tvReceiveBankNumberValue;

  @NonNull
  public final TextView tvReceiveInformation;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTitle;

  @NonNull
  public final TextView tvWithdrawalType;

  /**
   * A nested binding rather than a View: bind wraps the view found under
   * R.id.withdrawal_queue_tip, so the tip's inner views are reached through this object instead of
   * by id.
   */
  @NonNull
  public final LayoutWithdrawalQueueTipBinding withdrawalQueueTip;

  public FragmentWithdrawalDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull View aliDivider, @NonNull Button btnConfirmReceived,
      @NonNull Button btnNotReceivedContactCsOrProcess, @NonNull View centerPlaceView,
      @NonNull ConstraintLayout ctlAlipayInfo, @NonNull ConstraintLayout ctlBankInformation,
      @NonNull ConstraintLayout ctlOrderSeparate, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull ImageView ivAlipayReceiveQrcode,
      @NonNull ImageView ivWithdrawalProgress, @NonNull RecyclerView rvSeparateAmount,
      @NonNull View topPlaceView, @NonNull TextView tvAlipayReceiveNameTitle,
      @NonNull TextView tvAlipayReceiveNameValue, @NonNull TextView tvAlipayReceiveTypeTitle,
      @NonNull TextView tvAlipayReceiveTypeValue, @NonNull TextView tvBankDetailTitle,
      @NonNull TextView tvBankNameTitle, @NonNull TextView tvBankNameValue,
      @NonNull TextView tvConfirmReceiveTip, @NonNull TextView tvCreateTimeTitle,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvExceptAmountCopy,
      @NonNull TextView tvExceptAmountTitle, @NonNull TextView tvExceptAmountValue,
      @NonNull TextView tvOrderCountdownTime, @NonNull TextView tvOrderNumberCopy,
      @NonNull TextView tvOrderNumberTitle, @NonNull TextView tvOrderNumberValue,
      @NonNull TextView tvOrderSeparateTip, @NonNull TextView tvOrderSeparateTitle,
      @NonNull TextView tvOrderStatusProcess, @NonNull TextView tvOrderStatusTips,
      @NonNull TextView tvOrderStatusTips2, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvReceiveBankAccountTitle, @NonNull TextView tvReceiveBankAccountValue,
      @NonNull TextView tvReceiveBankNumberTitle, @NonNull TextView tvReceiveBankNumberValue,
      @NonNull TextView tvReceiveInformation, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountTitle, @NonNull TextView tvWithdrawalType,
      @NonNull LayoutWithdrawalQueueTipBinding withdrawalQueueTip) {
    this.rootView = rootView;
    this.aliDivider = aliDivider;
    this.btnConfirmReceived = btnConfirmReceived;
    this.btnNotReceivedContactCsOrProcess = btnNotReceivedContactCsOrProcess;
    this.centerPlaceView = centerPlaceView;
    this.ctlAlipayInfo = ctlAlipayInfo;
    this.ctlBankInformation = ctlBankInformation;
    this.ctlOrderSeparate = ctlOrderSeparate;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ivAlipayReceiveQrcode = ivAlipayReceiveQrcode;
    this.ivWithdrawalProgress = ivWithdrawalProgress;
    this.rvSeparateAmount = rvSeparateAmount;
    this.topPlaceView = topPlaceView;
    this.tvAlipayReceiveNameTitle = tvAlipayReceiveNameTitle;
    this.tvAlipayReceiveNameValue = tvAlipayReceiveNameValue;
    this.tvAlipayReceiveTypeTitle = tvAlipayReceiveTypeTitle;
    this.tvAlipayReceiveTypeValue = tvAlipayReceiveTypeValue;
    this.tvBankDetailTitle = tvBankDetailTitle;
    this.tvBankNameTitle = tvBankNameTitle;
    this.tvBankNameValue = tvBankNameValue;
    this.tvConfirmReceiveTip = tvConfirmReceiveTip;
    this.tvCreateTimeTitle = tvCreateTimeTitle;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvExceptAmountCopy = tvExceptAmountCopy;
    this.tvExceptAmountTitle = tvExceptAmountTitle;
    this.tvExceptAmountValue = tvExceptAmountValue;
    this.tvOrderCountdownTime = tvOrderCountdownTime;
    this.tvOrderNumberCopy = tvOrderNumberCopy;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvOrderNumberValue = tvOrderNumberValue;
    this.tvOrderSeparateTip = tvOrderSeparateTip;
    this.tvOrderSeparateTitle = tvOrderSeparateTitle;
    this.tvOrderStatusProcess = tvOrderStatusProcess;
    this.tvOrderStatusTips = tvOrderStatusTips;
    this.tvOrderStatusTips2 = tvOrderStatusTips2;
    this.tvOrderTitle = tvOrderTitle;
    this.tvReceiveBankAccountTitle = tvReceiveBankAccountTitle;
    this.tvReceiveBankAccountValue = tvReceiveBankAccountValue;
    this.tvReceiveBankNumberTitle = tvReceiveBankNumberTitle;
    this.tvReceiveBankNumberValue = tvReceiveBankNumberValue;
    this.tvReceiveInformation = tvReceiveInformation;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
    this.tvWithdrawalType = tvWithdrawalType;
    this.withdrawalQueueTip = withdrawalQueueTip;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout_ attributes have no parent to build
   * LayoutParams from and are dropped; the three-argument form keeps them when the container is
   * known.
   */
  @NonNull
  public static FragmentWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the view is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build LayoutParams of the parent's kind, but always
    // with attachToRoot false, so this call returns the inflated root itself rather than the
    // parent and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_withdrawal_detail, parent, false);
    if (attachToParent) {
      // addView(View) keeps the LayoutParams already set on root during inflation, so the layout
      // attributes survive attachment.
      parent.addView(root);
    }
    // Lookups run after attachment, so if a view is missing, bind throws while root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry this layout's ids. It builds the holder only when
   * every lookup below succeeds, so no partially filled holder is ever returned.
   */
  @NonNull
  public static FragmentWithdrawalDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message below.
    int id;
    // Each break leaves the whole block for the error path; reaching the return at the block's end
    // is the only way out that yields a holder.
    missingId: {
      id = R.id.ali_divider;
      // findChildViewById returns null when no view below rootView carries the id; its generic
      // result takes the type of the variable it is assigned to.
      View aliDivider = ViewBindings.findChildViewById(rootView, id);
      if (aliDivider == null) {
        break missingId;
      }

      id = R.id.btn_confirm_received;
      // The result is cast to Button on assignment, so a view with this id but of another type
      // fails with ClassCastException, not the missing-view error.
      Button btnConfirmReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReceived == null) {
        break missingId;
      }

      id = R.id.btn_not_received_contact_cs_or_process;
      Button btnNotReceivedContactCsOrProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReceivedContactCsOrProcess == null) {
        break missingId;
      }

      id = R.id.center_place_view;
      View centerPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (centerPlaceView == null) {
        break missingId;
      }

      id = R.id.ctl_alipay_info;
      ConstraintLayout ctlAlipayInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctlAlipayInfo == null) {
        break missingId;
      }

      id = R.id.ctl_bank_information;
      ConstraintLayout ctlBankInformation = ViewBindings.findChildViewById(rootView, id);
      if (ctlBankInformation == null) {
        break missingId;
      }

      id = R.id.ctl_order_separate;
      ConstraintLayout ctlOrderSeparate = ViewBindings.findChildViewById(rootView, id);
      if (ctlOrderSeparate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names: if both divider2 and
      // tv_order_title are absent, the search stops here and the message names divider2.
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.iv_alipay_receive_qrcode;
      ImageView ivAlipayReceiveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayReceiveQrcode == null) {
        break missingId;
      }

      id = R.id.iv_withdrawal_progress;
      ImageView ivWithdrawalProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawalProgress == null) {
        break missingId;
      }

      id = R.id.rv_separate_amount;
      RecyclerView rvSeparateAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvSeparateAmount == null) {
        break missingId;
      }

      id = R.id.top_place_view;
      View topPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceView == null) {
        break missingId;
      }

      id = R.id.tv_alipay_receive_name_title;
      TextView tvAlipayReceiveNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayReceiveNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_alipay_receive_name_value;
      TextView tvAlipayReceiveNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayReceiveNameValue == null) {
        break missingId;
      }

      id = R.id.tv_alipay_receive_type_title;
      TextView tvAlipayReceiveTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayReceiveTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_alipay_receive_type_value;
      TextView tvAlipayReceiveTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayReceiveTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_detail_title;
      TextView tvBankDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_title;
      TextView tvBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_value;
      TextView tvBankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive_tip;
      TextView tvConfirmReceiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceiveTip == null) {
        break missingId;
      }

      id = R.id.tv_create_time_title;
      TextView tvCreateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_time_value;
      TextView tvCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_except_amount_copy;
      TextView tvExceptAmountCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptAmountCopy == null) {
        break missingId;
      }

      id = R.id.tv_except_amount_title;
      TextView tvExceptAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_except_amount_value;
      TextView tvExceptAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_order_countdown_time;
      TextView tvOrderCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_order_number_copy;
      TextView tvOrderNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_number_title;
      TextView tvOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_number_value;
      TextView tvOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_order_separate_tip;
      TextView tvOrderSeparateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSeparateTip == null) {
        break missingId;
      }

      id = R.id.tv_order_separate_title;
      TextView tvOrderSeparateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSeparateTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_status_process;
      TextView tvOrderStatusProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusProcess == null) {
        break missingId;
      }

      id = R.id.tv_order_status_tips;
      TextView tvOrderStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_order_status_tips2;
      TextView tvOrderStatusTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTips2 == null) {
        break missingId;
      }

      // Checks run in alphabetical order of the id names; a new check compiles anywhere in the
      // sequence, but its place decides which id is reported when several are missing.
      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_bank_account_title;
      TextView tvReceiveBankAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBankAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_bank_account_value;
      TextView tvReceiveBankAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBankAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_bank_number_title;
      TextView tvReceiveBankNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBankNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_bank_number_value;
      TextView tvReceiveBankNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBankNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_information;
      TextView tvReceiveInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveInformation == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_title;
      TextView tvTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_type;
      TextView tvWithdrawalType = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalType == null) {
        break missingId;
      }

      id = R.id.withdrawal_queue_tip;
      // Looked up as a plain View because only the nested binding below needs it; its concrete
      // type is left to that class.
      View withdrawalQueueTip = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalQueueTip == null) {
        break missingId;
      }
      // Anything thrown by LayoutWithdrawalQueueTipBinding.bind is not caught here and leaves this
      // method unchanged.
      LayoutWithdrawalQueueTipBinding withdrawalQueueTipBinding = LayoutWithdrawalQueueTipBinding.bind(withdrawalQueueTip);

      // The cast runs only after every lookup has passed, so a root that is not a NestedScrollView
      // fails with ClassCastException even when all ids are present.
      return new FragmentWithdrawalDetailBinding((NestedScrollView) rootView, aliDivider,
          btnConfirmReceived, btnNotReceivedContactCsOrProcess, centerPlaceView, ctlAlipayInfo,
          ctlBankInformation, ctlOrderSeparate, divider, divider2, divider3, divider4,
          ivAlipayReceiveQrcode, ivWithdrawalProgress, rvSeparateAmount, topPlaceView,
          tvAlipayReceiveNameTitle, tvAlipayReceiveNameValue, tvAlipayReceiveTypeTitle,
          tvAlipayReceiveTypeValue, tvBankDetailTitle, tvBankNameTitle, tvBankNameValue,
          tvConfirmReceiveTip, tvCreateTimeTitle, tvCreateTimeValue, tvExceptAmountCopy,
          tvExceptAmountTitle, tvExceptAmountValue, tvOrderCountdownTime, tvOrderNumberCopy,
          tvOrderNumberTitle, tvOrderNumberValue, tvOrderSeparateTip, tvOrderSeparateTitle,
          tvOrderStatusProcess, tvOrderStatusTips, tvOrderStatusTips2, tvOrderTitle,
          tvReceiveBankAccountTitle, tvReceiveBankAccountValue, tvReceiveBankNumberTitle,
          tvReceiveBankNumberValue, tvReceiveInformation, tvTotalAmount, tvTotalAmountTitle,
          tvWithdrawalType, withdrawalQueueTipBinding);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, such as one ending in id/divider3, which can be matched against the
    // layout directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so code catching that type also catches
    // a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
