/*
 * Binds the ten child views of the chat_to_item_request_chat_key layout under a RelativeLayout
 * root, including a LinearLayout, two HeadView instances and a plain View. Callers inflate through
 * either overload or hand an existing tree to bind. bind tries each ID in a fixed order and either
 * constructs the binding or throws NullPointerException naming the first ID not found. Every field
 * is final and set once in the private constructor.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatToItemRequestChatKeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final HeadView requestIv;

  @NonNull
  public final TextView requestTv;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so any widget with the v_middle ID satisfies bind.
   */
  @NonNull
  public final View vMiddle;

  /**
   * Private, so bind is the only path to an instance, and every value stored here has already
   * passed a null check.
   */
  private ChatToItemRequestChatKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull LinearLayout llTop, @NonNull TextView nickName,
      @NonNull HeadView requestIv, @NonNull TextView requestTv, @NonNull TextView tvBottom,
      @NonNull TextView tvTime, @NonNull View vMiddle) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.llTop = llTop;
    this.nickName = nickName;
    this.requestIv = requestIv;
    this.requestTv = requestTv;
    this.tvBottom = tvBottom;
    this.tvTime = tvTime;
    this.vMiddle = vMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToItemRequestChatKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root are dropped by the inflater and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemRequestChatKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since that would make inflate return the parent and bind
    // would search the wrong tree. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.chat_to_item_request_chat_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemRequestChatKeyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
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

      id = R.id.chat_warp_view;
      RelativeLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
      if (chatWarpView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.request_iv;
      // This is the second HeadView lookup after chat_head_iv. Both rely on the layout declaring
      // HeadView for these IDs; otherwise the assignment throws ClassCastException.
      HeadView requestIv = ViewBindings.findChildViewById(rootView, id);
      if (requestIv == null) {
        break missingId;
      }

      id = R.id.request_tv;
      TextView requestTv = ViewBindings.findChildViewById(rootView, id);
      if (requestTv == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      return new ChatToItemRequestChatKeyBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatWarpView, llTop, nickName, requestIv, requestTv, tvBottom, tvTime, vMiddle);
    }
    // Example: a layout lacking ll_top passes the first three checks, then breaks with id equal to
    // R.id.ll_top, so the message names ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
