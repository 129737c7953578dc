/*
 * Binds the fragment_moment_dynamic_detail layout, giving typed access to its RecyclerView, its
 * MarsSwipeRefreshLayout and its LinearLayout root. bind looks up the two children and returns a
 * binding only if both exist. Otherwise it throws with the missing id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class FragmentMomentDynamicDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  @NonNull
  public final MarsSwipeRefreshLayout commonSwipe;

  /**
   * Refers to the root itself. bind fills it with the same object as rootView, so the two fields
   * are interchangeable.
   */
  @NonNull
  public final LinearLayout container;

  public FragmentMomentDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull MarsSwipeRefreshLayout commonSwipe,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.commonSwipe = commonSwipe;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      id = R.id.common_swipe;
      MarsSwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      // No lookup is made for container; it is rootView cast to LinearLayout. It therefore can
      // never be missing, but the cast throws ClassCastException if the root is another type.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentMomentDynamicDetailBinding((LinearLayout) rootView, commonPagingRv,
          commonSwipe, container);
    }
    // Only the two lookups above can reach this point, so the message names common_paging_rv or
    // common_swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
