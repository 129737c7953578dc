/*
 * Binds the row_select_contacts layout, a LinearLayout root with six required children: a
 * HeadView, two TextViews, a CheckBox, a FrameLayout and a plain View. bind resolves them by id in
 * a fixed order and builds the binding only when all six are present, so every field of an
 * instance is non-null. Both inflate overloads hand their result to bind.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowSelectContactsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeadView avatarImg;

  public final TextView catagoryTitle;

  public final CheckBox checkBox;

  public final FrameLayout headArea;

  public final TextView userNameTv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View viewBgFriend;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private RowSelectContactsBinding(LinearLayout rootView, HeadView avatarImg,
      TextView catagoryTitle, CheckBox checkBox, FrameLayout headArea, TextView userNameTv,
      View viewBgFriend) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.catagoryTitle = catagoryTitle;
    this.checkBox = checkBox;
    this.headArea = headArea;
    this.userNameTv = userNameTv;
    this.viewBgFriend = viewBgFriend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowSelectContactsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater call, so the returned view is this row's root.
   * Parent, if given, only supplies layout params unless attachToParent adds the row to it.
   */
  public static RowSelectContactsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSelectContactsBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // A missing check_box, say, ends the block at the third lookup with id equal to
    // R.id.check_box, leaving head_area, user_name_tv and view_bg_friend unsearched.
    missingId: {
      id = R.id.avatar_img;
      HeadView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.catagory_title;
      TextView catagoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (catagoryTitle == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.head_area;
      FrameLayout headArea = ViewBindings.findChildViewById(rootView, id);
      if (headArea == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.view_bg_friend;
      View viewBgFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewBgFriend == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout.
      return new RowSelectContactsBinding((LinearLayout) rootView, avatarImg, catagoryTitle,
          checkBox, headArea, userNameTv, viewBgFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
