/*
 * Inflates the row_contacts_msg_invite layout and holds final references to its LinearLayout root
 * and eight required child views. Six of its IDs match those looked up for row_contacts:
 * avatar_img, catagory_title, check_box, contact_name_tv, head_area and user_name_tv. In place of
 * friend_fl and the two buttons, it looks up item_invite_tv and view_bg_friend. bind checks the
 * IDs in a fixed order and throws on the first one missing, and both inflate overloads route
 * through it.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RowContactsMsgInviteBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as the LinearLayout that bind casts the root to.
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
  public final FrameLayout headArea;

  @NonNull
  public final TextView itemInviteTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * viewBgFriend is typed as plain View, so any view class under view_bg_friend passes the lookup.
   */
  @NonNull
  public final View viewBgFriend;

  /**
   * The constructor is private, so only bind creates instances, after all eight lookups have
   * returned non-null.
   */
  private RowContactsMsgInviteBinding(@NonNull LinearLayout rootView, @NonNull HeadView avatarImg,
      @NonNull TextView catagoryTitle, @NonNull CheckBox checkBox, @NonNull TextView contactNameTv,
      @NonNull FrameLayout headArea, @NonNull TextView itemInviteTv, @NonNull TextView userNameTv,
      @NonNull View viewBgFriend) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.catagoryTitle = catagoryTitle;
    this.checkBox = checkBox;
    this.contactNameTv = contactNameTv;
    this.headArea = headArea;
    this.itemInviteTv = itemInviteTv;
    this.userNameTv = userNameTv;
    this.viewBgFriend = viewBgFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactsMsgInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the inflated row detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContactsMsgInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the return value is the row root itself. Attaching
    // is done by addView only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.row_contacts_msg_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactsMsgInviteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its ID.
    int id;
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

      id = R.id.contact_name_tv;
      TextView contactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTv == null) {
        break missingId;
      }

      id = R.id.head_area;
      FrameLayout headArea = ViewBindings.findChildViewById(rootView, id);
      if (headArea == null) {
        break missingId;
      }

      // itemInviteTv is a TextView found under item_invite_tv. A different view class there throws
      // ClassCastException on this assignment.
      id = R.id.item_invite_tv;
      TextView itemInviteTv = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteTv == null) {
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

      // The cast to LinearLayout follows all eight successful lookups. A root of another class
      // fails here with ClassCastException.
      return new RowContactsMsgInviteBinding((LinearLayout) rootView, avatarImg, catagoryTitle,
          checkBox, contactNameTv, headArea, itemInviteTv, userNameTv, viewBgFriend);
    }
    // id still names the lookup that failed, so a missing item_invite_tv is reported as
    // "package:id/item_invite_tv", even if later IDs are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
