/*
 * Binds the activity_test layout, whose root is itself the CustomCancelView. bind does no child
 * lookup and stores the same cast object both as the private root and as the public atCancelView
 * field.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sk.weichat.view.window.CustomCancelView;
import com.bradetix.mtchat.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final CustomCancelView rootView;

  @NonNull
  public final CustomCancelView atCancelView;

  private ActivityTestBinding(@NonNull CustomCancelView rootView,
      @NonNull CustomCancelView atCancelView) {
    this.rootView = rootView;
    this.atCancelView = atCancelView;
  }

  @Override
  @NonNull
  public CustomCancelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is for a null root, which fails with the message
    // rootView rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CustomCancelView throws ClassCastException here.
    CustomCancelView rootView_ = (CustomCancelView) rootView;

    return new ActivityTestBinding((CustomCancelView) rootView, rootView_);
  }
}
