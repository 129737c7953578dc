/*
 * Inflates and binds the fragment_moment_fage_broadcast layout: a MarsSwipeRefreshLayout root with
 * a single required RecyclerView, common_paging_rv. The two inflate overloads delegate to bind.
 * bind either returns a binding holding the root and that list, or throws a NullPointerException
 * naming the absent ID. rootView and swipeRefresh reference the same view.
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

public final class FragmentMomentFageBroadcastBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView pagingRecyclerView;

  /**
   * Not a separate child: bind assigns the cast root here, so this field is identical to rootView.
   */
  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  public FragmentMomentFageBroadcastBinding(@NonNull MarsSwipeRefreshLayout rootView,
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
  public static FragmentMomentFageBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentFageBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the inflated root as the return value; with
    // true, LayoutInflater would return parent instead. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_moment_fage_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentFageBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every missing-view case one exit, and id tells that exit which lookup
    // failed.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView pagingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.common_paging_rv);
      if (pagingRecyclerView == null) {
        break missingId;
      }

      // The root must itself be a MarsSwipeRefreshLayout; any other root type makes this cast
      // throw ClassCastException.
      MarsSwipeRefreshLayout swipeRefresh = (MarsSwipeRefreshLayout) rootView;

      return new FragmentMomentFageBroadcastBinding((MarsSwipeRefreshLayout) rootView,
          pagingRecyclerView, swipeRefresh);
    }
    // Builds the message from the resource name, not the raw integer, so a missing
    // common_paging_rv is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
