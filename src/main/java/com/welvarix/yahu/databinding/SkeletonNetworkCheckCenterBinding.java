/*
 * Wraps a layout whose only bound view is its root LinearLayout; there are no id-bearing children
 * to fetch, so bind only checks the root.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvarix.yahu.R;

public final class SkeletonNetworkCheckCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SkeletonNetworkCheckCenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonNetworkCheckCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonNetworkCheckCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_network_check_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonNetworkCheckCenterBinding bind(@NonNull View rootView) {
    // Needed because casting null to LinearLayout succeeds in Java, so without this check a null
    // root would yield a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new SkeletonNetworkCheckCenterBinding((LinearLayout) rootView);
  }
}
