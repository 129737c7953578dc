/*
 * Binds the block_search_result_single_type layout: a root LinearLayout, also exposed as
 * llSearchResultBlock, plus the ivResultType TextView and a RecyclerView. bind looks up
 * ivResultType, casts the root, then looks up recyclerView. It creates the object only if both
 * lookups succeed, otherwise it throws NullPointerException naming the first missing id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class BlockSearchResultSingleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivResultType;

  /**
   * Refers to the same LinearLayout object as rootView, not to a child.
   */
  @NonNull
  public final LinearLayout llSearchResultBlock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static BlockSearchResultSingleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSearchResultSingleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. When attachToParent is true, the view is
    // added below, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.block_search_result_single_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSearchResultSingleTypeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivResultType;
      TextView ivResultType = ViewBindings.findChildViewById(rootView, id);
      if (ivResultType == null) {
        break missingId;
      }

      // The root itself cannot be found by findChildViewById, which searches only children, so it
      // is cast directly. A root of another type throws ClassCastException here, after
      // ivResultType was found.
      LinearLayout llSearchResultBlock = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BlockSearchResultSingleTypeBinding((LinearLayout) rootView, ivResultType,
          llSearchResultBlock, recyclerView);
    }
    // The int id becomes its full resource name. For example, a layout lacking recyclerView
    // produces a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The constructor is private and reached only from bind, after both lookups succeeded.
   */
  private BlockSearchResultSingleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivResultType, @NonNull LinearLayout llSearchResultBlock,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivResultType = ivResultType;
    this.llSearchResultBlock = llSearchResultBlock;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
