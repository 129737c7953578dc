/*
 * Binds the row_room_all_member layout: a LinearLayout root with a HeadView and three TextViews
 * found by id. Callers inflate through either overload or hand an existing root to bind. Each path
 * ends in bind, which builds the binding only after all four lookups succeed.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowRoomAllMemberBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeadView avatarImg;

  public final TextView catagoryTitle;

  public final TextView roles;

  public final TextView userNameTv;

  /**
   * Private, so instances come only from bind and all five references are non-null.
   */
  private RowRoomAllMemberBinding(LinearLayout rootView, HeadView avatarImg, TextView catagoryTitle,
      TextView roles, TextView userNameTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.catagoryTitle = catagoryTitle;
    this.roles = roles;
    this.userNameTv = userNameTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  public static RowRoomAllMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowRoomAllMemberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_room_all_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowRoomAllMemberBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // The four ids are checked in declaration order. An absent catagory_title, for example, stops
    // the block before roles or user_name_tv are searched and leaves id on R.id.catagory_title.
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

      id = R.id.roles;
      TextView roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new RowRoomAllMemberBinding((LinearLayout) rootView, avatarImg, catagoryTitle, roles,
          userNameTv);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
