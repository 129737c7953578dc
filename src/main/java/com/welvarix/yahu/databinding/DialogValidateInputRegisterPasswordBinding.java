/*
 * Wraps the view tree inflated from R.layout.dialog_validate_input_register_password, exposing its
 * ConstraintLayout root and eight required children, including a ClearableEditText, as final
 * fields. Both inflate methods funnel into bind, which resolves every child by ID and builds the
 * instance only after all eight are found, otherwise throwing with the name of the missing ID.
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

public final class DialogValidateInputRegisterPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Typed as ClearableEditText, so the view declared under validate_account_et must be that class
   * or a subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ClearableEditText accountEt;

  /**
   * Takes the views by position and assigns them without checks; the argument order must match,
   * since two Buttons and three TextViews share types and a swap would still compile.
   */
  public DialogValidateInputRegisterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull TextView errorTv,
      @NonNull TextView titleTv, @NonNull TextView usernameTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull ClearableEditText accountEt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.errorTv = errorTv;
    this.titleTv = titleTv;
    this.usernameTv = usernameTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.accountEt = accountEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidateInputRegisterPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the returned root to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateInputRegisterPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so a non-null parent only lends
    // its layout parameters; with attachToParent true, parent must not be null since addView runs
    // on it next.
    View root = inflater.inflate(R.layout.dialog_validate_input_register_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidateInputRegisterPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id just before its lookup, so after a break id still names the absent
    // view; with cancel_btn present but confirm_btn missing, the message reports confirm_btn and
    // the later lookups never run.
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
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.dialog_username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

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
      ClearableEditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match the field type; a layout with another root
      // class fails here with ClassCastException.
      return new DialogValidateInputRegisterPasswordBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn, errorTv, titleTv, usernameTv, divider1, divider2, accountEt);
    }
    // Reached only when a lookup returned null; getResourceName converts the stored numeric ID
    // into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
