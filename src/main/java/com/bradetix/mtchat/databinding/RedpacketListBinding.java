/*
 * Gives typed access to the redpacket_list layout: a root LinearLayout holding a SmartTabLayout, a
 * TextView, an AppCompatImageView and a ViewPager. inflate builds the tree and calls bind. bind
 * finds the four children by ID in a fixed order and returns an instance, or throws a
 * NullPointerException with the resource name of the first child it could not find.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sk.weichat.ui.smarttab.SmartTabLayout;
import com.bradetix.mtchat.R;

public final class RedpacketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout smarttablayoutRedlist;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final AppCompatImageView tvTitleLeft;

  @NonNull
  public final ViewPager viewpagertRedlist;

  /**
   * Private; callers go through inflate or bind, which supply every child non-null.
   */
  private RedpacketListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTabLayout smarttablayoutRedlist, @NonNull TextView tvTitleCenter,
      @NonNull AppCompatImageView tvTitleLeft, @NonNull ViewPager viewpagertRedlist) {
    this.rootView = rootView;
    this.smarttablayoutRedlist = smarttablayoutRedlist;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleLeft = tvTitleLeft;
    this.viewpagertRedlist = viewpagertRedlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument, the inflater only uses parent for layout params. The add,
    // when requested, is explicit, so parent must then be non-null.
    View root = inflater.inflate(R.layout.redpacket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketListBinding bind(@NonNull View rootView) {
    // Reassigned before each of the four lookups so the failure path knows which one returned
    // null.
    int id;
    missingId: {
      id = R.id.smarttablayout_redlist;
      SmartTabLayout smarttablayoutRedlist = (SmartTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (smarttablayoutRedlist == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      // The cast requires the view under tv_title_left to be an AppCompatImageView; otherwise
      // ClassCastException is thrown.
      AppCompatImageView tvTitleLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.viewpagert_redlist;
      ViewPager viewpagertRedlist = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpagertRedlist == null) {
        break missingId;
      }

      return new RedpacketListBinding((LinearLayout) rootView, smarttablayoutRedlist, tvTitleCenter,
          tvTitleLeft, viewpagertRedlist);
    }
    // For example, if viewpagert_redlist is the only absent child, the three earlier lookups
    // succeed and this resolves that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
