/*
 * Binds the activity_user_list_gather layout. bind finds a FrameLayout and a LinearLayout by id
 * and builds the binding with the LinearLayout root. inflate creates the tree and passes it
 * through bind, and getRoot returns the root. If either id is missing, bind throws a
 * NullPointerException naming it, so a returned binding has both fields set.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivityUserListGatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragments;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Private; bind is its only caller.
   */
  private ActivityUserListGatherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragments, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.flFragments = flFragments;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserListGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; the root is attached below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_list_gather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserListGatherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fl_fragments;
      FrameLayout flFragments = ViewBindings.findChildViewById(rootView, id);
      if (flFragments == null) {
        break missingId;
      }

      // Reached only once fl_fragments has been found; if ll_content is then missing, the break
      // leaves id at R.id.ll_content.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ActivityUserListGatherBinding((LinearLayout) rootView, flFragments, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
