/*
 * Holds the views of the pay_password_verify_dialog layout: an ImageView, a nested LinearLayout, a
 * PasswordInputView and two TextViews under a LinearLayout root. Both inflate overloads inflate
 * the layout, attach it only on request, and pass the root to bind. bind looks up the five
 * children in a fixed sequence and returns a fully populated instance. If any child is absent, it
 * throws a NullPointerException naming that child. Once built, the binding's fields never change.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.PasswordInputView;
import com.bradetix.mtchat.R;

public final class PayPasswordVerifyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout found inside the root, separate from rootView. Its ID must resolve to a
   * LinearLayout or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final PasswordInputView passwordInputView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public static PayPasswordVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPasswordVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because attachToRoot is false. When
    // attachToParent is true, addView attaches the view afterwards, before bind runs.
    View root = inflater.inflate(R.layout.pay_password_verify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPasswordVerifyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups go ivClose, llMoney, passwordInputView, tvAction, tvMoney. With both llMoney and
      // tvMoney missing, the exception reports llMoney.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.passwordInputView;
      PasswordInputView passwordInputView = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // All five lookups returned views. The root cast assumes the layout's top element is a
      // LinearLayout.
      return new PayPasswordVerifyDialogBinding((LinearLayout) rootView, ivClose, llMoney,
          passwordInputView, tvAction, tvMoney);
    }
    // id still carries the ID whose lookup returned null when the break left the block. Its
    // resource name becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PayPasswordVerifyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llMoney, @NonNull PasswordInputView passwordInputView,
      @NonNull TextView tvAction, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llMoney = llMoney;
    this.passwordInputView = passwordInputView;
    this.tvAction = tvAction;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
