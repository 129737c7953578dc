/*
 * Binds the single-dynamic layout, whose root is a SwipeRefreshLayout that contains a
 * RecyclerView. inflate builds the tree and passes it to bind. bind finds the RecyclerView, then
 * casts the root and stores it twice, as rootView and refreshLayout, so both fields refer to the
 * same object.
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

public final class FragmentMomentSingleDynamicBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentMomentSingleDynamicBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentMomentSingleDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentSingleDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_single_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentSingleDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child is looked up before the root is cast. A layout without common_paging_rv
      // therefore fails with NullPointerException even when its root is also of the wrong type.
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, R.id.common_paging_rv);
      if (commonPagingRv == null) {
        // id is assigned only on this failure branch. It is still definitely assigned where the
        // throw reads it, because the block leaves normally only through the return.
        id = R.id.common_paging_rv;
        break missingId;
      }

      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentMomentSingleDynamicBinding(refreshLayout, commonPagingRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
