/*
 * Binds the fragment_login_go_to_register_dialog layout to seven child-view fields and its
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind looks up each
 * ID in a fixed order and constructs the binding only when all are found; otherwise it throws,
 * naming the first missing ID.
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

public final class FragmentLoginGoToRegisterDialogBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup. The same holds
   * for divider2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ClearableEditText inputPasswordCet;

  /**
   * Stores the references without checking them. Only bind guarantees that each field holds a
   * found view.
   */
  public FragmentLoginGoToRegisterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull TextView dialogErrorTv,
      @NonNull TextView dialogTitleTv, @NonNull View divider1, @NonNull View divider2,
      @NonNull ClearableEditText inputPasswordCet) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogErrorTv = dialogErrorTv;
    this.dialogTitleTv = dialogTitleTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.inputPasswordCet = inputPasswordCet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_ attributes are not
   * applied.
   */
  @NonNull
  public static FragmentLoginGoToRegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginGoToRegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog layout's root, which bind casts,
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_login_go_to_register_dialog, parent, false);
    // A true flag needs a non-null parent; addView on a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginGoToRegisterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID and then searches. Assigning a result to a typed local also casts
    // it, so a view of another type under the same ID throws ClassCastException instead of
    // breaking out.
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

      id = R.id.input_password_cet;
      ClearableEditText inputPasswordCet = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordCet == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentLoginGoToRegisterDialogBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn, dialogErrorTv, dialogTitleTv, divider1, divider2, inputPasswordCet);
    }
    // Converts the failing ID to its package:type/entry name, for example a name ending in
    // :id/confirm_btn if that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
