/*
 * Binds the today hotspot layout, whose root is a MarsSwipeRefreshLayout, stored as both rootView
 * and swipeLayout, containing a RecyclerView found by id. inflate creates the tree and defers to
 * bind. bind fails with a NullPointerException naming common_paging_rv if that child is absent.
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

public final class FragmentMomentTodayHotspotBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  @NonNull
  public final MarsSwipeRefreshLayout swipeLayout;

  public FragmentMomentTodayHotspotBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull MarsSwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentTodayHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentTodayHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_today_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentTodayHotspotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked before the root is cast, so a missing child is reported even
      // when the root type is also wrong.
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, R.id.common_paging_rv);
      if (commonPagingRv == null) {
        // id is assigned only here, before the break. This is the one path that reaches the throw.
        id = R.id.common_paging_rv;
        break missingId;
      }

      MarsSwipeRefreshLayout swipeLayout = (MarsSwipeRefreshLayout) rootView;

      // Both the root and swipe fields receive the same cast root view.
      return new FragmentMomentTodayHotspotBinding(swipeLayout, commonPagingRv, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
