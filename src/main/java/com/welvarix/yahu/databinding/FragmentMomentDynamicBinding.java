/*
 * Collects the views of the fragment_moment_dynamic layout under a RelativeLayout root. These are
 * a publish ImageButton, a RecyclerView, a MarsSwipeRefreshLayout, an update-count TextView and a
 * RelativeLayout with id v_top. bind finds these five in a fixed order and returns a binding only
 * when each one is present. Callers that inflate go through the same check.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class FragmentMomentDynamicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPublish;

  @NonNull
  public final RecyclerView commonPagingRv;

  @NonNull
  public final MarsSwipeRefreshLayout commonSwipe;

  @NonNull
  public final TextView tvDynamicUpdateCount;

  /**
   * vTop has the same type as the root, but it is a separate child found by the id v_top, not
   * rootView.
   */
  @NonNull
  public final RelativeLayout vTop;

  public FragmentMomentDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPublish, @NonNull RecyclerView commonPagingRv,
      @NonNull MarsSwipeRefreshLayout commonSwipe, @NonNull TextView tvDynamicUpdateCount,
      @NonNull RelativeLayout vTop) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.commonPagingRv = commonPagingRv;
    this.commonSwipe = commonSwipe;
    this.tvDynamicUpdateCount = tvDynamicUpdateCount;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_dynamic, parent, false);
    if (attachToParent) {
      // Adding the view here rather than through the inflater keeps root pointing at the layout's
      // RelativeLayout. bind and its cast need that root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_publish is checked first. If a view from another layout is passed, btn_publish is the
      // id reported even when all five are absent.
      id = R.id.btn_publish;
      ImageButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      id = R.id.common_swipe;
      MarsSwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_update_count;
      TextView tvDynamicUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicUpdateCount == null) {
        break missingId;
      }

      id = R.id.v_top;
      RelativeLayout vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new FragmentMomentDynamicBinding((RelativeLayout) rootView, btnPublish, commonPagingRv,
          commonSwipe, tvDynamicUpdateCount, vTop);
    }
    // Only the first missing id appears in the message. Restoring it may reveal the next missing
    // one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
