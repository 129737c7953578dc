/*
 * Exposes the chat_from_item_request_chat_key layout through a RelativeLayout root and eleven
 * child fields, the largest set checked among these bindings. The inflate overloads create the
 * views and hand the root to bind. bind resolves every child in a fixed order and is the only
 * caller of the private constructor. A missing ID ends the call with a NullPointerException that
 * names it, so no partly bound instance is ever returned.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatFromItemRequestChatKeyBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * chatHeadIv and requestIv are both HeadView fields; only their IDs, chat_head_iv and
   * request_iv, tell them apart.
   */
  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final ImageView chatUploadCancelIv;

  @NonNull
  public final RelativeLayout chatWarpView;

  /**
   * Typed as LinearLayout, so a view of another type under ll_top would fail with a
   * ClassCastException at the assignment in bind.
   */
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
   * Typed as plain View, so any kind of view carrying v_middle passes the lookup; only its
   * presence is required.
   */
  @NonNull
  public final View vMiddle;

  /**
   * Private so that bind, after eleven successful lookups, is the only source of instances; the
   * constructor itself checks nothing.
   */
  private ChatFromItemRequestChatKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull ImageView chatUploadCancelIv, @NonNull RelativeLayout chatWarpView,
      @NonNull LinearLayout llTop, @NonNull TextView nickName, @NonNull HeadView requestIv,
      @NonNull TextView requestTv, @NonNull TextView tvBottom, @NonNull TextView tvTime,
      @NonNull View vMiddle) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatUploadCancelIv = chatUploadCancelIv;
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
  public static ChatFromItemRequestChatKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemRequestChatKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent's type supply the root's layout params
    // without adding the root; attaching is handled separately.
    View root = inflater.inflate(R.layout.chat_from_item_request_chat_key, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemRequestChatKeyBinding bind(@NonNull View rootView) {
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

      id = R.id.chat_upload_cancel_iv;
      ImageView chatUploadCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (chatUploadCancelIv == null) {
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

      // The cast checks only the root; if rootView is some other view type this throws
      // ClassCastException after all eleven children were found.
      return new ChatFromItemRequestChatKeyBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatUploadCancelIv, chatWarpView, llTop, nickName, requestIv, requestTv, tvBottom, tvTime,
          vMiddle);
    }
    // Reached through a break, with id holding the lookup that returned null. If the first six
    // lookups succeed and request_iv is absent, the message names request_iv. The four checks
    // after it never run, so fixing one missing ID may reveal the next on a later call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
