/*
 * Binds the chat_from_item_call layout, a RelativeLayout root holding a HeadView, a CheckBox,
 * three TextViews, an ImageView and a nested RelativeLayout, each exposed as a final field. bind
 * looks up the seven ids in turn and builds the binding only if every one is found; inflate just
 * creates the view and forwards to bind. The ids chat_head_iv, chat_msc, chat_warp_view, nick_name
 * and tvTime also appear in the other chat item bindings, but the classes share no type beyond
 * ViewBinding, so code using those fields must know which binding it holds.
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

/**
 * @noinspection NullableProblems
 * @noinspection CStyleArrayDeclaration
 */
public final class ChatFromItemCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final ImageView chatTextImg;

  /**
   * A second RelativeLayout inside the root; it is found by id under rootView, not taken from the
   * root itself.
   */
  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; after bind returns, all eight references are non-null.
   */
  private ChatFromItemCallBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull TextView chatText, @NonNull ImageView chatTextImg,
      @NonNull RelativeLayout chatWarpView, @NonNull TextView nickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
    this.chatTextImg = chatTextImg;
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
  public static ChatFromItemCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params suited to
    // that parent while leaving the attach decision to the flag.
    View root = inflater.inflate(R.layout.chat_from_item_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      id = R.id.chat_text_img;
      ImageView chatTextImg = ViewBindings.findChildViewById(rootView, id);
      if (chatTextImg == null) {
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

      return new ChatFromItemCallBinding((RelativeLayout) rootView, chatHeadIv, chatMsc, chatText,
          chatTextImg, chatWarpView, nickName, tvTime);
    }
    // Only reached through a break; for example, if chat_text_img is absent, the first three
    // lookups succeed, the last three are skipped, and the message names chat_text_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
