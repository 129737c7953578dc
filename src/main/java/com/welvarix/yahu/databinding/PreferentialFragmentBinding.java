/*
 * Gives typed access to the two children of the preferential_fragment layout: a CommonTabLayout
 * and a ViewPager2. The binding is built through inflate, which creates the tree and calls bind,
 * or through bind on an existing tree. bind throws if either child is missing, so both fields are
 * set in every binding it returns.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout;
import com.welvarix.yahu.R;

public final class PreferentialFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout preferentialCtl;

  @NonNull
  public final ViewPager2 preferentialVp;

  /**
   * Stores the references unchecked. Their non-null guarantee comes from bind.
   */
  public PreferentialFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout preferentialCtl, @NonNull ViewPager2 preferentialVp) {
    this.rootView = rootView;
    this.preferentialCtl = preferentialCtl;
    this.preferentialVp = preferentialVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferentialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferentialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies LayoutParams for the root. It is attached below only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.preferential_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferentialFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The tab layout is searched for first. If both views are absent, the message names
    // preferential_ctl, and preferential_vp is never looked up.
    missingId: {
      id = R.id.preferential_ctl;
      CommonTabLayout preferentialCtl = ViewBindings.findChildViewById(rootView, id);
      if (preferentialCtl == null) {
        break missingId;
      }

      id = R.id.preferential_vp;
      ViewPager2 preferentialVp = ViewBindings.findChildViewById(rootView, id);
      if (preferentialVp == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after both lookups have succeeded.
      return new PreferentialFragmentBinding((LinearLayout) rootView, preferentialCtl,
          preferentialVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
