/*
 * Wraps the sponsor list layout into a binding object, built through inflate or bind. The layout's
 * root is itself a pull-to-refresh container, and it holds a paging list.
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

public final class FragmentSponsorBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  /**
   * Holds the same object as rootView, because the root of this layout is the refresh container
   * itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentSponsorBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root for bind. The view is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a failed lookup skips the return and leaves id set to the
    // missing list's identifier for the exception below.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      // The refresh layout is taken by casting the root rather than by lookup, because the child
      // search does not match the root view itself. A root of another type fails here with
      // ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentSponsorBinding((SwipeRefreshLayout) rootView, commonPagingRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
