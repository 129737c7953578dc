/*
 * Binds the dialog_complete_info_tip layout: two buttons and a content text under a LinearLayout
 * root. inflate builds the tree and hands it to bind, which checks each child by ID and throws
 * naming the first one missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogCompleteInfoTipBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button completeGoingToBindBtn;

  @NonNull
  public final Button completeIKnowBtn;

  @NonNull
  public final TextView completeTipContentTv;

  public DialogCompleteInfoTipBinding(@NonNull LinearLayout rootView,
      @NonNull Button completeGoingToBindBtn, @NonNull Button completeIKnowBtn,
      @NonNull TextView completeTipContentTv) {
    this.rootView = rootView;
    this.completeGoingToBindBtn = completeGoingToBindBtn;
    this.completeIKnowBtn = completeIKnowBtn;
    this.completeTipContentTv = completeTipContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteInfoTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteInfoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done separately below and only when
    // requested, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.dialog_complete_info_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteInfoTipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in order: bind button, acknowledge button, content text; the first absent one
      // stops the search.
      id = R.id.complete_going_to_bind_btn;
      Button completeGoingToBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeGoingToBindBtn == null) {
        break missingId;
      }

      id = R.id.complete_i_know_btn;
      Button completeIKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeIKnowBtn == null) {
        break missingId;
      }

      id = R.id.complete_tip_content_tv;
      TextView completeTipContentTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTipContentTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCompleteInfoTipBinding((LinearLayout) rootView, completeGoingToBindBtn,
          completeIKnowBtn, completeTipContentTv);
    }
    // Example: if complete_going_to_bind_btn is missing, the search stops there and its name is
    // reported even if the other two are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
