/*
 * Holds typed references to the list screen's root ConstraintLayout and its RecyclerView,
 * PageRefreshLayout and StateLayout children. inflate builds the layout and hands the root to
 * bind. bind looks up each child by id and returns the holder, or throws naming the first id it
 * could not find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.welvarix.yahu.R;

public final class FragmentRedListPlanListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final StateLayout state;

  public FragmentRedListPlanListBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView list, @NonNull PageRefreshLayout page, @NonNull StateLayout state) {
    this.root = root;
    this.list = list;
    this.page = page;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRedListPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedListPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent; attaching is then done by hand. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_red_list_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedListPlanListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the child id that failed, and the lookups run in the order
    // list, page, state, so only the first missing one is reported.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentRedListPlanListBinding((ConstraintLayout) rootView, list, page, state);
    }
    // Turns the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
