/*
 * Inflates and binds the fragment_moment_my_operate layout, where a MarsSwipeRefreshLayout root
 * holds one required RecyclerView, common_paging_rv. inflate creates the tree and bind resolves
 * the list, or throws a NullPointerException whose message carries the missing ID's resource name.
 * rootView and swipeRefresh are one object.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class FragmentMomentMyOperateBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView pagingRecyclerView;

  /**
   * Holds the root itself, assigned by a cast in bind; refreshing through this field or through
   * rootView is the same call on the same view.
   */
  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  public FragmentMomentMyOperateBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull RecyclerView pagingRecyclerView, @NonNull MarsSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.pagingRecyclerView = pagingRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentMyOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentMyOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated root as the return value; parent still determines the
    // root's layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_my_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentMyOperateBinding bind(@NonNull View rootView) {
    int id;
    // A missing child leaves this labeled block early, skipping the return and landing on the
    // throw with id set.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView pagingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.common_paging_rv);
      if (pagingRecyclerView == null) {
        break missingId;
      }

      // A root that is not a MarsSwipeRefreshLayout throws ClassCastException here.
      MarsSwipeRefreshLayout swipeRefresh = (MarsSwipeRefreshLayout) rootView;

      return new FragmentMomentMyOperateBinding((MarsSwipeRefreshLayout) rootView,
          pagingRecyclerView, swipeRefresh);
    }
    // Produces the full resource name, such as package:id/common_paging_rv, for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
