/*
 * Binds moment_dialog_delete, a LinearLayout root holding a cancel button and a delete button
 * found by id. inflate creates the tree, and bind checks that both buttons exist before building
 * the instance, which only stores the three references.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class MomentDialogDeleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final Button dialogDeleteBtn;

  public MomentDialogDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelBtn, @NonNull Button dialogDeleteBtn) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogDeleteBtn = dialogDeleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. Attaching is done separately below so
    // that bind sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.moment_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogDeleteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // dialog_cancel_btn is checked first, so if both buttons are missing the error names
    // dialog_cancel_btn. The delete lookup runs only once the cancel button was found.
    missingId: {
      id = R.id.dialog_cancel_btn;
      Button dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_delete_btn;
      Button dialogDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteBtn == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after both buttons were found, so a different root type
      // throws ClassCastException here.
      return new MomentDialogDeleteBinding((LinearLayout) rootView, dialogCancelBtn, dialogDeleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
