/*
 * Inflates the row_contacts layout and holds final references to its LinearLayout root and nine
 * required child views. Among them are a HeadView, a CheckBox, two FrameLayouts and two Buttons.
 * Both inflate overloads delegate to bind. bind checks each ID in a fixed order and throws on the
 * first one absent, so a built instance always has every field filled from the same tree.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowContactsBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView avatarImg;

  @NonNull
  public final TextView catagoryTitle;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView contactNameTv;

  @NonNull
  public final FrameLayout friendFl;

  @NonNull
  public final FrameLayout headArea;

  /**
   * isFriendBtn and isNotFriendBtn are separate Buttons under separate IDs. bind requires both to
   * exist in the layout.
   */
  @NonNull
  public final Button isFriendBtn;

  @NonNull
  public final Button isNotFriendBtn;

  @NonNull
  public final TextView userNameTv;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it calls the
   * constructor only after all nine lookups succeed.
   */
  private RowContactsBinding(@NonNull LinearLayout rootView, @NonNull HeadView avatarImg,
      @NonNull TextView catagoryTitle, @NonNull CheckBox checkBox, @NonNull TextView contactNameTv,
      @NonNull FrameLayout friendFl, @NonNull FrameLayout headArea, @NonNull Button isFriendBtn,
      @NonNull Button isNotFriendBtn, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.catagoryTitle = catagoryTitle;
    this.checkBox = checkBox;
    this.contactNameTv = contactNameTv;
    this.friendFl = friendFl;
    this.headArea = headArea;
    this.isFriendBtn = isFriendBtn;
    this.isNotFriendBtn = isNotFriendBtn;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the row detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the row root that bind needs. When
    // attachToParent is true, the parent is required and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.row_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.avatar_img;
      // HeadView is assigned from a generic lookup, so a layout declaring another class under
      // avatar_img throws ClassCastException at this line rather than breaking to the error.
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

      id = R.id.contact_name_tv;
      TextView contactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTv == null) {
        break missingId;
      }

      id = R.id.friend_fl;
      // friendFl and headArea are both FrameLayouts but are found under their own IDs, friend_fl
      // and head_area. Swapping the IDs in the layout would swap the fields without any error.
      FrameLayout friendFl = ViewBindings.findChildViewById(rootView, id);
      if (friendFl == null) {
        break missingId;
      }

      id = R.id.head_area;
      FrameLayout headArea = ViewBindings.findChildViewById(rootView, id);
      if (headArea == null) {
        break missingId;
      }

      id = R.id.is_friend_btn;
      Button isFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (isFriendBtn == null) {
        break missingId;
      }

      id = R.id.is_not_friend_btn;
      Button isNotFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (isNotFriendBtn == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root of another class throws
      // ClassCastException here.
      return new RowContactsBinding((LinearLayout) rootView, avatarImg, catagoryTitle, checkBox,
          contactNameTv, friendFl, headArea, isFriendBtn, isNotFriendBtn, userNameTv);
    }
    // The message ends with the failing ID's resource name, for example "package:id/check_box"
    // when the checkbox is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
