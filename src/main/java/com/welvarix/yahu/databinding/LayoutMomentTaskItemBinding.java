/*
 * Binds layout_moment_task_item, a ConstraintLayout row, to typed fields for its text, icon and
 * button views. inflate creates the tree and hands its root to bind. bind looks up each child by
 * ID and throws a NullPointerException naming the first one missing. itemContentView is the root
 * itself, so it and rootView are one object.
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

public final class LayoutMomentTaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView completedTv;

  @NonNull
  public final ImageView flagIconIv;

  /**
   * Holds the same object as rootView; bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout itemContentView;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final TextView numTv;

  /**
   * Bound to task_goto_complete_btn, just as numTv is bound to task_integral_tv and completedTv to
   * task_completed_tv. Field names do not mirror their IDs.
   */
  @NonNull
  public final TextView statusButton;

  /**
   * The parameter order is not the field order: statusButton, numTv and itemContentView come
   * before nameTitleTv. Callers must follow this signature.
   */
  public LayoutMomentTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completedTv, @NonNull ImageView flagIconIv,
      @NonNull TextView statusButton, @NonNull TextView numTv,
      @NonNull ConstraintLayout itemContentView, @NonNull TextView nameTitleTv) {
    this.rootView = rootView;
    this.completedTv = completedTv;
    this.flagIconIv = flagIconIv;
    this.itemContentView = itemContentView;
    this.nameTitleTv = nameTitleTv;
    this.numTv = numTv;
    this.statusButton = statusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the addView below does the attaching. Passing true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentTaskItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is assigned before every lookup, so a break leaves the missing child's ID in it.
    missingId: {
      id = R.id.task_completed_tv;
      TextView completedTv = ViewBindings.findChildViewById(rootView, id);
      if (completedTv == null) {
        break missingId;
      }

      id = R.id.task_flag_iv;
      ImageView flagIconIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIconIv == null) {
        break missingId;
      }

      id = R.id.task_goto_complete_btn;
      TextView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.task_integral_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // This cast comes after four lookups. A non-ConstraintLayout root throws ClassCastException
      // here only if those children exist; otherwise the missing child is reported first.
      ConstraintLayout itemContentView = (ConstraintLayout) rootView;

      id = R.id.task_title_tv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      // itemContentView is passed as both rootView and itemContentView.
      return new LayoutMomentTaskItemBinding(itemContentView, completedTv, flagIconIv,
          statusButton, numTv, itemContentView, nameTitleTv);
    }
    // For example, if task_title_tv alone is missing, id equals R.id.task_title_tv when the block
    // is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
