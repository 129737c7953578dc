/*
 * Creates or wraps the fragment_home_game_sport_redesign view tree, whose root is a
 * SwipeRefreshLayout, and exposes an AppBarLayout, a FragmentContainerView and a RecyclerView
 * alongside that root. inflate builds the tree and passes its root to bind. bind looks up
 * appBarLayout and fragmentContainer, casts the root, then looks up recyclerView, and throws
 * naming the first id that is missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvarix.yahu.R;

public final class FragmentHomeGameSportRedesignBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The binding holds only a reference to this container and puts no fragment into it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The same object as rootView, taken by a cast rather than an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHomeGameSportRedesignBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGameSportRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameSportRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not parent, comes back for bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_game_sport_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGameSportRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so a missing appBarLayout is reported even if the other views
      // are missing too.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A root of the wrong type is noticed only after both appBarLayout and fragmentContainer
      // were found, and it raises ClassCastException, not the missing-view error.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // Example: with appBarLayout and fragmentContainer present but no recyclerView, id is
      // R.id.recyclerView at the break and the message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentHomeGameSportRedesignBinding((SwipeRefreshLayout) rootView, appBarLayout,
          fragmentContainer, swipeLayout, recyclerView);
    }
    // id is always set before each lookup, so here it holds the id whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
