/*
 * Binds the fragment_push_order_record layout, whose root is a SwipeRefreshLayout that holds a
 * paging RecyclerView. inflate builds the tree and calls bind, which looks up the single child and
 * reuses the root as the refresh layout.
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

public final class FragmentPushOrderRecordBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView pagingRv;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentPushOrderRecordBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView pagingRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pagingRv = pagingRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_push_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushOrderRecordBinding bind(@NonNull View rootView) {
    // With only one required child, a direct null check stands in for the labeled block the
    // multi-view bindings use.
    int id = R.id.common_paging_rv;
    RecyclerView pagingRv = ViewBindings.findChildViewById(rootView, id);
    if (pagingRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No id lookup happens here; the root itself serves as the refresh layout, so a root of any
    // other type fails this cast.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    return new FragmentPushOrderRecordBinding((SwipeRefreshLayout) rootView, pagingRv,
        refreshLayout);
  }
}
