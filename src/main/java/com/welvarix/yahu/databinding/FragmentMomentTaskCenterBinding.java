/*
 * Binds the task center layout, whose root is a MarsSwipeRefreshLayout that contains a
 * RecyclerView. bind casts the root first and stores it as both rootView and swipeLayout. It then
 * looks up moment_task_rv and throws a NullPointerException with that resource name if it is
 * absent.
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

public final class FragmentMomentTaskCenterBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final MarsSwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView momentTaskRv;

  public FragmentMomentTaskCenterBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull MarsSwipeRefreshLayout swipeLayout, @NonNull RecyclerView momentTaskRv) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.momentTaskRv = momentTaskRv;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. It then adds the root
    // itself when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the child lookup. A root of the wrong type therefore fails with
      // ClassCastException before the RecyclerView is checked.
      MarsSwipeRefreshLayout swipeLayout = (MarsSwipeRefreshLayout) rootView;

      RecyclerView momentTaskRv = ViewBindings.findChildViewById(rootView, R.id.moment_task_rv);
      if (momentTaskRv == null) {
        id = R.id.moment_task_rv;
        break missingId;
      }

      // The one cast root fills both rootView and swipeLayout, so either field reaches the same
      // view.
      return new FragmentMomentTaskCenterBinding(swipeLayout, swipeLayout, momentTaskRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
