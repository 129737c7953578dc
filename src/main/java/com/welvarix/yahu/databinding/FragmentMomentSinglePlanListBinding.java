/*
 * Binds the plan list layout: a ConstraintLayout root and ten views found under it, which are a
 * RecyclerView, a SwipeRefreshLayout, five TextViews and three plain Views. inflate builds the
 * tree and hands it to bind, which looks the ten up in declaration order and constructs the
 * binding only when all exist. The first absent view ends the search and is named by its resource
 * in a NullPointerException, so no partly filled binding is ever returned.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentMomentSinglePlanListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  /**
   * This SwipeRefreshLayout is found by id under the root, while the root is cast to
   * ConstraintLayout, so commonSwipe and rootView are separate objects.
   */
  @NonNull
  public final SwipeRefreshLayout commonSwipe;

  @NonNull
  public final TextView tvPlanCount;

  @NonNull
  public final TextView tvRedListRate;

  @NonNull
  public final TextView tvRedMaxStream;

  @NonNull
  public final TextView tvRedProfitRate;

  @NonNull
  public final TextView tvTypeTimeFilter;

  /**
   * Typed only as View. Callers can change generic properties such as visibility, but get no
   * widget-specific methods.
   */
  @NonNull
  public final View viewMaxStream;

  @NonNull
  public final View viewProfitRate;

  @NonNull
  public final View viewRedListRate;

  public FragmentMomentSinglePlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull SwipeRefreshLayout commonSwipe,
      @NonNull TextView tvPlanCount, @NonNull TextView tvRedListRate,
      @NonNull TextView tvRedMaxStream, @NonNull TextView tvRedProfitRate,
      @NonNull TextView tvTypeTimeFilter, @NonNull View viewMaxStream, @NonNull View viewProfitRate,
      @NonNull View viewRedListRate) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.commonSwipe = commonSwipe;
    this.tvPlanCount = tvPlanCount;
    this.tvRedListRate = tvRedListRate;
    this.tvRedMaxStream = tvRedMaxStream;
    this.tvRedProfitRate = tvRedProfitRate;
    this.tvTypeTimeFilter = tvTypeTimeFilter;
    this.viewMaxStream = viewMaxStream;
    this.viewProfitRate = viewProfitRate;
    this.viewRedListRate = viewRedListRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentSinglePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentSinglePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params from parent but returns the
    // layout's own root. The explicit addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_moment_single_plan_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentSinglePlanListBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the failure path after the block can name it.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so at any break id already holds the id that was
      // not found. For example, if tv_red_max_stream is absent, the four earlier lookups succeed
      // and the message names tv_red_max_stream.
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      id = R.id.common_swipe;
      SwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      TextView tvPlanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCount == null) {
        break missingId;
      }

      id = R.id.tv_red_list_rate;
      TextView tvRedListRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRedListRate == null) {
        break missingId;
      }

      id = R.id.tv_red_max_stream;
      TextView tvRedMaxStream = ViewBindings.findChildViewById(rootView, id);
      if (tvRedMaxStream == null) {
        break missingId;
      }

      id = R.id.tv_red_profit_rate;
      TextView tvRedProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRedProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_type_time_filter;
      TextView tvTypeTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTimeFilter == null) {
        break missingId;
      }

      id = R.id.view_max_stream;
      View viewMaxStream = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxStream == null) {
        break missingId;
      }

      id = R.id.view_profit_rate;
      View viewProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (viewProfitRate == null) {
        break missingId;
      }

      id = R.id.view_red_list_rate;
      View viewRedListRate = ViewBindings.findChildViewById(rootView, id);
      if (viewRedListRate == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed. A root of another type then raises
      // ClassCastException.
      return new FragmentMomentSinglePlanListBinding((ConstraintLayout) rootView, commonPagingRv,
          commonSwipe, tvPlanCount, tvRedListRate, tvRedMaxStream, tvRedProfitRate,
          tvTypeTimeFilter, viewMaxStream, viewProfitRate, viewRedListRate);
    }
    // Converts the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
