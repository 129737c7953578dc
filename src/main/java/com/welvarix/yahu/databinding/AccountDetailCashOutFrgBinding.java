/*
 * Binds the account_detail_cash_out_frg layout to typed fields: a SwipeRefreshLayout root over
 * many TextViews, a RecyclerView, two ConstraintLayout Groups and a status area. inflate creates
 * the tree and forwards it to bind. bind casts the root, then looks up each required child by ID
 * in a fixed order, stopping at the first missing one and throwing a NullPointerException that
 * names it. Three status children are handed to their own binding classes' bind, so those fields
 * hold nested binding objects rather than views.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class AccountDetailCashOutFrgBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Group groupStatus;

  @NonNull
  public final Group groupSuc;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llSeparateOrder;

  @NonNull
  public final RecyclerView rvSeparateAmount;

  @NonNull
  public final TextView tvAccountMain;

  @NonNull
  public final TextView tvAccountMainTag;

  @NonNull
  public final TextView tvAmountDetail;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankTag;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTag;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTag;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvOutTimeTag;

  @NonNull
  public final TextView tvResultDetail;

  @NonNull
  public final TextView tvScOnline;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipTag;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Field name differs from its layout ID, v_line_top, so searching the layout for the field name
   * will not find it.
   */
  @NonNull
  public final View viewLineTop;

  /**
   * Bound from ID v_status.
   */
  @NonNull
  public final RelativeLayout statusLayout;

  /**
   * Holds the nested binding built from the view with ID v_status_close, not that view itself.
   */
  @NonNull
  public final AccountStatusUnpassLayoutBinding statusClose;

  @NonNull
  public final AccountStatusIngOutLayoutBinding statusIngOut;

  @NonNull
  public final AccountStatusIngShLayoutBinding statusIngSh;

  /**
   * Bound from ID v_status_line and typed TextView, unlike the other v_status entries, which are
   * nested bindings or a RelativeLayout.
   */
  @NonNull
  public final TextView statusLine;

  public AccountDetailCashOutFrgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Group groupStatus,
      @NonNull Group groupSuc, @NonNull ImageView ivTag,
      @NonNull LinearLayout llSeparateOrder, @NonNull RecyclerView rvSeparateAmount,
      @NonNull TextView tvAccountMain, @NonNull TextView tvAccountMainTag,
      @NonNull TextView tvAmountDetail, @NonNull TextView tvBank, @NonNull TextView tvBankTag,
      @NonNull TextView tvCopy, @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeTag,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoTag, @NonNull TextView tvOutTime,
      @NonNull TextView tvOutTimeTag, @NonNull TextView tvResultDetail, @NonNull TextView tvScOnline,
      @NonNull TextView tvTip, @NonNull TextView tvTipTag, @NonNull TextView tvTypeTitle,
      @NonNull View viewLineTop, @NonNull RelativeLayout statusLayout,
      @NonNull AccountStatusUnpassLayoutBinding statusClose,
      @NonNull AccountStatusIngOutLayoutBinding statusIngOut,
      @NonNull AccountStatusIngShLayoutBinding statusIngSh, @NonNull TextView statusLine) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.groupStatus = groupStatus;
    this.groupSuc = groupSuc;
    this.ivTag = ivTag;
    this.llSeparateOrder = llSeparateOrder;
    this.rvSeparateAmount = rvSeparateAmount;
    this.tvAccountMain = tvAccountMain;
    this.tvAccountMainTag = tvAccountMainTag;
    this.tvAmountDetail = tvAmountDetail;
    this.tvBank = tvBank;
    this.tvBankTag = tvBankTag;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTag = tvCreateTimeTag;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTag = tvOrderNoTag;
    this.tvOutTime = tvOutTime;
    this.tvOutTimeTag = tvOutTimeTag;
    this.tvResultDetail = tvResultDetail;
    this.tvScOnline = tvScOnline;
    this.tvTip = tvTip;
    this.tvTipTag = tvTipTag;
    this.tvTypeTitle = tvTypeTitle;
    this.viewLineTop = viewLineTop;
    this.statusLayout = statusLayout;
    this.statusClose = statusClose;
    this.statusIngOut = statusIngOut;
    this.statusIngSh = statusIngSh;
    this.statusLine = statusLine;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailCashOutFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not applied as LayoutParams until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailCashOutFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is done by addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.account_detail_cash_out_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailCashOutFrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException at once and no child is searched.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.group_status;
      // findChildViewById searches the views below rootView, not rootView itself. The generic
      // result is cast to the declared type at the assignment, so a view with the right ID but
      // another class throws ClassCastException rather than being reported as missing. Every later
      // lookup repeats this find, null-check and break pattern.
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

      id = R.id.ll_separate_order;
      LinearLayout llSeparateOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSeparateOrder == null) {
        break missingId;
      }

      id = R.id.rv_separate_amount;
      RecyclerView rvSeparateAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvSeparateAmount == null) {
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

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_tag;
      TextView tvBankTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTag == null) {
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

      id = R.id.tv_out_time;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tv_out_time_tag;
      TextView tvOutTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTimeTag == null) {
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

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.v_status;
      // The RelativeLayout field is filled from ID v_status, so a layout change that makes that
      // view another class fails at this assignment.
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.v_status_close;
      // Only a plain View is fetched here; its contents are checked by the nested bind that
      // follows.
      View statusClose = ViewBindings.findChildViewById(rootView, id);
      if (statusClose == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside this subtree. Anything it throws propagates
      // out unchanged and does not go through the missing-ID message built at the end of this
      // method.
      AccountStatusUnpassLayoutBinding statusCloseBinding =
          AccountStatusUnpassLayoutBinding.bind(statusClose);

      id = R.id.v_status_ing_out;
      View statusIngOut = ViewBindings.findChildViewById(rootView, id);
      if (statusIngOut == null) {
        break missingId;
      }
      // Same pattern for v_status_ing_out; the constructor receives the nested binding, not the
      // view.
      AccountStatusIngOutLayoutBinding statusIngOutBinding =
          AccountStatusIngOutLayoutBinding.bind(statusIngOut);

      id = R.id.v_status_ing_sh;
      View statusIngSh = ViewBindings.findChildViewById(rootView, id);
      if (statusIngSh == null) {
        break missingId;
      }
      // Same pattern for v_status_ing_sh; a failure inside this nested bind happens after the two
      // earlier nested bindings were built, and those are discarded.
      AccountStatusIngShLayoutBinding statusIngShBinding =
          AccountStatusIngShLayoutBinding.bind(statusIngSh);

      id = R.id.v_status_line;
      // Last lookup. No AccountDetailCashOutFrgBinding is created until it succeeds, so a failure
      // leaves no partly filled instance.
      TextView statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and swipeRefresh, giving two fields
      // that point to one object.
      return new AccountDetailCashOutFrgBinding((SwipeRefreshLayout) rootView, swipeRefresh,
          groupStatus, groupSuc, ivTag, llSeparateOrder, rvSeparateAmount, tvAccountMain,
          tvAccountMainTag, tvAmountDetail, tvBank, tvBankTag, tvCopy, tvCreateTime,
          tvCreateTimeTag, tvOrderNo, tvOrderNoTag, tvOutTime, tvOutTimeTag, tvResultDetail,
          tvScOnline, tvTip, tvTipTag, tvTypeTitle, viewLineTop, statusLayout, statusCloseBinding,
          statusIngOutBinding, statusIngShBinding, statusLine);
    }
    // Reached only through a break. For example, if tv_copy is missing while every earlier lookup
    // succeeded, id equals R.id.tv_copy and the message ends with its package:id/tv_copy name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
