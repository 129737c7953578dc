/*
 * Holds typed references to the ten views of the row_sort_friend layout, so callers reach them
 * without their own findViewById calls. The static inflate methods build the view tree from the
 * layout resource and then hand its root to bind. bind looks up each view by ID in a fixed order
 * and passes them all to the private constructor. Because only bind calls that constructor, every
 * public field is non-null once an instance exists. A layout lacking any one of the IDs makes bind
 * throw instead of returning.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowSortFriendBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it must be a LinearLayout, because bind casts it to one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 头像
   */
  @NonNull
  public final HeadView avatarImg;

  @NonNull
  public final ImageView avatarImgDivices;

  @NonNull
  public final TextView catagoryTitle;

  /**
   * 复选框
   */
  @NonNull
  public final CheckBox cbInstant;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final FrameLayout fay;

  /**
   * 头像
   */
  @NonNull
  public final HeadView ivAvatar;

  /**
   * 昵称
   */
  @NonNull
  public final TextView tvNickname;

  /**
   * 时间
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vFriendBg;

  private RowSortFriendBinding(@NonNull LinearLayout rootView, @NonNull HeadView avatarImg,
      @NonNull ImageView avatarImgDivices, @NonNull TextView catagoryTitle,
      @NonNull CheckBox cbInstant, @NonNull TextView desTv, @NonNull FrameLayout fay,
      @NonNull HeadView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvTime,
      @NonNull View vFriendBg) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.avatarImgDivices = avatarImgDivices;
    this.catagoryTitle = catagoryTitle;
    this.cbInstant = cbInstant;
    this.desTv = desTv;
    this.fay = fay;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.vFriendBg = vFriendBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSortFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSortFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root receives layout params suited to it. Attaching is
    // left to the next step, so a true attachToParent with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.row_sort_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSortFriendBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, it still names
    // the first missing view.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the exception
    // below. Views are checked in the order written, so only the first missing ID is reported.
    missingId: {
      id = R.id.avatar_img;
      HeadView avatarImg = (HeadView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.avatar_img_divices;
      ImageView avatarImgDivices = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImgDivices == null) {
        break missingId;
      }

      id = R.id.catagory_title;
      TextView catagoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (catagoryTitle == null) {
        break missingId;
      }

      id = R.id.cb_instant;
      CheckBox cbInstant = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbInstant == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.fay;
      FrameLayout fay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fay == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HeadView ivAvatar = (HeadView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_friend_bg;
      // Fetched as a plain View with no cast, so a view of any type carrying this ID is accepted.
      View vFriendBg = ViewBindings.findChildViewById(rootView, id);
      if (vFriendBg == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the tree was not built on a LinearLayout
      // root.
      return new RowSortFriendBinding((LinearLayout) rootView, avatarImg, avatarImgDivices,
          catagoryTitle, cbInstant, desTv, fay, ivAvatar, tvNickname, tvTime, vFriendBg);
    }
    // Turns the numeric ID into its resource name, of the form package:id/avatar_img, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
