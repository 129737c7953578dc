/*
 * Inflates the dialog_plat_select layout, or wraps an existing view, and gives typed access to its
 * ConstraintLayout root, a RecyclerView, a commit button, two texts and a placeholder view.
 * inflate always hands the new root to bind. bind looks up five children in a fixed order and
 * builds the binding only after all are found. Otherwise it throws, naming the first one that was
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogPlatSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from their ids here: this field holds dialog_cancel_tv, commitButton holds
   * dialog_commit_btn and platList holds dialog_plat_rv.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final RecyclerView platList;

  /**
   * Typed only as View, so any widget with id dialog_title_place_view satisfies bind.
   */
  @NonNull
  public final View titlePlaceView;

  /**
   * Holds the view with id slot_content_tv, which is the last one bind looks up.
   */
  @NonNull
  public final TextView contentText;

  public DialogPlatSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull Button commitButton, @NonNull RecyclerView platList,
      @NonNull View titlePlaceView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.commitButton = commitButton;
    this.platList = platList;
    this.titlePlaceView = titlePlaceView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_plat_select, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one exits to the error below.
    int id;
    // Lookups run in the order cancel, commit, list, placeholder, content. If both dialog_plat_rv
    // and slot_content_tv are absent, the block stops at dialog_plat_rv, and only that id is
    // reported.
    missingId: {
      id = R.id.dialog_cancel_tv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.dialog_commit_btn;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.dialog_plat_rv;
      RecyclerView platList = ViewBindings.findChildViewById(rootView, id);
      if (platList == null) {
        break missingId;
      }

      id = R.id.dialog_title_place_view;
      View titlePlaceView = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceView == null) {
        break missingId;
      }

      id = R.id.slot_content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogPlatSelectBinding((ConstraintLayout) rootView, cancelText, commitButton,
          platList, titlePlaceView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
