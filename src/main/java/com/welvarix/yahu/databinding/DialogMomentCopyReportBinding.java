/*
 * Binds the moment copy-report dialog, whose three buttons for cancel, copy and report sit under a
 * ConstraintLayout root. inflate reads the layout, and bind resolves the buttons in that order,
 * failing with the resource name of the first one not found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogMomentCopyReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final Button reportButton;

  /**
   * All three buttons share the Button type, so the constructor cannot tell them apart. bind
   * passes them in cancel, copy, report order to match the parameters.
   */
  public DialogMomentCopyReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button copyButton, @NonNull Button reportButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.copyButton = copyButton;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentCopyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentCopyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. With attachToParent true, addView adds it as the parent's
    // last child.
    View root = inflater.inflate(R.layout.dialog_moment_copy_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentCopyReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_cancel_btn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_copy_btn;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.dialog_report_btn;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a ConstraintLayout
      // for the cast.
      return new DialogMomentCopyReportBinding((ConstraintLayout) rootView, cancelButton,
          copyButton, reportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so a caller gets either a full
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
