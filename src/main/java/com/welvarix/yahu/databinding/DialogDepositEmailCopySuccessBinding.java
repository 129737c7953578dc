/*
 * Binds the deposit email copy success dialog layout to typed view fields. inflate builds the view
 * tree from the layout resource and hands it to bind, which looks up the two required text views
 * by ID and stores them with the root. A layout missing either view makes bind throw rather than
 * return a partial binding.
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

import com.welvarix.yahu.R;

public final class DialogDepositEmailCopySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnJumpAlipay;

  @NonNull
  public final TextView btnTutorial;

  public DialogDepositEmailCopySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnJumpAlipay, @NonNull TextView btnTutorial) {
    this.rootView = rootView;
    this.btnJumpAlipay = btnJumpAlipay;
    this.btnTutorial = btnTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositEmailCopySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositEmailCopySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deposit_email_copy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositEmailCopySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the first view
    // not found, which the code after the block reports.
    missingId: {
      id = R.id.btn_jump_alipay;
      TextView btnJumpAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpAlipay == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      TextView btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogDepositEmailCopySuccessBinding((LinearLayout) rootView, btnJumpAlipay,
          btnTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
