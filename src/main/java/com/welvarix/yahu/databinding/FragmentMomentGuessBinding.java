/*
 * Inflates and binds the fragment_moment_guess layout, whose root is a LinearLayout. bind looks up
 * two required children under it, the RecyclerView common_paging_rv and the MarsSwipeRefreshLayout
 * common_swipe. Both inflate overloads funnel into bind. The first child that is not found stops
 * binding with a NullPointerException naming its ID. The root is exposed both as rootView and as
 * container.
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

public final class FragmentMomentGuessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView pagingRecyclerView;

  /**
   * Unlike in layouts where the root is the refresh view, this one is a real child found by ID
   * common_swipe.
   */
  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  /**
   * Same object as rootView: bind casts the root into this field rather than searching for it.
   */
  @NonNull
  public final LinearLayout container;

  public FragmentMomentGuessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pagingRecyclerView, @NonNull MarsSwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.pagingRecyclerView = pagingRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout's own root; parent only supplies
    // layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_moment_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentGuessBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup fails and breaks out, id names that
    // lookup's view.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView pagingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.common_paging_rv);
      if (pagingRecyclerView == null) {
        break missingId;
      }

      // Lookup order decides the report: if common_paging_rv and common_swipe are both missing,
      // only common_paging_rv is named, because the first failure exits at once.
      id = R.id.common_swipe;
      MarsSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.common_swipe);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentMomentGuessBinding((LinearLayout) rootView, pagingRecyclerView, swipeRefresh, container);
    }
    // Converts the failing ID, for example R.id.common_swipe, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
