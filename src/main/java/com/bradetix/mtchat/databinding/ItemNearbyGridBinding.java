/*
 * Gives typed access to the views of the item_nearby_grid layout: a HeadView, a RoundedImageView,
 * an inner LinearLayout and three text views, all under a LinearLayout root. The inflate overloads
 * build the tree and pass it to bind, which looks up the six children by id in declaration order
 * and stops at the first one absent. bind calls the private constructor only after all six are
 * found, so no public field of a returned binding is null.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemNearbyGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView ivNearbyHead;

  @NonNull
  public final RoundedImageView ivNearbyImg;

  /**
   * A child LinearLayout found by id below the root, so it is a different view from rootView;
   * getRoot() returns the outer layout, not this one.
   */
  @NonNull
  public final LinearLayout llNearbyGridRoot;

  @NonNull
  public final TextView tvNearbyDistance;

  @NonNull
  public final TextView tvNearbyName;

  @NonNull
  public final TextView tvNearbyTime;

  private ItemNearbyGridBinding(@NonNull LinearLayout rootView, @NonNull HeadView ivNearbyHead,
      @NonNull RoundedImageView ivNearbyImg, @NonNull LinearLayout llNearbyGridRoot,
      @NonNull TextView tvNearbyDistance, @NonNull TextView tvNearbyName,
      @NonNull TextView tvNearbyTime) {
    this.rootView = rootView;
    this.ivNearbyHead = ivNearbyHead;
    this.ivNearbyImg = ivNearbyImg;
    this.llNearbyGridRoot = llNearbyGridRoot;
    this.tvNearbyDistance = tvNearbyDistance;
    this.tvNearbyName = tvNearbyName;
    this.tvNearbyTime = tvNearbyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The view joins parent below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_nearby_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_nearby_head;
      HeadView ivNearbyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivNearbyHead == null) {
        break missingId;
      }

      // With the head view present but the image absent, bind stops here and the message names
      // iv_nearby_img; the four lookups after it never run.
      id = R.id.iv_nearby_img;
      RoundedImageView ivNearbyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNearbyImg == null) {
        break missingId;
      }

      id = R.id.ll_nearby_grid_root;
      LinearLayout llNearbyGridRoot = ViewBindings.findChildViewById(rootView, id);
      if (llNearbyGridRoot == null) {
        break missingId;
      }

      id = R.id.tv_nearby_distance;
      TextView tvNearbyDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyDistance == null) {
        break missingId;
      }

      id = R.id.tv_nearby_name;
      TextView tvNearbyName = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyName == null) {
        break missingId;
      }

      id = R.id.tv_nearby_time;
      TextView tvNearbyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, while the six children may sit
      // at any depth below it.
      return new ItemNearbyGridBinding((LinearLayout) rootView, ivNearbyHead, ivNearbyImg,
          llNearbyGridRoot, tvNearbyDistance, tvNearbyName, tvNearbyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
