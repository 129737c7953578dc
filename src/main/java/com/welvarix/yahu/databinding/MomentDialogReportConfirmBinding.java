/*
 * Binds the moment_dialog_report_confirm layout, a LinearLayout root holding two TextViews named
 * as cancel and report buttons, into typed fields. inflate builds the view tree and passes it to
 * bind, which finds both children by ID, casts the root and calls the constructor. If either child
 * is absent, bind throws NullPointerException naming that ID instead of returning a binding.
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

public final class MomentDialogReportConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogReportBtn;

  public MomentDialogReportConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancelBtn, @NonNull TextView dialogReportBtn) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogReportBtn = dialogReportBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogReportConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogReportConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. Attaching, when asked for, is
    // done by hand below, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.moment_dialog_report_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogReportConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.dialog_cancel_btn;
      TextView dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      // Example: if dialog_cancel_btn is present but dialog_report_btn is not, this check breaks
      // out with id set to R.id.dialog_report_btn, so the message names that ID and no binding is
      // created.
      id = R.id.dialog_report_btn;
      TextView dialogReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportBtn == null) {
        break missingId;
      }

      return new MomentDialogReportConfirmBinding((LinearLayout) rootView, dialogCancelBtn,
          dialogReportBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
