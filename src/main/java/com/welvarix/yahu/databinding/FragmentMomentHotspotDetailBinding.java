/*
 * Inflates and binds the fragment_moment_hotspot_detail layout, a LinearLayout root over three
 * required children. bind finds the RecyclerView common_paging_rv, the MarsSwipeRefreshLayout
 * common_swipe and the MomentHotSpotCommentEditView moment_hotspot_comment_view, in that order. It
 * returns a binding only if all three exist. Otherwise it throws a NullPointerException naming the
 * first missing ID. Both inflate overloads end in bind, and the root appears as rootView and again
 * as rootContainer.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.php.yahu.ui.module.moment.view.MomentHotSpotCommentEditView;
import com.welvarix.yahu.R;

public final class FragmentMomentHotspotDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView pagingRecyclerView;

  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  /**
   * Found by ID moment_hotspot_comment_view. bind never checks its type before returning it as
   * MomentHotSpotCommentEditView, so a layout that uses another view class under that ID fails at
   * this point of use with a ClassCastException.
   */
  @NonNull
  public final MomentHotSpotCommentEditView commentView;

  /**
   * Identical to rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public FragmentMomentHotspotDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pagingRecyclerView, @NonNull MarsSwipeRefreshLayout swipeRefresh,
      @NonNull MomentHotSpotCommentEditView commentView, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.pagingRecyclerView = pagingRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.commentView = commentView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentHotspotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentHotspotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view if asked, so the method returns the inflated
    // LinearLayout rather than parent. Calling with attachToParent true and a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_moment_hotspot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentHotspotDetailBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one failure exit; each sets id first, so the exit knows which view
    // was absent.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView pagingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.common_paging_rv);
      if (pagingRecyclerView == null) {
        break missingId;
      }

      id = R.id.common_swipe;
      MarsSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.common_swipe);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Runs only after both earlier lookups succeed. If common_swipe and this view are both
      // absent, the error names common_swipe.
      id = R.id.moment_hotspot_comment_view;
      MomentHotSpotCommentEditView commentView = ViewBindings.findChildViewById(rootView, R.id.moment_hotspot_comment_view);
      if (commentView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new FragmentMomentHotspotDetailBinding((LinearLayout) rootView, pagingRecyclerView,
          swipeRefresh, commentView, rootContainer);
    }
    // The resource name, such as package:id/moment_hotspot_comment_view, goes into the message
    // instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
