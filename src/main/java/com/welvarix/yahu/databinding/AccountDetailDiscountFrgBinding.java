/*
 * Wraps the account_detail_discount_frg layout in typed view references. Both inflate overloads
 * end in bind, so the same lookup and missing-view check run whether the tree was inflated here or
 * elsewhere. bind walks the tree once, collects every required child and passes them to the
 * constructor, which only stores them in public final fields. An instance holds no other state:
 * callers read the fields and hand getRoot to whatever hosts the screen. The root must be a
 * SwipeRefreshLayout and every listed ID must exist beneath it, or bind throws before any binding
 * object exists.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class AccountDetailDiscountFrgBinding implements ViewBinding {
  /**
   * Layout root. bind passes the same object for this and for swipeRefresh, so both fields name
   * one SwipeRefreshLayout, and refresh listeners or state can be set through either.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A ConstraintLayout Group helper. Changing its visibility changes the visibility of all the
   * views it references, so one call can show or hide them together.
   */
  @NonNull
  public final Group groupDiscount;

  /**
   * A second Group, separate from groupDiscount, so its referenced views can be shown or hidden
   * independently of that set.
   */
  @NonNull
  public final Group groupMainAmount;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAccountMain;

  @NonNull
  public final TextView tvAccountMainTag;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDetail;

  @NonNull
  public final TextView tvAmountTag;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTag;

  @NonNull
  public final TextView tvGiveAmount;

  @NonNull
  public final TextView tvGiveAmountTag;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvInAmount;

  @NonNull
  public final TextView tvInAmountTag;

  @NonNull
  public final TextView tvInPercent;

  @NonNull
  public final TextView tvInPercentTag;

  @NonNull
  public final TextView tvInTag;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTag;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvOutTag;

  @NonNull
  public final TextView tvResultDetail;

  @NonNull
  public final TextView tvScOnline;

  @NonNull
  public final TextView tvSmResult;

  @NonNull
  public final TextView tvSmTag;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipTag;

  @NonNull
  public final TextView tvTypeTitle;

  public AccountDetailDiscountFrgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Group groupDiscount,
      @NonNull Group groupMainAmount, @NonNull ImageView ivTag, @NonNull TextView tvAccountMain,
      @NonNull TextView tvAccountMainTag, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountDetail, @NonNull TextView tvAmountTag, @NonNull TextView tvCopy,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeTag,
      @NonNull TextView tvGiveAmount, @NonNull TextView tvGiveAmountTag, @NonNull TextView tvIn,
      @NonNull TextView tvInAmount, @NonNull TextView tvInAmountTag, @NonNull TextView tvInPercent,
      @NonNull TextView tvInPercentTag, @NonNull TextView tvInTag, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNoTag, @NonNull TextView tvOut, @NonNull TextView tvOutTag,
      @NonNull TextView tvResultDetail, @NonNull TextView tvScOnline, @NonNull TextView tvSmResult,
      @NonNull TextView tvSmTag, @NonNull TextView tvTip, @NonNull TextView tvTipTag,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.groupDiscount = groupDiscount;
    this.groupMainAmount = groupMainAmount;
    this.ivTag = ivTag;
    this.tvAccountMain = tvAccountMain;
    this.tvAccountMainTag = tvAccountMainTag;
    this.tvAmount = tvAmount;
    this.tvAmountDetail = tvAmountDetail;
    this.tvAmountTag = tvAmountTag;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTag = tvCreateTimeTag;
    this.tvGiveAmount = tvGiveAmount;
    this.tvGiveAmountTag = tvGiveAmountTag;
    this.tvIn = tvIn;
    this.tvInAmount = tvInAmount;
    this.tvInAmountTag = tvInAmountTag;
    this.tvInPercent = tvInPercent;
    this.tvInPercentTag = tvInPercentTag;
    this.tvInTag = tvInTag;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTag = tvOrderNoTag;
    this.tvOut = tvOut;
    this.tvOutTag = tvOutTag;
    this.tvResultDetail = tvResultDetail;
    this.tvScOnline = tvScOnline;
    this.tvSmResult = tvSmResult;
    this.tvSmTag = tvSmTag;
    this.tvTip = tvTip;
    this.tvTipTag = tvTipTag;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use refresh APIs on
   * the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailDiscountFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes cannot be turned into
    // LayoutParams, so this suits a caller that attaches the view itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailDiscountFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent, which
    // bind needs for its cast; parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.account_detail_discount_frg, parent, false);
    // When attachToParent is true, parent must be non-null: a null parent reaches addView on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailDiscountFrgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // id lives outside the labeled block so that after a break it still holds the ID that failed.
    // That is why each step assigns id before its lookup.
    missingId: {
      // The cast is unguarded, so a root of any other type throws ClassCastException before any
      // child is searched. swipeRefresh needs no lookup of its own because it is the root.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.group_discount;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null instead
      // of throwing; the check below turns that null into a jump to the error path.
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.group_main_amount;
      Group groupMainAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupMainAmount == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      // The generic lookup casts to the type of the variable, so a view of another type under
      // iv_tag fails here with ClassCastException rather than yielding null.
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_detail;
      TextView tvAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDetail == null) {
        break missingId;
      }

      id = R.id.tv_amount_tag;
      TextView tvAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTag == null) {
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

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_give_amount_tag;
      TextView tvGiveAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_in_amount;
      TextView tvInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInAmount == null) {
        break missingId;
      }

      id = R.id.tv_in_amount_tag;
      TextView tvInAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInAmountTag == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first null, so only the earliest absent ID
      // is reported. For example, if both tv_in_percent and tv_tip are missing, the block breaks
      // here and the message names tv_in_percent.
      id = R.id.tv_in_percent;
      TextView tvInPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInPercent == null) {
        break missingId;
      }

      id = R.id.tv_in_percent_tag;
      TextView tvInPercentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInPercentTag == null) {
        break missingId;
      }

      id = R.id.tv_in_tag;
      TextView tvInTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInTag == null) {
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

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_out_tag;
      TextView tvOutTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTag == null) {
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

      id = R.id.tv_sm_result;
      TextView tvSmResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSmResult == null) {
        break missingId;
      }

      id = R.id.tv_sm_tag;
      TextView tvSmTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSmTag == null) {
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

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the first argument,
      // and the remaining arguments must line up with the constructor's parameter order.
      return new AccountDetailDiscountFrgBinding((SwipeRefreshLayout) rootView, swipeRefresh,
          groupDiscount, groupMainAmount, ivTag, tvAccountMain, tvAccountMainTag, tvAmount,
          tvAmountDetail, tvAmountTag, tvCopy, tvCreateTime, tvCreateTimeTag, tvGiveAmount,
          tvGiveAmountTag, tvIn, tvInAmount, tvInAmountTag, tvInPercent, tvInPercentTag, tvInTag,
          tvOrderNo, tvOrderNoTag, tvOut, tvOutTag, tvResultDetail, tvScOnline, tvSmResult, tvSmTag,
          tvTip, tvTipTag, tvTypeTitle);
    }
    // Reached only through a break, so id is the last one assigned. getResourceName turns it into
    // package:type/entry form, so a missing tv_in_percent gives a message ending in
    // id/tv_in_percent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks one of these IDs fails at bind time rather than
    // later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
