/*
 * Binds the appeal_list_frg layout: the root is a SwipeRefreshLayout and its one required child is
 * a RecyclerView with id common_paging_rv. bind looks up that child, throws a NullPointerException
 * naming the id if it is missing, and otherwise builds the binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class AppealListFrgBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView pagingList;

  /**
   * The same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public AppealListFrgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView pagingList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pagingList = pagingList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealListFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppealListFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the optional attach is done by addView below.
    View root = inflater.inflate(R.layout.appeal_list_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealListFrgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.common_paging_rv;
      // findChildViewById searches only below rootView, so the root itself can never match
      // common_paging_rv.
      RecyclerView pagingList = ViewBindings.findChildViewById(rootView, id);
      if (pagingList == null) {
        break missingId;
      }

      // The cast runs only after the list was found, so a root of another type with the list
      // present fails here with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new AppealListFrgBinding((SwipeRefreshLayout) rootView, pagingList, refreshLayout);
    }
    // With a single lookup, id is always common_paging_rv when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
