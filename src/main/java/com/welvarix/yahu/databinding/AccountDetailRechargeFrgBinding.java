/*
 * Binds the views of R.layout.account_detail_recharge_frg into one object of final fields, so
 * callers reach each widget without their own findViewById calls. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up every required child by id in a fixed order, wraps
 * the v_status child through AccountCzStatusIngLayoutBinding.bind and passes everything to the
 * constructor. A binding is built only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, which
 * does no checks of its own.
 */
public final class AccountDetailRechargeFrgBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind fills it and rootLayout from casts of the
   * same view, so both fields hold one object.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnUnUse;

  /**
   * Not found by an id lookup: bind sets it by casting the root, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  /**
   * This and the next three fields are ConstraintLayout Groups, so setting their visibility also
   * changes the views they reference.
   */
  @NonNull
  public final Group groupFee;

  @NonNull
  public final Group groupGift;

  @NonNull
  public final Group groupStatus;

  @NonNull
  public final Group groupSuc;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAccountMain;

  @NonNull
  public final TextView tvAccountMainTag;

  @NonNull
  public final TextView tvAmountDetail;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTag;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeTag;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftAmountTag;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvInTimeTag;

  @NonNull
  public final TextView tvLastAmount;

  @NonNull
  public final TextView tvLastAmountTag;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTag;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTag;

  @NonNull
  public final TextView tvResultDetail;

  @NonNull
  public final TextView tvScOnline;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipTag;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTag;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final View vLineTop;

  /**
   * Nested binding built from the child with id v_status; that child is not kept as a field of its
   * own, only this wrapper.
   */
  @NonNull
  public final AccountCzStatusIngLayoutBinding statusIng;

  /**
   * Filled from id v_status_line and held as a TextView, so that child must be a TextView or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView tvStatusLine;

  public AccountDetailRechargeFrgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnUnUse, @NonNull SwipeRefreshLayout rootLayout, @NonNull Group groupFee,
      @NonNull Group groupGift, @NonNull Group groupStatus, @NonNull Group groupSuc,
      @NonNull ImageView ivTag, @NonNull TextView tvAccountMain, @NonNull TextView tvAccountMainTag,
      @NonNull TextView tvAmountDetail, @NonNull TextView tvCopy, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeTag, @NonNull TextView tvFee, @NonNull TextView tvFeeTag,
      @NonNull TextView tvGiftAmount, @NonNull TextView tvGiftAmountTag, @NonNull TextView tvInTime,
      @NonNull TextView tvInTimeTag, @NonNull TextView tvLastAmount,
      @NonNull TextView tvLastAmountTag, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNoTag, @NonNull TextView tvPay, @NonNull TextView tvPayTag,
      @NonNull TextView tvResultDetail, @NonNull TextView tvScOnline, @NonNull TextView tvTip,
      @NonNull TextView tvTipTag, @NonNull TextView tvType, @NonNull TextView tvTypeTag,
      @NonNull TextView tvTypeTitle, @NonNull View vLineTop,
      @NonNull AccountCzStatusIngLayoutBinding statusIng, @NonNull TextView tvStatusLine) {
    this.rootView = rootView;
    this.btnUnUse = btnUnUse;
    this.rootLayout = rootLayout;
    this.groupFee = groupFee;
    this.groupGift = groupGift;
    this.groupStatus = groupStatus;
    this.groupSuc = groupSuc;
    this.ivTag = ivTag;
    this.tvAccountMain = tvAccountMain;
    this.tvAccountMainTag = tvAccountMainTag;
    this.tvAmountDetail = tvAmountDetail;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTag = tvCreateTimeTag;
    this.tvFee = tvFee;
    this.tvFeeTag = tvFeeTag;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftAmountTag = tvGiftAmountTag;
    this.tvInTime = tvInTime;
    this.tvInTimeTag = tvInTimeTag;
    this.tvLastAmount = tvLastAmount;
    this.tvLastAmountTag = tvLastAmountTag;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTag = tvOrderNoTag;
    this.tvPay = tvPay;
    this.tvPayTag = tvPayTag;
    this.tvResultDetail = tvResultDetail;
    this.tvScOnline = tvScOnline;
    this.tvTip = tvTip;
    this.tvTipTag = tvTipTag;
    this.tvType = tvType;
    this.tvTypeTag = tvTypeTag;
    this.tvTypeTitle = tvTypeTitle;
    this.vLineTop = vLineTop;
    this.statusIng = statusIng;
    this.tvStatusLine = tvStatusLine;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailRechargeFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailRechargeFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching was asked for keeps the return value the layout's own
    // root. With true, LayoutInflater would return the parent and bind would search the wrong
    // tree. parent here only supplies layout params.
    View root = inflater.inflate(R.layout.account_detail_recharge_frg, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailRechargeFrgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful path returns from inside this labeled block, so reaching the code after it
    // means a lookup returned null and id still holds that lookup's id.
    missingId: {
      id = R.id.btn_un_use;
      // findChildViewById searches below rootView and is generic. A view found under this id but
      // of another type fails with ClassCastException, not with the missing-id exception.
      Button btnUnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUnUse == null) {
        break missingId;
      }

      // This cast runs after the btn_un_use lookup, so when the button is missing, a root of the
      // wrong type reports the missing id instead of a ClassCastException.
      SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) rootView;

      id = R.id.group_fee;
      Group groupFee = ViewBindings.findChildViewById(rootView, id);
      if (groupFee == null) {
        break missingId;
      }

      id = R.id.group_gift;
      Group groupGift = ViewBindings.findChildViewById(rootView, id);
      if (groupGift == null) {
        break missingId;
      }

      id = R.id.group_status;
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.group_suc;
      Group groupSuc = ViewBindings.findChildViewById(rootView, id);
      if (groupSuc == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_account_main;
      TextView tvAccountMain = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMain == null) {
        break missingId;
      }

      id = R.id.tv_account_main_tag;
      TextView tvAccountMainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMainTag == null) {
        break missingId;
      }

      id = R.id.tv_amount_detail;
      TextView tvAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDetail == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_tag;
      TextView tvCreateTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_tag;
      TextView tvFeeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTag == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount_tag;
      TextView tvGiftAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_in_time;
      TextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tv_in_time_tag;
      TextView tvInTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_last_amount;
      TextView tvLastAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAmount == null) {
        break missingId;
      }

      id = R.id.tv_last_amount_tag;
      TextView tvLastAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_tag;
      TextView tvOrderNoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoTag == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_tag;
      TextView tvPayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTag == null) {
        break missingId;
      }

      id = R.id.tv_result_detail;
      TextView tvResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDetail == null) {
        break missingId;
      }

      id = R.id.tv_sc_online;
      TextView tvScOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvScOnline == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_tag;
      TextView tvTipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_tag;
      TextView tvTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.v_status;
      // Found as a plain View and only then handed to the nested binding, which does its own
      // lookups inside it.
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method, before v_status_line is
      // checked.
      AccountCzStatusIngLayoutBinding statusIng = AccountCzStatusIngLayoutBinding.bind(vStatus);

      id = R.id.v_status_line;
      TextView tvStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so this argument and rootLayout are the
      // same object.
      return new AccountDetailRechargeFrgBinding((SwipeRefreshLayout) rootView, btnUnUse,
          rootLayout, groupFee, groupGift, groupStatus, groupSuc, ivTag, tvAccountMain,
          tvAccountMainTag, tvAmountDetail, tvCopy, tvCreateTime, tvCreateTimeTag, tvFee, tvFeeTag,
          tvGiftAmount, tvGiftAmountTag, tvInTime, tvInTimeTag, tvLastAmount, tvLastAmountTag,
          tvOrderNo, tvOrderNoTag, tvPay, tvPayTag, tvResultDetail, tvScOnline, tvTip, tvTipTag,
          tvType, tvTypeTag, tvTypeTitle, vLineTop, statusIng, tvStatusLine);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing tv_copy gives a name ending in id/tv_copy. If several views are missing, only the
    // first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this, so a layout that lacks any required view fails at bind time,
    // not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
