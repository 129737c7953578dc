/*
 * Binds the views of R.layout.account_detail_transfer_frg into final fields. The inflate overloads
 * build the tree and hand it to bind. bind casts the root, finds each required child by id in a
 * fixed order and passes them to the constructor. A missing child stops binding with a
 * NullPointerException naming the first absent id, so no partly filled binding is returned.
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

public final class AccountDetailTransferFrgBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to rootLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Not found by lookup: it is the root itself, so it is always the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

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
  public final TextView tvIn;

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
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipTag;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Assigns references only; nothing here checks that the views belong to one tree or are
   * non-null.
   */
  public AccountDetailTransferFrgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout rootLayout, @NonNull ImageView ivTag,
      @NonNull TextView tvAccountMain, @NonNull TextView tvAccountMainTag,
      @NonNull TextView tvAmountDetail, @NonNull TextView tvCopy, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeTag, @NonNull TextView tvIn, @NonNull TextView tvInTag,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoTag, @NonNull TextView tvOut,
      @NonNull TextView tvOutTag, @NonNull TextView tvResultDetail, @NonNull TextView tvScOnline,
      @NonNull TextView tvTip, @NonNull TextView tvTipTag, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivTag = ivTag;
    this.tvAccountMain = tvAccountMain;
    this.tvAccountMainTag = tvAccountMainTag;
    this.tvAmountDetail = tvAmountDetail;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTag = tvCreateTimeTag;
    this.tvIn = tvIn;
    this.tvInTag = tvInTag;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTag = tvOrderNoTag;
    this.tvOut = tvOut;
    this.tvOutTag = tvOutTag;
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
  public static AccountDetailTransferFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailTransferFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the layout root rather than parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.account_detail_transfer_frg, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailTransferFrgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only the return inside this block leaves normally; falling out of it means id names the
    // lookup that returned null.
    missingId: {
      // The cast comes first here, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException before any id lookup runs.
      SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) rootView;

      id = R.id.iv_tag;
      // The generic lookup casts to the declared type, so a child of the wrong type fails with
      // ClassCastException instead of the missing-id exception.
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

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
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

      // The root is cast once more for rootView, giving the same object as rootLayout.
      return new AccountDetailTransferFrgBinding((SwipeRefreshLayout) rootView, rootLayout, ivTag,
          tvAccountMain, tvAccountMainTag, tvAmountDetail, tvCopy, tvCreateTime, tvCreateTimeTag,
          tvIn, tvInTag, tvOrderNo, tvOrderNoTag, tvOut, tvOutTag, tvResultDetail, tvScOnline,
          tvTip, tvTipTag, tvTypeTitle);
    }
    // For example, a missing tv_out gives a resource name ending in id/tv_out. Only the first
    // missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
