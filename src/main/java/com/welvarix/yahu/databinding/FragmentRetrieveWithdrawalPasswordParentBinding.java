/*
 * Wraps the retrieval parent layout, whose root element is itself the ViewPager, so no child
 * lookups are needed. bind casts the given view and uses it for both fields.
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

public final class FragmentRetrieveWithdrawalPasswordParentBinding implements ViewBinding {
  @NonNull
  public final ViewPager rootView;

  /**
   * This is the same object as rootView, because the layout's root is the pager.
   */
  @NonNull
  public final ViewPager pager;

  public FragmentRetrieveWithdrawalPasswordParentBinding(@NonNull ViewPager rootView,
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
  public static FragmentRetrieveWithdrawalPasswordParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetrieveWithdrawalPasswordParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_retrieve_withdrawal_password_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetrieveWithdrawalPasswordParentBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null argument is rejected explicitly here.
    // Otherwise it would surface as a failure inside the constructor call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ViewPager.
    ViewPager view = (ViewPager) rootView;
    return new FragmentRetrieveWithdrawalPasswordParentBinding(view, view);
  }
}
