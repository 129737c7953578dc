/*
 * Binds the preferential_sub_fragment layout, whose root is a SwipeRefreshLayout with a
 * RecyclerView below it. inflate builds the tree and calls bind. bind looks up only the
 * RecyclerView by id and reuses the root as swipeContainer, so rootView and swipeContainer are the
 * same object.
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

public final class PreferentialSubFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  /**
   * Not looked up by id: bind assigns the cast root here, because findChildViewById searches only
   * below the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public PreferentialSubFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferentialSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferentialSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams at this point. Attachment follows when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.preferential_sub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferentialSubFragmentBinding bind(@NonNull View rootView) {
    // Only one lookup can fail, so whenever control reaches the code after the labelled block, id
    // equals R.id.common_paging_rv.
    int id;
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      // The root needs no null check. The cast throws ClassCastException if the layout's root is
      // not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      return new PreferentialSubFragmentBinding((SwipeRefreshLayout) rootView, commonPagingRv,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
