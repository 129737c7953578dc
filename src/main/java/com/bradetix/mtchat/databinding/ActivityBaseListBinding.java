/*
 * Binds activity_base_list, a LinearLayout root holding a FrameLayout fl_empty, a RecyclerView and
 * a SwipeRefreshLayout. The inflate overloads create the views and hand the root to bind. bind
 * resolves the three ids in order and fails with a NullPointerException naming the first one that
 * is absent. The binding is created only after every lookup succeeds.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivityBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final RecyclerView fragmentListRecyview;

  @NonNull
  public final SwipeRefreshLayout fragmentListSwip;

  private ActivityBaseListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull RecyclerView fragmentListRecyview, @NonNull SwipeRefreshLayout fragmentListSwip) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.fragmentListRecyview = fragmentListRecyview;
    this.fragmentListSwip = fragmentListSwip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs; a non-null parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    if (attachToParent) {
      // This step requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_empty;
      // Each lookup searches the whole subtree below the root, so these views may sit at any
      // depth, including one nested inside another.
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_list_recyview;
      RecyclerView fragmentListRecyview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListRecyview == null) {
        break missingId;
      }

      id = R.id.fragment_list_swip;
      SwipeRefreshLayout fragmentListSwip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListSwip == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last; a root of another type throws ClassCastException
      // here.
      return new ActivityBaseListBinding((LinearLayout) rootView, flEmpty, fragmentListRecyview,
          fragmentListSwip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if fragment_list_swip is the only missing view, the first two lookups pass and
    // the message names fragment_list_swip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
