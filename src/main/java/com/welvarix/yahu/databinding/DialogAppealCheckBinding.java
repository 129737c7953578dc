/*
 * Binds the dialog_appeal_check layout to a holder of one button, one image view and eleven text
 * views under a ConstraintLayout root. Callers inflate the layout through either inflate method,
 * or pass an existing root to bind. bind resolves the children in a fixed order and stops at the
 * first missing id, throwing a NullPointerException that carries that id's resource name. When
 * every lookup succeeds, the constructor stores the views in final fields, and getRoot returns the
 * same root for display.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogAppealCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContentAppeal;

  @NonNull
  public final TextView tvContentAppealTitle;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoTitle;

  @NonNull
  public final TextView tvProgressAppeal;

  @NonNull
  public final TextView tvProgressAppealTitle;

  @NonNull
  public final TextView tvTimeAppeal;

  @NonNull
  public final TextView tvTimeAppealTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTop;

  /**
   * Stores the thirteen views in the order given and validates none of them. Arguments of matching
   * types can be swapped without any error, so bind's argument order is what ties each field to
   * its id.
   */
  public DialogAppealCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivTop, @NonNull TextView tvContentAppeal,
      @NonNull TextView tvContentAppealTitle, @NonNull TextView tvNo, @NonNull TextView tvNoTitle,
      @NonNull TextView tvProgressAppeal, @NonNull TextView tvProgressAppealTitle,
      @NonNull TextView tvTimeAppeal, @NonNull TextView tvTimeAppealTitle, @NonNull TextView tvTips,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivTop = ivTop;
    this.tvContentAppeal = tvContentAppeal;
    this.tvContentAppealTitle = tvContentAppealTitle;
    this.tvNo = tvNo;
    this.tvNoTitle = tvNoTitle;
    this.tvProgressAppeal = tvProgressAppeal;
    this.tvProgressAppealTitle = tvProgressAppealTitle;
    this.tvTimeAppeal = tvTimeAppeal;
    this.tvTimeAppealTitle = tvTimeAppealTitle;
    this.tvTips = tvTips;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no parent to build layout params from, and
   * the root stays detached.
   */
  @NonNull
  public static DialogAppealCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppealCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root itself. Passing true would
    // return the parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.dialog_appeal_check, parent, false);
    // Manual attachment requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppealCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The twelve lookups run in field order, from btn_ok through tv_top. For example, with tv_no
    // and tv_tips both missing, the message names tv_no, because it is checked sixth and tv_tips
    // eleventh.
    missingId: {
      id = R.id.btn_ok;
      // The result is cast to Button on assignment, so a view with this id of a non-Button type
      // throws ClassCastException rather than giving null.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content_appeal;
      TextView tvContentAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAppeal == null) {
        break missingId;
      }

      id = R.id.tv_content_appeal_title;
      TextView tvContentAppealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAppealTitle == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_no_title;
      TextView tvNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_appeal;
      TextView tvProgressAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressAppeal == null) {
        break missingId;
      }

      id = R.id.tv_progress_appeal_title;
      TextView tvProgressAppealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressAppealTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_appeal;
      TextView tvTimeAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAppeal == null) {
        break missingId;
      }

      id = R.id.tv_time_appeal_title;
      TextView tvTimeAppealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAppealTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogAppealCheckBinding((ConstraintLayout) rootView, btnOk, ivTop, tvContentAppeal,
          tvContentAppealTitle, tvNo, tvNoTitle, tvProgressAppeal, tvProgressAppealTitle,
          tvTimeAppeal, tvTimeAppealTitle, tvTips, tvTop);
    }
    // getResourceName turns the stored numeric id into its full package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
