/*
 * Binds layout_pullrefresh_list_os, which has the same shape as layout_pullrefresh_list: a
 * LinearLayout root around a SmartRefreshLayout and a RecyclerView. getRoot returns rootLayout,
 * and the public rootView field refers to that same root object. Both inflate variants go through
 * bind, which requires both children and reports the first one it cannot find.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradetix.mtchat.R;

public final class LayoutPullrefreshListOsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the root itself, the same object as rootLayout, not a separate child view.
   */
  @NonNull
  public final LinearLayout rootView;

  private LayoutPullrefreshListOsBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final RecyclerView recycler, @NonNull final SmartRefreshLayout refreshLayout,
      @NonNull final LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutPullrefreshListOsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPullrefreshListOsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Keeping attach false makes inflate hand back the layout root. The optional addView below
    // then needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_pullrefresh_list_os, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPullrefreshListOsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // recycler is resolved first, so if neither child exists the message names recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root entry is not looked up. The view passed to bind is cast and reused, and the cast
      // throws ClassCastException for any other type.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new LayoutPullrefreshListOsBinding((LinearLayout) rootView, recycler, refreshLayout,
          rootView1);
    }
    // id still holds the ID assigned just before the failing lookup, because the break skips any
    // later assignment.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
