/*
 * Binds the activity_muc_redpacket layout: a LinearLayout root holding an AppCompatImageView, a
 * SmartTabLayout, a ViewPager, two text views and an ImageView. inflate creates the tree and
 * forwards the root to bind. bind checks the six ids in order and either returns the binding or
 * throws, naming the first one absent. The binding links none of these views to each other; it
 * only hands out the references.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityMucRedpacketBinding implements ViewBinding {
  /**
   * Root layout returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRefreshAmount;

  @NonNull
  public final SmartTabLayout mucSmarttablayoutRedpacket;

  @NonNull
  public final ViewPager mucViewpagerRedpacket;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Declared as ImageView, so the lookup for tv_title_left must find an ImageView or throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvTitleLeft;

  @NonNull
  public static ActivityMucRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMucRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_muc_redpacket, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private; reached only from bind, with arguments in field order.
   */
  private ActivityMucRedpacketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRefreshAmount,
      @NonNull SmartTabLayout mucSmarttablayoutRedpacket,
      @NonNull ViewPager mucViewpagerRedpacket, @NonNull TextView tvAmount,
      @NonNull TextView tvTitleCenter, @NonNull ImageView tvTitleLeft) {
    this.rootView = rootView;
    this.ivRefreshAmount = ivRefreshAmount;
    this.mucSmarttablayoutRedpacket = mucSmarttablayoutRedpacket;
    this.mucViewpagerRedpacket = mucViewpagerRedpacket;
    this.tvAmount = tvAmount;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleLeft = tvTitleLeft;
  }

  @NonNull
  public static ActivityMucRedpacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it identifies the view not found.
      id = R.id.iv_refresh_amount;
      // Declared as AppCompatImageView, so a plain ImageView under this id fails the implicit
      // cast.
      AppCompatImageView ivRefreshAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshAmount == null) {
        break missingId;
      }

      id = R.id.muc_smarttablayout_redpacket;
      SmartTabLayout mucSmarttablayoutRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (mucSmarttablayoutRedpacket == null) {
        break missingId;
      }

      id = R.id.muc_viewpager_redpacket;
      ViewPager mucViewpagerRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (mucViewpagerRedpacket == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Last lookup. Control reaches the constructor only when all six are found.
      id = R.id.tv_title_left;
      ImageView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityMucRedpacketBinding((LinearLayout) rootView, ivRefreshAmount,
          mucSmarttablayoutRedpacket, mucViewpagerRedpacket, tvAmount, tvTitleCenter, tvTitleLeft);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
