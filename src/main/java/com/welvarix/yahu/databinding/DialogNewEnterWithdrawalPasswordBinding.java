/*
 * Inflates the dialog_new_enter_withdrawal_password layout, or wraps a view already inflated from
 * it, and exposes its LinearLayout root and seven child views as final typed fields. Both inflate
 * overloads end in bind, which looks up each required child by id and passes all of them to the
 * constructor. A binding therefore exists only once every view has been found. The fields are set
 * once in the constructor, and getRoot returns the same view that bind received.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogNewEnterWithdrawalPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirmBtn;

  @NonNull
  public final TextView dialogWithdrawalPwdTitleTv;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatEditText enterWithdrawalPasswordDpv;

  @NonNull
  public final TextView enterWithdrawalPasswordForgetPasswordTv;

  /**
   * Typed as a TextView, not a button, so bind accepts any TextView carrying the
   * input_withdrawal_pwd_cancel_ib id.
   */
  @NonNull
  public final TextView inputWithdrawalPwdCancelIb;

  public DialogNewEnterWithdrawalPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogConfirmBtn, @NonNull TextView dialogWithdrawalPwdTitleTv,
      @NonNull View divider0, @NonNull View divider1,
      @NonNull AppCompatEditText enterWithdrawalPasswordDpv,
      @NonNull TextView enterWithdrawalPasswordForgetPasswordTv,
      @NonNull TextView inputWithdrawalPwdCancelIb) {
    this.rootView = rootView;
    this.dialogConfirmBtn = dialogConfirmBtn;
    this.dialogWithdrawalPwdTitleTv = dialogWithdrawalPwdTitleTv;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.enterWithdrawalPasswordDpv = enterWithdrawalPasswordDpv;
    this.enterWithdrawalPasswordForgetPasswordTv = enterWithdrawalPasswordForgetPasswordTv;
    this.inputWithdrawalPwdCancelIb = inputWithdrawalPwdCancelIb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewEnterWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewEnterWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params
    // suited to it without adding the view. With true, inflate would return the parent instead of
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_new_enter_withdrawal_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewEnterWithdrawalPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one exits to the error below.
    int id;
    // id always holds the id tried last, so the error names the first missing view. If
    // dialog_confirm_btn is found but dialog_withdrawal_pwd_title_tv is not, the block exits there
    // and the message names dialog_withdrawal_pwd_title_tv, whatever else is missing.
    missingId: {
      id = R.id.dialog_confirm_btn;
      Button dialogConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_withdrawal_pwd_title_tv;
      TextView dialogWithdrawalPwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawalPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.enter_withdrawal_password_dpv;
      AppCompatEditText enterWithdrawalPasswordDpv = ViewBindings.findChildViewById(rootView, id);
      if (enterWithdrawalPasswordDpv == null) {
        break missingId;
      }

      id = R.id.enter_withdrawal_password_forget_password_tv;
      TextView enterWithdrawalPasswordForgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (enterWithdrawalPasswordForgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.input_withdrawal_pwd_cancel_ib;
      TextView inputWithdrawalPwdCancelIb = ViewBindings.findChildViewById(rootView, id);
      if (inputWithdrawalPwdCancelIb == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here, even after every child was found.
      return new DialogNewEnterWithdrawalPasswordBinding((LinearLayout) rootView, dialogConfirmBtn,
          dialogWithdrawalPwdTitleTv, divider0, divider1, enterWithdrawalPasswordDpv,
          enterWithdrawalPasswordForgetPasswordTv, inputWithdrawalPwdCancelIb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
