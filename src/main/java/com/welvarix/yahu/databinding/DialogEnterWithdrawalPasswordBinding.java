/*
 * Binds the enter-withdrawal-password dialog layout: a DigitalPwdView plus forget-password and
 * cancel text views, held with the LinearLayout root. inflate reads the layout and bind resolves
 * the three IDs in order, so a binding exists only when all three views were found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.DigitalPwdView;
import com.welvarix.yahu.R;

public final class DialogEnterWithdrawalPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DigitalPwdView passwordView;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView cancelText;

  public DialogEnterWithdrawalPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull DigitalPwdView passwordView, @NonNull TextView forgetPasswordText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.passwordView = passwordView;
    this.forgetPasswordText = forgetPasswordText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attaching depends only on the flag below, and a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_withdrawal_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterWithdrawalPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enter_withdrawal_password_dpv;
      // The lookup is generic, so the variable sets the result type. A view with this ID but of
      // another class fails with a ClassCastException rather than returning null.
      DigitalPwdView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.enter_withdrawal_password_forget_password_tv;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.input_withdrawal_pwd_cancel_ib;
      // The view under input_withdrawal_pwd_cancel_ib is used as a TextView, so the layout's view
      // for that ID must be a TextView or a subclass of it.
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new DialogEnterWithdrawalPasswordBinding((LinearLayout) rootView, passwordView,
          forgetPasswordText, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
