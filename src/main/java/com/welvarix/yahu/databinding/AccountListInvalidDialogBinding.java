/*
 * Binds the ten TextViews of R.layout.account_list_invalid_dialog, whose root is a
 * ConstraintLayout, into final fields. inflate builds the tree and calls bind. bind finds each
 * child by id in declaration order and builds the binding only when all ten are present. The first
 * absent id is reported in a NullPointerException.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class AccountListInvalidDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInvalidCancel;

  @NonNull
  public final TextView tvInvalidOk;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTag;

  @NonNull
  public final TextView tvTitleInvalid;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTag;

  /**
   * Stores the given views as they are; the annotations add no runtime checks.
   */
  public AccountListInvalidDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInvalidCancel, @NonNull TextView tvInvalidOk, @NonNull TextView tvPay,
      @NonNull TextView tvPayTag, @NonNull TextView tvTime, @NonNull TextView tvTimeTag,
      @NonNull TextView tvTitleInvalid, @NonNull TextView tvTitleTip, @NonNull TextView tvType,
      @NonNull TextView tvTypeTag) {
    this.rootView = rootView;
    this.tvInvalidCancel = tvInvalidCancel;
    this.tvInvalidOk = tvInvalidOk;
    this.tvPay = tvPay;
    this.tvPayTag = tvPayTag;
    this.tvTime = tvTime;
    this.tvTimeTag = tvTimeTag;
    this.tvTitleInvalid = tvTitleInvalid;
    this.tvTitleTip = tvTitleTip;
    this.tvType = tvType;
    this.tvTypeTag = tvTypeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListInvalidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListInvalidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the dialog layout's root, so bind searches the right tree even
    // when attaching.
    View root = inflater.inflate(R.layout.account_list_invalid_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListInvalidDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the code after this labeled block means a lookup returned null, and id still holds
    // that lookup's id.
    missingId: {
      id = R.id.tv_invalid_cancel;
      TextView tvInvalidCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidCancel == null) {
        break missingId;
      }

      id = R.id.tv_invalid_ok;
      TextView tvInvalidOk = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidOk == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tag;
      TextView tvTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_title_invalid;
      TextView tvTitleInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInvalid == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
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

      // Here the root cast can throw ClassCastException if rootView is not a ConstraintLayout.
      return new AccountListInvalidDialogBinding((ConstraintLayout) rootView, tvInvalidCancel,
          tvInvalidOk, tvPay, tvPayTag, tvTime, tvTimeTag, tvTitleInvalid, tvTitleTip, tvType,
          tvTypeTag);
    }
    // For example, a missing tv_time gives a name ending in id/tv_time. Later ids are never
    // checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
