/*
 * Wraps the view tree inflated from R.layout.dialog_verify_withdrawal_pwd, keeping its
 * LinearLayout root, three TextViews and a DigitalPwdView in final fields. inflate hands the new
 * root to bind, which finds the four children by ID and returns the binding only if all are
 * present, otherwise throwing with the missing ID's name.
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

public final class DialogVerifyWithdrawalPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView forgetTv;

  /**
   * Typed as DigitalPwdView, so the view declared under password_dpv must be that class or a
   * subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final DigitalPwdView passwordDpv;

  public DialogVerifyWithdrawalPwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView contentTv, @NonNull TextView forgetTv,
      @NonNull DigitalPwdView passwordDpv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.forgetTv = forgetTv;
    this.passwordDpv = passwordDpv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyWithdrawalPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyWithdrawalPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only supplies layout parameters, and it must be
    // non-null when attachToParent is true since addView is called on it next.
    View root = inflater.inflate(R.layout.dialog_verify_withdrawal_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyWithdrawalPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the four lookups, so a break leaves it on the absent view; with
    // forget_tv missing, password_dpv is never looked up and forget_tv is reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.forget_tv;
      TextView forgetTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetTv == null) {
        break missingId;
      }

      id = R.id.password_dpv;
      DigitalPwdView passwordDpv = ViewBindings.findChildViewById(rootView, id);
      if (passwordDpv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root class throws
      // ClassCastException.
      return new DialogVerifyWithdrawalPwdBinding((LinearLayout) rootView, cancelTv, contentTv,
          forgetTv, passwordDpv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
