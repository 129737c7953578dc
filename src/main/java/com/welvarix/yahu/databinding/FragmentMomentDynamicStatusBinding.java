/*
 * Inflates and binds the fragment_moment_dynamic_status layout, whose root is a
 * MarsSwipeRefreshLayout holding one required RecyclerView with ID common_paging_rv. Both inflate
 * overloads end in bind, which resolves that child or throws a NullPointerException naming the
 * missing ID. The root is exposed twice, as rootView and as swipeRefresh.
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

public final class FragmentMomentDynamicStatusBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView pagingRecyclerView;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child, so refresh
   * state set through either field acts on one layout.
   */
  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  public FragmentMomentDynamicStatusBinding(@NonNull MarsSwipeRefreshLayout rootView,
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
  public static FragmentMomentDynamicStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentDynamicStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned View is the layout
    // root and not parent; parent is still passed so the root gets matching layout params. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_moment_dynamic_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentDynamicStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, with id
    // still holding the ID that was being looked up.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView pagingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.common_paging_rv);
      if (pagingRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MarsSwipeRefreshLayout.
      MarsSwipeRefreshLayout swipeRefresh = (MarsSwipeRefreshLayout) rootView;

      return new FragmentMomentDynamicStatusBinding((MarsSwipeRefreshLayout) rootView,
          pagingRecyclerView, swipeRefresh);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/common_paging_rv, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
