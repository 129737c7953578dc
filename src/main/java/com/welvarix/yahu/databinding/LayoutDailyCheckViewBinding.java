/*
 * Wraps the root LinearLayout of layout_daily_check_view: both inflate overloads build the view
 * and pass it to bind, which checks it and casts it into a binding that holds only that root.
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

/**
 * Binding for R.layout.layout_daily_check_view. It exposes only the root, since no child views
 * are bound.
 */
public final class LayoutDailyCheckViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDailyCheckViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the LinearLayout, while a given parent still supplies layout params; attaching
    // happens next.
    View root = inflater.inflate(R.layout.layout_daily_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyCheckViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutDailyCheckViewBinding((LinearLayout) rootView);
  }
}
