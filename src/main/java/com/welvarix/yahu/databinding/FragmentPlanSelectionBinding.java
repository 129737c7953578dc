/*
 * Binds the fragment_plan_selection layout, a FrameLayout whose one required child is a
 * RecyclerView. inflate creates the tree, and bind looks up that child, returning the binding or
 * throwing with the id's name if the child is absent.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentPlanSelectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Annotated nullable, but bind stores it only after finding it.
   */
  @Nullable
  public final RecyclerView commonPagingRv;

  public FragmentPlanSelectionBinding(@NonNull FrameLayout rootView,
      @Nullable RecyclerView commonPagingRv) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan_selection, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanSelectionBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, a break here always means common_paging_rv was missing.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after the child has been found.
      return new FragmentPlanSelectionBinding((FrameLayout) rootView, commonPagingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
