/*
 * Gives typed access to a HeadView and a member-name text view in the item_room_info_view layout,
 * under a RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind
 * finds content first and member_name second, and throws with the resource name of the first one
 * absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemRoomInfoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView content;

  @NonNull
  public final TextView memberName;

  private ItemRoomInfoViewBinding(@NonNull RelativeLayout rootView, @NonNull HeadView content,
      @NonNull TextView memberName) {
    this.rootView = rootView;
    this.content = content;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but the view is attached only below, when attachToParent is
    // true. That case then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomInfoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // This is the app's R.id.content from com.bradetix.mtchat.R, not android.R.id.content.
      id = R.id.content;
      HeadView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Only reached once content was found, so an error from here names member_name.
      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // The cast fixes the root to RelativeLayout; another root type throws ClassCastException
      // here.
      return new ItemRoomInfoViewBinding((RelativeLayout) rootView, content, memberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
