/*
 * Binds fragment_retrieve_account_super, whose root view is itself the ViewPager, so no child
 * lookup is needed. bind only checks for null and casts. As a result, rootView and pager hold the
 * same object.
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

public final class FragmentRetrieveAccountSuperBinding implements ViewBinding {
  @NonNull
  public final ViewPager rootView;

  @NonNull
  public final ViewPager pager;

  public FragmentRetrieveAccountSuperBinding(@NonNull ViewPager rootView,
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
  public static FragmentRetrieveAccountSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetrieveAccountSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_retrieve_account_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetrieveAccountSuperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pager is the root under a second name, not a child of it.
    ViewPager pager = (ViewPager) rootView;

    return new FragmentRetrieveAccountSuperBinding((ViewPager) rootView, pager);
  }
}
