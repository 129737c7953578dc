/*
 * Wraps the chat_from_item_redpacket layout: its RelativeLayout root plus eight child views held
 * in public final fields. Instances come only from bind, which either inflate overload calls after
 * building the view tree. bind checks each ID in turn and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding always has all eight views. getRoot gives back
 * the root that bind received.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatFromItemRedpacketBinding implements ViewBinding {
  /**
   * The exact view handed to bind, after the cast; there is no setter, so it stays fixed for the
   * binding's life.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * Declared as TextView; the assignment in bind fails with a ClassCastException if chat_text
   * resolves to a view of another type.
   */
  @NonNull
  public final TextView chatText;

  @NonNull
  public final RelativeLayout chatWarpView;

  /**
   * Plain ImageView, looked up under iv_image like the other children and required in the same
   * way.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind invokes this, and only after each of the eight lookups came back non-null.
   */
  private ChatFromItemRedpacketBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull TextView chatText,
      @NonNull RelativeLayout chatWarpView, @NonNull ImageView ivImage, @NonNull TextView nickName,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
    this.chatWarpView = chatWarpView;
    this.ivImage = ivImage;
    this.nickName = nickName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the root has no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout params from parent; whether
    // root is attached is decided by the flag below.
    View root = inflater.inflate(R.layout.chat_from_item_redpacket, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemRedpacketBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_msc;
      CheckBox chatMsc = ViewBindings.findChildViewById(rootView, id);
      if (chatMsc == null) {
        break missingId;
      }

      id = R.id.chat_text;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      RelativeLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
      if (chatWarpView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ChatFromItemRedpacketBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatText, chatWarpView, ivImage, nickName, tvTime, tvType);
    }
    // id is left at the failed lookup. tv_type is checked last, just after tvTime, so it is named
    // only when the other seven were all present. If iv_image is missing, it is named and
    // nick_name, tvTime and tv_type are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
