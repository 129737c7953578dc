/*
 * Binds the chat_from_item_text_replay layout, which carries two HttpTextView fields, chatText and
 * chatTextReplay, alongside header, checkbox, name and time views. The inflate overloads produce
 * the root and pass it to bind. bind fills seven child fields in a fixed order and gives up with
 * an exception at the first missing one.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.util.link.HttpTextView;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatFromItemTextReplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final HttpTextView chatText;

  /**
   * Typed as HttpTextView like chatText, so the views under both ids must be of that class for the
   * assignments in bind to succeed.
   */
  @NonNull
  public final HttpTextView chatTextReplay;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  private ChatFromItemTextReplayBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull HttpTextView chatText,
      @NonNull HttpTextView chatTextReplay, @NonNull RelativeLayout chatWarpView,
      @NonNull TextView nickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
    this.chatTextReplay = chatTextReplay;
    this.chatWarpView = chatWarpView;
    this.nickName = nickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemTextReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemTextReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout's own root; with
    // true, LayoutInflater would return parent instead and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.chat_from_item_text_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemTextReplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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
      HttpTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      // Looked up after chat_text, so when both text views are absent the error names chat_text
      // only.
      id = R.id.chat_text_replay;
      HttpTextView chatTextReplay = ViewBindings.findChildViewById(rootView, id);
      if (chatTextReplay == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      RelativeLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
      if (chatWarpView == null) {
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

      // Each local here has passed its null check, so the constructor receives seven non-null
      // children plus a root cast to RelativeLayout, which must match the layout's top-level
      // element.
      return new ChatFromItemTextReplayBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatText, chatTextReplay, chatWarpView, nickName, tvTime);
    }
    // The name is resolved through the root's own Resources, so the message shows the id in
    // package:type/entry form rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
