/*
 * Binds fragment_retrieve_password_parent, a layout whose root is a ViewPager, and exposes that
 * root both as rootView and as pager. The inflate overloads inflate the layout and call bind,
 * which performs no ID lookups.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.yahu.R;

public final class FragmentRetrievePasswordParentBinding implements ViewBinding {
  @NonNull
  public final ViewPager rootView;

  @NonNull
  public final ViewPager pager;

  public FragmentRetrievePasswordParentBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetrievePasswordParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetrievePasswordParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_retrieve_password_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetrievePasswordParentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, so callers may use either field.
    ViewPager pager = (ViewPager) rootView;

    return new FragmentRetrievePasswordParentBinding((ViewPager) rootView, pager);
  }
}
