/*
 * Gives typed access to the six named views of the row_transfer layout. inflate builds the tree
 * from the layout and passes its root to bind. bind finds each view by ID and stops at the first
 * one that is absent. Otherwise it hands all of them to the private constructor, so every field of
 * an instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowTransferBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 头像
   */
  @NonNull
  public final HeadView avatarImg;

  @NonNull
  public final TextView catagoryTitle;

  /**
   * 角色
   */
  @NonNull
  public final TextView roles;

  /**
   * 选择状态
   */
  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final View view;

  private RowTransferBinding(@NonNull LinearLayout rootView, @NonNull HeadView avatarImg,
      @NonNull TextView catagoryTitle, @NonNull TextView roles, @NonNull ImageView selectedIv,
      @NonNull TextView userNameTv, @NonNull View view) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.catagoryTitle = catagoryTitle;
    this.roles = roles;
    this.selectedIv = selectedIv;
    this.userNameTv = userNameTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only supplies layout params. A true attachToParent with
    // a null parent makes the following addView throw NullPointerException.
    View root = inflater.inflate(R.layout.row_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransferBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it names the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.avatar_img;
      HeadView avatarImg = (HeadView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.catagory_title;
      TextView catagoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (catagoryTitle == null) {
        break missingId;
      }

      id = R.id.roles;
      TextView roles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.view;
      // Taken as a plain View with no cast, so this ID may sit on any kind of view.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowTransferBinding((LinearLayout) rootView, avatarImg, catagoryTitle, roles,
          selectedIv, userNameTv, view);
    }
    // Reached only by breaking out of the block. getResourceName turns the ID into a readable name
    // such as package:id/roles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
