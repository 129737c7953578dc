/*
 * Resolves the seven views of the activity_redpacket layout into final fields, including a
 * ViewPager, a SmartTabLayout, a MergerStatus and the TextView tvAmount. inflate builds the tree
 * and defers to bind, which checks the ids one after another and builds the binding only when
 * every view was found. The object keeps no other state, and getRoot hands back the LinearLayout
 * root. Any absent view ends binding with a NullPointerException that carries the view's resource
 * name.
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
import com.sk.weichat.view.MergerStatus;
import com.bradetix.mtchat.R;

public final class ActivityRedpacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRefreshAmount;

  @NonNull
  public final MergerStatus mergerStatus;

  @NonNull
  public final SmartTabLayout smarttablayoutRedpacket;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Typed as ImageView; bind casts the view found under tv_title_left to that type.
   */
  @NonNull
  public final ImageView tvTitleLeft;

  @NonNull
  public final ViewPager viewpagertRedpacket;

  private ActivityRedpacketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRefreshAmount, @NonNull MergerStatus mergerStatus,
      @NonNull SmartTabLayout smarttablayoutRedpacket, @NonNull TextView tvAmount,
      @NonNull TextView tvTitleCenter, @NonNull ImageView tvTitleLeft,
      @NonNull ViewPager viewpagertRedpacket) {
    this.rootView = rootView;
    this.ivRefreshAmount = ivRefreshAmount;
    this.mergerStatus = mergerStatus;
    this.smarttablayoutRedpacket = smarttablayoutRedpacket;
    this.tvAmount = tvAmount;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleLeft = tvTitleLeft;
    this.viewpagertRedpacket = viewpagertRedpacket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns this layout's root. The parent, when
    // given, only shapes its layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedpacketBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both mergerStatus and tv_amount are
    // absent, the break happens at mergerStatus and tv_amount is never checked.
    missingId: {
      id = R.id.iv_refresh_amount;
      AppCompatImageView ivRefreshAmount = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshAmount == null) {
        break missingId;
      }

      id = R.id.mergerStatus;
      MergerStatus mergerStatus = (MergerStatus) ViewBindings.findChildViewById(rootView, id);
      if (mergerStatus == null) {
        break missingId;
      }

      id = R.id.smarttablayout_redpacket;
      SmartTabLayout smarttablayoutRedpacket = (SmartTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (smarttablayoutRedpacket == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      ImageView tvTitleLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.viewpagert_redpacket;
      ViewPager viewpagertRedpacket = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpagertRedpacket == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so none of the constructor's
      // arguments can be null here; the root cast still requires a LinearLayout.
      return new ActivityRedpacketBinding((LinearLayout) rootView, ivRefreshAmount, mergerStatus,
          smarttablayoutRedpacket, tvAmount, tvTitleCenter, tvTitleLeft, viewpagertRedpacket);
    }
    // Converts the int id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
