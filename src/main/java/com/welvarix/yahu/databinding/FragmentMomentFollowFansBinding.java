/*
 * Inflates and binds the fragment_moment_follow_fans layout, made of a MarsSwipeRefreshLayout root
 * and a required RecyclerView with ID common_paging_rv. inflate builds the view tree, and bind
 * checks for the list and wraps both views. A missing list ends in a NullPointerException that
 * carries the ID's resource name. The swipeRefresh field is the root object under a second name.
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

public final class FragmentMomentFollowFansBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView pagingRecyclerView;

  /**
   * bind fills this with the root cast to MarsSwipeRefreshLayout, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  public FragmentMomentFollowFansBinding(@NonNull MarsSwipeRefreshLayout rootView,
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
  public static FragmentMomentFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the return value is the inflated
    // root rather than the parent. When attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_moment_follow_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentFollowFansBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and reaches the throw, with id set to the ID
    // that was not found.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView pagingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.common_paging_rv);
      if (pagingRecyclerView == null) {
        break missingId;
      }

      // A root of any other type raises ClassCastException here, not the NullPointerException used
      // for missing children.
      MarsSwipeRefreshLayout swipeRefresh = (MarsSwipeRefreshLayout) rootView;

      return new FragmentMomentFollowFansBinding((MarsSwipeRefreshLayout) rootView,
          pagingRecyclerView, swipeRefresh);
    }
    // Resolves the ID to a name like package:id/common_paging_rv so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
