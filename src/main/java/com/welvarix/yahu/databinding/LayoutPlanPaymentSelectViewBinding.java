/*
 * Binds layout_plan_payment_select_view, a ConstraintLayout with a selection icon and two text
 * views, to typed fields. inflate creates the tree and passes the root to bind. bind casts the
 * root first, then requires each child by ID, throwing a NullPointerException that names the first
 * missing one. contentView and rootView refer to the same root object.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class LayoutPlanPaymentSelectViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Bound to the view with ID tv_tip; the field name differs from the ID.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public LayoutPlanPaymentSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivSelect,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivSelect = ivSelect;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanPaymentSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanPaymentSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only LayoutParams, and attaching is done just after. Passing true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_plan_payment_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanPaymentSelectViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast precedes all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPlanPaymentSelectViewBinding((ConstraintLayout) rootView, contentView,
          ivSelect, tvConfirm, tvTitle);
    }
    // For example, if tv_title is missing after iv_select and tv_tip are found, id equals
    // R.id.tv_title and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
