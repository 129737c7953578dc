/*
 * Collects the views of fragment_register_validate_account_dialog, rooted in a ConstraintLayout,
 * into a holder with final fields. The fields cover two buttons, three TextViews, two divider
 * Views and a ClearableEditText. inflate loads the layout and passes its root to bind, which looks
 * up the eight children by ID in a fixed order. The holder is built only when every lookup finds a
 * view; otherwise bind throws, naming the first missing ID.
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

public final class FragmentRegisterValidateAccountDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView dialogErrorTv;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final TextView dialogUsernameTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The view under validate_account_et must be a ClearableEditText or a subclass. The generic
   * result of findChildViewById is cast implicitly on assignment, so another class throws
   * ClassCastException.
   */
  @NonNull
  public final ClearableEditText validateAccountEt;

  /**
   * The views are stored unchecked, so the non-null guarantee depends on callers using bind.
   */
  public FragmentRegisterValidateAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull TextView dialogErrorTv,
      @NonNull TextView dialogTitleTv, @NonNull TextView dialogUsernameTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull ClearableEditText validateAccountEt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogErrorTv = dialogErrorTv;
    this.dialogTitleTv = dialogTitleTv;
    this.dialogUsernameTv = dialogUsernameTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.validateAccountEt = validateAccountEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterValidateAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterValidateAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_validate_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterValidateAccountDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_error_tv;
      TextView dialogErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_username_tv;
      TextView dialogUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUsernameTv == null) {
        break missingId;
      }

      // divider1 and divider2 are plain Views, so a view of any class with these IDs passes the
      // lookup.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.validate_account_et;
      ClearableEditText validateAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (validateAccountEt == null) {
        break missingId;
      }

      return new FragmentRegisterValidateAccountDialogBinding((ConstraintLayout) rootView,
          cancelBtn, confirmBtn, dialogErrorTv, dialogTitleTv, dialogUsernameTv, divider1, divider2,
          validateAccountEt);
    }
    // For example, if dialog_title_tv and validate_account_et are both absent, the block breaks at
    // dialog_title_tv, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
