/*
 * Binds the chat_from_item_gif layout: a RelativeLayout root with an AppCompatImageView, a
 * HeadView, a CheckBox, a nested RelativeLayout and two TextViews held as final fields. bind finds
 * the six ids in order and builds the binding only if all are present, and inflate creates the
 * view before calling bind. Apart from chatGifView, the field names and types match those in
 * ChatFromItemCallBinding, though the two classes share no common type beyond ViewBinding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

/**
 * @noinspection NullableProblems
 * @noinspection CStyleArrayDeclaration
 */
public final class ChatFromItemGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatImageView, so callers get that class's API without a cast.
   */
  @NonNull
  public final AppCompatImageView chatGifView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only instances are those bind builds after every lookup succeeds.
   */
  private ChatFromItemGifBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView chatGifView, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull RelativeLayout chatWarpView, @NonNull TextView nickName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatGifView = chatGifView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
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
  public static ChatFromItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater even when attachToParent is true; parent only shapes the layout
    // params and addView below does the attach.
    View root = inflater.inflate(R.layout.chat_from_item_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemGifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.chat_gif_view;
      // The search covers views under rootView, so this image view must sit somewhere inside the
      // root, not be the root itself.
      AppCompatImageView chatGifView = ViewBindings.findChildViewById(rootView, id);
      if (chatGifView == null) {
        break missingId;
      }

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

      return new ChatFromItemGifBinding((RelativeLayout) rootView, chatGifView, chatHeadIv,
          chatMsc, chatWarpView, nickName, tvTime);
    }
    // Example: if nick_name is missing, the first four lookups pass, tvTime is never searched, and
    // the message names nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
