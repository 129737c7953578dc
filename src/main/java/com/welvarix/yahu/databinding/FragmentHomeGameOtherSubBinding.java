/*
 * Creates or wraps the fragment_home_game_other_sub view tree, whose root is itself a
 * MarsSwipeRefreshLayout, and exposes that root and one RecyclerView. inflate builds the tree and
 * passes its root to bind, which looks up rvGameOtherSub and either builds the binding or throws
 * naming that id.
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

public final class FragmentHomeGameOtherSubBinding implements ViewBinding {
  /**
   * rootView and swipeLayout hold the same object, so either field reaches the refresh layout.
   */
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final MarsSwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView rvGameOtherSub;

  public FragmentHomeGameOtherSubBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull MarsSwipeRefreshLayout swipeLayout, @NonNull RecyclerView rvGameOtherSub) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.rvGameOtherSub = rvGameOtherSub;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGameOtherSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameOtherSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent; it is
    // attached by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_game_other_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGameOtherSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The swipe layout comes from casting the root, not from an id lookup, so it cannot be
      // missing, but a root of another type fails here with ClassCastException.
      MarsSwipeRefreshLayout swipeLayout = (MarsSwipeRefreshLayout) rootView;

      // This is the only lookup, so R.id.rvGameOtherSub is the only id the error message can name.
      id = R.id.rvGameOtherSub;
      RecyclerView rvGameOtherSub = ViewBindings.findChildViewById(rootView, id);
      if (rvGameOtherSub == null) {
        break missingId;
      }

      return new FragmentHomeGameOtherSubBinding((MarsSwipeRefreshLayout) rootView, swipeLayout,
          rvGameOtherSub);
    }
    // Reached only through the break above, so the message always names rvGameOtherSub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
