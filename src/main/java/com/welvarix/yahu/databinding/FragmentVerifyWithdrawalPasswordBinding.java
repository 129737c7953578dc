/*
 * Binds the fragment_verify_withdrawal_password layout: a LinearLayout root holding a
 * DigitalPwdView and two TextViews. Either inflate overload inflates the layout and passes it to
 * bind. bind finds the three children by id in declaration order and returns a binding only when
 * all exist; otherwise it throws a NullPointerException carrying the missing id's resource name.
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

public final class FragmentVerifyWithdrawalPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the app's DigitalPwdView, so the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final DigitalPwdView modifyWithdrawalPasswordDpv;

  @NonNull
  public final TextView modifyWithdrawalPasswordForgotPasswordTv;

  @NonNull
  public final TextView modifyWithdrawalPasswordMsgTv;

  /**
   * Only stores the arguments. Non-null views are ensured by bind, not checked here.
   */
  public FragmentVerifyWithdrawalPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull DigitalPwdView modifyWithdrawalPasswordDpv,
      @NonNull TextView modifyWithdrawalPasswordForgotPasswordTv,
      @NonNull TextView modifyWithdrawalPasswordMsgTv) {
    this.rootView = rootView;
    this.modifyWithdrawalPasswordDpv = modifyWithdrawalPasswordDpv;
    this.modifyWithdrawalPasswordForgotPasswordTv = modifyWithdrawalPasswordForgotPasswordTv;
    this.modifyWithdrawalPasswordMsgTv = modifyWithdrawalPasswordMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyWithdrawalPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyWithdrawalPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout is what gets bound. Adding it to parent happens
    // separately below, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_withdrawal_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyWithdrawalPasswordBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the code after this block. That code runs only on failure and
    // reports the id last assigned.
    missingId: {
      id = R.id.modify_withdrawal_password_dpv;
      DigitalPwdView modifyWithdrawalPasswordDpv = ViewBindings.findChildViewById(rootView, id);
      if (modifyWithdrawalPasswordDpv == null) {
        break missingId;
      }

      id = R.id.modify_withdrawal_password_forgot_password_tv;
      // Split across two lines only for length; it is the same lookup as the others and still ends
      // the block on null.
      TextView modifyWithdrawalPasswordForgotPasswordTv =
          ViewBindings.findChildViewById(rootView, id);
      if (modifyWithdrawalPasswordForgotPasswordTv == null) {
        break missingId;
      }

      id = R.id.modify_withdrawal_password_msg_tv;
      TextView modifyWithdrawalPasswordMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyWithdrawalPasswordMsgTv == null) {
        break missingId;
      }

      // Constructor arguments are positional. The two TextViews share a type, so swapping them
      // would compile but bind each field to the other's view. The cast requires the root to be a
      // LinearLayout.
      return new FragmentVerifyWithdrawalPasswordBinding((LinearLayout) rootView,
          modifyWithdrawalPasswordDpv, modifyWithdrawalPasswordForgotPasswordTv,
          modifyWithdrawalPasswordMsgTv);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
