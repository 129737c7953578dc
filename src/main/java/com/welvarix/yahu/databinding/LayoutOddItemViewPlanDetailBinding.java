/*
 * Binds layout_odd_item_view_plan_detail to typed fields, including a ConstraintLayout Group and
 * two image views. inflate builds the tree and passes the root to bind. bind casts the root, then
 * requires each child by ID in order, and fails with a NullPointerException naming the first
 * missing one. container is not a child: it holds the root itself, as rootView does.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class LayoutOddItemViewPlanDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A Group found through the same lookup as the other children, so removing its ID from the
   * layout makes binding fail.
   */
  @NonNull
  public final Group groupLocked;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvBetType;

  @NonNull
  public final TextView tvOdd;

  public LayoutOddItemViewPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupLocked, @NonNull ImageView ivLocked,
      @NonNull ImageView ivRecommend, @NonNull TextView tvBetType, @NonNull TextView tvOdd) {
    this.rootView = rootView;
    this.container = container;
    this.groupLocked = groupLocked;
    this.ivLocked = ivLocked;
    this.ivRecommend = ivRecommend;
    this.tvBetType = tvBetType;
    this.tvOdd = tvOdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOddItemViewPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOddItemViewPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is done by hand. Passing true for
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_odd_item_view_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOddItemViewPlanDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Setting id before each lookup means a break leaves the unfound ID in id.
      id = R.id.group_locked_views;
      Group groupLocked = ViewBindings.findChildViewById(rootView, id);
      if (groupLocked == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tv_bet_type;
      TextView tvBetType = ViewBindings.findChildViewById(rootView, id);
      if (tvBetType == null) {
        break missingId;
      }

      id = R.id.tv_odd;
      TextView tvOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvOdd == null) {
        break missingId;
      }

      // The root is cast again and passed next to container, so both fields share one object.
      return new LayoutOddItemViewPlanDetailBinding((ConstraintLayout) rootView, container,
          groupLocked, ivLocked, ivRecommend, tvBetType, tvOdd);
    }
    // For example, if iv_recommend is absent, group_locked_views and iv_locked were found, id is
    // R.id.iv_recommend, and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
