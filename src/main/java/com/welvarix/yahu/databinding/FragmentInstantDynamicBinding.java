/*
 * Creates or wraps the fragment_instant_dynamic view tree, whose root is a SwipeRefreshLayout, and
 * exposes that root and one RecyclerView named rv. inflate builds the tree and passes its root to
 * bind, which casts the root and looks up rv, throwing if rv is not found.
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

public final class FragmentInstantDynamicBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * The same object as rootView, so refreshing is controlled through either field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView rv;

  public FragmentInstantDynamicBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attach is false; it is added to parent by hand only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_instant_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before rv is searched for.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // rv is the only lookup, so the error below can only name rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentInstantDynamicBinding((SwipeRefreshLayout) rootView, swipeLayout, rv);
    }
    // Reached only when rv was null; the resource name gives a readable id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
