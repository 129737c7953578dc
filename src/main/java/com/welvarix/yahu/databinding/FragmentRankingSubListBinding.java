/*
 * Binds the fragment_ranking_sub_list layout, whose root is a MarsSwipeRefreshLayout that wraps
 * one paging RecyclerView. inflate creates the tree and hands it to bind. bind finds the list by
 * id and stores the cast root in both rootView and refreshLayout.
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

public final class FragmentRankingSubListBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView pagingRv;

  /**
   * This is the same instance as rootView; bind gives no separate lookup for it.
   */
  @NonNull
  public final MarsSwipeRefreshLayout refreshLayout;

  public FragmentRankingSubListBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull RecyclerView pagingRv, @NonNull MarsSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pagingRv = pagingRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingSubListBinding bind(@NonNull View rootView) {
    // The id is resolved under this root only, so layouts that share common_paging_rv bind their
    // own list.
    int id = R.id.common_paging_rv;
    RecyclerView pagingRv = ViewBindings.findChildViewById(rootView, id);
    if (pagingRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If the root is not a MarsSwipeRefreshLayout, this cast throws ClassCastException before the
    // holder is built.
    MarsSwipeRefreshLayout refreshLayout = (MarsSwipeRefreshLayout) rootView;

    return new FragmentRankingSubListBinding((MarsSwipeRefreshLayout) rootView, pagingRv,
        refreshLayout);
  }
}
