/*
 * Creates or wraps the fragment_interaction_container layout, whose single ViewPager2 is both the
 * root and the only exposed view. bind needs no id lookups, so it can fail only on a null or
 * wrongly typed root.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welvarix.yahu.R;

public final class FragmentInteractionContainerBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ViewPager2 fragmentInteractionVp;

  public FragmentInteractionContainerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 fragmentInteractionVp) {
    this.rootView = rootView;
    this.fragmentInteractionVp = fragmentInteractionVp;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the ViewPager2 itself, not parent, reaches bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interaction_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractionContainerBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a binding with null fields would be
    // built despite the @NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ViewPager2.
    ViewPager2 fragmentInteractionVp = (ViewPager2) rootView;

    return new FragmentInteractionContainerBinding((ViewPager2) rootView, fragmentInteractionVp);
  }
}
