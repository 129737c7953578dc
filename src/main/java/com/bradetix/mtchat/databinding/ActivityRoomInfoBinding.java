/*
 * Binds the activity_room_info layout, whose only bound child is a GridViewWithHeaderAndFooter
 * found by the id grid_view. inflate builds the tree and calls bind. bind returns a binding
 * holding the LinearLayout root and that grid, or throws a NullPointerException naming grid_view
 * when it is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public final class ActivityRoomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridViewWithHeaderAndFooter gridView;

  private ActivityRoomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewWithHeaderAndFooter gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root; addView below needs a
    // non-null parent when attaching.
    View root = inflater.inflate(R.layout.activity_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomInfoBinding bind(@NonNull View rootView) {
    // With a single view there is no chain of lookups, so the missing case is thrown directly
    // instead of breaking out of a labeled block.
    int id = R.id.grid_view;
    GridViewWithHeaderAndFooter gridView = (GridViewWithHeaderAndFooter) ViewBindings.findChildViewById(rootView, id);
    if (gridView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityRoomInfoBinding((LinearLayout) rootView, gridView);
  }
}
