/*
 * Wraps the account_detail_fan_frg layout in typed view references. Both inflate overloads end in
 * bind, which casts the root to SwipeRefreshLayout, looks up each required child in a fixed order,
 * and builds the binding only when all are present. The constructor just stores what bind found,
 * so an instance never holds a null field when built through bind. Unlike the discount binding,
 * this layout has no Group views; its extra rows are plain TextViews such as tv_bet, tv_fan and
 * tv_pf_time.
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

public final class AccountDetailFanFrgBinding implements ViewBinding {
  /**
   * bind passes the same object for rootView and swipeRefresh, so both fields refer to one
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAccountMain;

  @NonNull
  public final TextView tvAccountMainTag;

  @NonNull
  public final TextView tvAmountDetail;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvBetTag;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTag;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final TextView tvFanTag;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTag;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentTag;

  @NonNull
  public final TextView tvPfTime;

  @NonNull
  public final TextView tvPfTimeTag;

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
   * Does no checking itself. Most parameters are TextViews, so an argument order in bind that
   * drifts from this list would still compile but would bind the wrong views.
   */
  public AccountDetailFanFrgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView ivTag,
      @NonNull TextView tvAccountMain, @NonNull TextView tvAccountMainTag,
      @NonNull TextView tvAmountDetail, @NonNull TextView tvBet, @NonNull TextView tvBetTag,
      @NonNull TextView tvCopy, @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeTag,
      @NonNull TextView tvFan, @NonNull TextView tvFanTag, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNoTag, @NonNull TextView tvPercent,
      @NonNull TextView tvPercentTag, @NonNull TextView tvPfTime, @NonNull TextView tvPfTimeTag,
      @NonNull TextView tvResultDetail, @NonNull TextView tvScOnline, @NonNull TextView tvTip,
      @NonNull TextView tvTipTag, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.ivTag = ivTag;
    this.tvAccountMain = tvAccountMain;
    this.tvAccountMainTag = tvAccountMainTag;
    this.tvAmountDetail = tvAmountDetail;
    this.tvBet = tvBet;
    this.tvBetTag = tvBetTag;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTag = tvCreateTimeTag;
    this.tvFan = tvFan;
    this.tvFanTag = tvFanTag;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTag = tvOrderNoTag;
    this.tvPercent = tvPercent;
    this.tvPercentTag = tvPercentTag;
    this.tvPfTime = tvPfTime;
    this.tvPfTimeTag = tvPfTimeTag;
    this.tvResultDetail = tvResultDetail;
    this.tvScOnline = tvScOnline;
    this.tvTip = tvTip;
    this.tvTipTag = tvTipTag;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout, so no cast is needed to reach refresh APIs.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailFanFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailFanFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than parent,
    // while parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.account_detail_fan_frg, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws
    // NullPointerException and no binding is produced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailFanFrgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The label lets any failed lookup jump straight to the error code after the block, with id
    // still holding the ID that was being searched.
    missingId: {
      // A root that is not a SwipeRefreshLayout throws ClassCastException here, before any child
      // lookup.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.iv_tag;
      // Only descendants of the root are searched, and a miss returns null rather than throwing.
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

      // Lookups stop at the first null, so the order here decides which ID is reported. If both
      // tv_bet and tv_fan are absent, the message names tv_bet, because its check comes first.
      id = R.id.tv_bet;
      TextView tvBet = ViewBindings.findChildViewById(rootView, id);
      if (tvBet == null) {
        break missingId;
      }

      id = R.id.tv_bet_tag;
      TextView tvBetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBetTag == null) {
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

      id = R.id.tv_fan;
      TextView tvFan = ViewBindings.findChildViewById(rootView, id);
      if (tvFan == null) {
        break missingId;
      }

      id = R.id.tv_fan_tag;
      TextView tvFanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFanTag == null) {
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

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_tag;
      TextView tvPercentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentTag == null) {
        break missingId;
      }

      id = R.id.tv_pf_time;
      TextView tvPfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPfTime == null) {
        break missingId;
      }

      id = R.id.tv_pf_time_tag;
      TextView tvPfTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPfTimeTag == null) {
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

      // Runs only after every check above has passed; the arguments follow the constructor's
      // parameter order.
      return new AccountDetailFanFrgBinding((SwipeRefreshLayout) rootView, swipeRefresh, ivTag,
          tvAccountMain, tvAccountMainTag, tvAmountDetail, tvBet, tvBetTag, tvCopy, tvCreateTime,
          tvCreateTimeTag, tvFan, tvFanTag, tvOrderNo, tvOrderNoTag, tvPercent, tvPercentTag,
          tvPfTime, tvPfTimeTag, tvResultDetail, tvScOnline, tvTip, tvTipTag, tvTypeTitle);
    }
    // id holds the ID whose lookup broke the block; getResourceName turns it into package:id/entry
    // form, for example ending in id/tv_pf_time if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported at bind time with its resource name, not later through a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
