/*
 * Wraps the account_detail_other_frg layout in typed view references. The inflate overloads create
 * the tree and delegate to bind, which requires a SwipeRefreshLayout root, then finds each
 * required child in order and fails on the first that is absent. The constructor stores the
 * results as public final fields and keeps no other state. Its ID set differs from the sibling
 * bindings, for example tv_account_bd, tv_account_tag and tv_no_tag.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class AccountDetailOtherFrgBinding implements ViewBinding {
  /**
   * Set by bind to the same object as swipeRefresh, so both fields name one view.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAccountBd;

  @NonNull
  public final TextView tvAccountBdTag;

  @NonNull
  public final TextView tvAccountMain;

  @NonNull
  public final TextView tvAccountTag;

  @NonNull
  public final TextView tvAmountDetail;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTag;

  @NonNull
  public final TextView tvNoTag;

  @NonNull
  public final TextView tvOrderNo;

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
   * Stores the arguments as given. The argument order in bind must match this list, since a swap
   * between TextViews would compile and silently bind the wrong view.
   */
  public AccountDetailOtherFrgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView ivTag,
      @NonNull TextView tvAccountBd, @NonNull TextView tvAccountBdTag,
      @NonNull TextView tvAccountMain, @NonNull TextView tvAccountTag,
      @NonNull TextView tvAmountDetail, @NonNull TextView tvCopy, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeTag, @NonNull TextView tvNoTag, @NonNull TextView tvOrderNo,
      @NonNull TextView tvResultDetail, @NonNull TextView tvScOnline, @NonNull TextView tvTip,
      @NonNull TextView tvTipTag, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.ivTag = ivTag;
    this.tvAccountBd = tvAccountBd;
    this.tvAccountBdTag = tvAccountBdTag;
    this.tvAccountMain = tvAccountMain;
    this.tvAccountTag = tvAccountTag;
    this.tvAmountDetail = tvAmountDetail;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTag = tvCreateTimeTag;
    this.tvNoTag = tvNoTag;
    this.tvOrderNo = tvOrderNo;
    this.tvResultDetail = tvResultDetail;
    this.tvScOnline = tvScOnline;
    this.tvTip = tvTip;
    this.tvTipTag = tvTipTag;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailOtherFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailOtherFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts; parent, when not null, is
    // used only for LayoutParams.
    View root = inflater.inflate(R.layout.account_detail_other_frg, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailOtherFrgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Declaring id before the label keeps the failing ID available to the error code after a
    // break.
    missingId: {
      // An unguarded cast: a root of another type throws ClassCastException before any lookup.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.iv_tag;
      // A null result means no descendant of the root has this ID; the check turns that into a
      // break.
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_account_bd;
      TextView tvAccountBd = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBd == null) {
        break missingId;
      }

      id = R.id.tv_account_bd_tag;
      TextView tvAccountBdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBdTag == null) {
        break missingId;
      }

      id = R.id.tv_account_main;
      TextView tvAccountMain = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMain == null) {
        break missingId;
      }

      id = R.id.tv_account_tag;
      TextView tvAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTag == null) {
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

      // Only the first absent ID in this order is reported. If tv_no_tag and tv_tip are both
      // missing, the message names tv_no_tag.
      id = R.id.tv_no_tag;
      TextView tvNoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTag == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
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

      // Reached only when every lookup above returned a view.
      return new AccountDetailOtherFrgBinding((SwipeRefreshLayout) rootView, swipeRefresh, ivTag,
          tvAccountBd, tvAccountBdTag, tvAccountMain, tvAccountTag, tvAmountDetail, tvCopy,
          tvCreateTime, tvCreateTimeTag, tvNoTag, tvOrderNo, tvResultDetail, tvScOnline, tvTip,
          tvTipTag, tvTypeTitle);
    }
    // getResourceName gives the package:id/entry form of the last ID tried, so a missing tv_no_tag
    // yields a message ending in id/tv_no_tag.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout fails here, when bind is called, instead of at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
