/*
 * Gives typed access to the views of the fragment_appeal_verification_dialog layout, either by
 * inflating it or by wrapping a tree already inflated from it. Both inflate overloads end in bind.
 * bind looks up ten child views by id in a fixed order and keeps them, with the ConstraintLayout
 * root, in final fields. The first id that is not found stops the lookup and makes bind throw, so
 * no holder is ever built with a null field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentAppealVerificationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClearableEditText etSms;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnUse;

  @NonNull
  public final View vLineName;

  /**
   * Stores views that are already resolved. Only bind checks that each one exists, so a direct
   * call to this constructor gets no such check.
   */
  public FragmentAppealVerificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull ClearableEditText etSms, @NonNull TextView tvCancel,
      @NonNull TextView tvGetSms, @NonNull TextView tvNum, @NonNull TextView tvPhone,
      @NonNull TextView tvSms, @NonNull TextView tvTitle, @NonNull TextView tvUnUse,
      @NonNull View vLineName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etSms = etSms;
    this.tvCancel = tvCancel;
    this.tvGetSms = tvGetSms;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
    this.tvUnUse = tvUnUse;
    this.vLineName = vLineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, not the parent, and bind
    // casts the right view. Here the parent only supplies layout parameters, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.fragment_appeal_verification_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealVerificationDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block. The statements after the block
    // therefore run only when a view is missing, and a complete run returns from inside the block.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_sms;
      ClearableEditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_use;
      TextView tvUnUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUnUse == null) {
        break missingId;
      }

      id = R.id.v_line_name;
      View vLineName = ViewBindings.findChildViewById(rootView, id);
      if (vLineName == null) {
        break missingId;
      }

      return new FragmentAppealVerificationDialogBinding((ConstraintLayout) rootView, btnOk, etSms,
          tvCancel, tvGetSms, tvNum, tvPhone, tvSms, tvTitle, tvUnUse, vLineName);
    }
    // The lookups stop at the first absent view. For example, if et_sms and tv_cancel are both
    // missing, id still holds et_sms, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
