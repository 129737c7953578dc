/*
 * Binds the moment_dialog_task_receive_success layout, a ConstraintLayout root with one Button and
 * five TextViews, into final typed fields. inflate builds the view tree and passes it to bind.
 * bind checks the six children in a fixed order and only then casts the root and calls the
 * constructor. A missing child stops it with a NullPointerException that names the first absent
 * ID, so no half-built binding is ever returned.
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

import com.welvarix.yahu.R;

public final class MomentDialogTaskReceiveSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button dialogCommitBtn;

  @NonNull
  public final TextView dialogIntegralAddTv;

  @NonNull
  public final TextView dialogIntegralCountTv;

  @NonNull
  public final TextView dialogIntegralTv;

  @NonNull
  public final TextView dialogTipTv;

  @NonNull
  public final TextView dialogTopTitleTv;

  /**
   * Five of the six child parameters are TextView and are assigned by position. Any change to this
   * list must be matched in the argument order of bind's return, or views are silently swapped.
   */
  public MomentDialogTaskReceiveSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogCommitBtn, @NonNull TextView dialogIntegralAddTv,
      @NonNull TextView dialogIntegralCountTv, @NonNull TextView dialogIntegralTv,
      @NonNull TextView dialogTipTv, @NonNull TextView dialogTopTitleTv) {
    this.rootView = rootView;
    this.dialogCommitBtn = dialogCommitBtn;
    this.dialogIntegralAddTv = dialogIntegralAddTv;
    this.dialogIntegralCountTv = dialogIntegralCountTv;
    this.dialogIntegralTv = dialogIntegralTv;
    this.dialogTipTv = dialogTipTv;
    this.dialogTopTitleTv = dialogTopTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogTaskReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogTaskReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the layout's root. When attachToParent is
    // true, the root is added by hand, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.moment_dialog_task_receive_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogTaskReceiveSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every break below exits this labeled block and reaches the throw after it. id always holds
    // the most recent ID tried, which is the one that failed.
    missingId: {
      id = R.id.dialog_commit_btn;
      Button dialogCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommitBtn == null) {
        break missingId;
      }

      id = R.id.dialog_integral_add_tv;
      TextView dialogIntegralAddTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntegralAddTv == null) {
        break missingId;
      }

      id = R.id.dialog_integral_count_tv;
      TextView dialogIntegralCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntegralCountTv == null) {
        break missingId;
      }

      id = R.id.dialog_integral_tv;
      TextView dialogIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntegralTv == null) {
        break missingId;
      }

      id = R.id.dialog_tip_tv;
      TextView dialogTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipTv == null) {
        break missingId;
      }

      id = R.id.dialog_top_title_tv;
      TextView dialogTopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopTitleTv == null) {
        break missingId;
      }

      // Reached only once all six children were found. Casting the root here means a root that is
      // not a ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new MomentDialogTaskReceiveSuccessBinding((ConstraintLayout) rootView, dialogCommitBtn,
          dialogIntegralAddTv, dialogIntegralCountTv, dialogIntegralTv, dialogTipTv,
          dialogTopTitleTv);
    }
    // Example: if dialog_tip_tv is the first absent view, four lookups succeed before it, id
    // equals R.id.dialog_tip_tv, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
