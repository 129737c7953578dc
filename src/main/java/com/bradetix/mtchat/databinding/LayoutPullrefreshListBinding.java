/*
 * Binds layout_pullrefresh_list: a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView. The root is stored twice, as the private rootLayout returned by getRoot and as the
 * public rootView field, and both hold the same object cast from the view passed to bind. bind
 * checks recycler before refreshLayout and throws a NullPointerException naming the first ID it
 * cannot find.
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

public final class LayoutPullrefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same instance as rootLayout, exposed publicly next to the child views.
   */
  @NonNull
  public final LinearLayout rootView;

  private LayoutPullrefreshListBinding(@NonNull final LinearLayout rootLayout,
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
  public static LayoutPullrefreshListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPullrefreshListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // inflate is told not to attach, so it returns the root and not the parent. When
    // attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.layout_pullrefresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPullrefreshListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The recycler and refreshLayout IDs are also resolved by LayoutPullrefreshListOsBinding, so
      // each of the two layouts needs both.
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

      // No lookup is made for this entry. The view passed in is reused, so it cannot be missing,
      // but it must be a LinearLayout or the cast throws ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new LayoutPullrefreshListBinding((LinearLayout) rootView, recycler, refreshLayout,
          rootView1);
    }
    // Reached only after a break, so id is recycler if that lookup failed, otherwise
    // refreshLayout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
