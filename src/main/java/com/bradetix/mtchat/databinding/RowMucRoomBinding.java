/*
 * Gives typed access to the row_muc_room layout under a RelativeLayout root. inflate builds the
 * tree from R.layout.row_muc_room and passes its root to bind. bind looks up six descendants by id
 * in a fixed order, stopping at the first one that is absent. It then either builds the binding or
 * throws a NullPointerException that names that id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowMucRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView avatarImg;

  /**
   * Found by the app's own R.id.content, imported from com.bradetix.mtchat.R, and must be a
   * RelativeLayout inside the root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout headArea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  private RowMucRoomBinding(@NonNull RelativeLayout rootView, @NonNull HeadView avatarImg,
      @NonNull RelativeLayout content, @NonNull FrameLayout headArea, @NonNull TextView tvContent,
      @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.content = content;
    this.headArea = headArea;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMucRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMucRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards with addView, so bind always receives the row root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_muc_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMucRoomBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the exception message names the view whose lookup failed.
    int id;
    missingId: {
      // Lookups run avatar_img, content, head_area, tvContent, tvNickname, tvTime; if several are
      // missing, only the first in this order is reported.
      id = R.id.avatar_img;
      // Searches the root's descendants only; a view with this id but of another class throws
      // ClassCastException here.
      HeadView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head_area;
      FrameLayout headArea = ViewBindings.findChildViewById(rootView, id);
      if (headArea == null) {
        break missingId;
      }

      // The ids from here on are camel-case while the earlier ones are snake-case, so both forms
      // must match the layout exactly.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new RowMucRoomBinding((RelativeLayout) rootView, avatarImg, content, headArea,
          tvContent, tvNickname, tvTime);
    }
    // Converts the failing id to its full resource name, for example one ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
