/*
 * Binds the chat_to_item_gif layout, a RelativeLayout root with six required children, one of them
 * an AppCompatImageView. The inflate overloads always route the inflated root through bind. bind
 * checks the children in a fixed order and throws a NullPointerException carrying the first
 * missing view's resource name. A constructed binding therefore has all six fields set.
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

public final class ChatToItemGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be an AppCompatImageView in the layout. A plain ImageView under chat_gif_view would fail
   * the implicit cast in bind.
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

  private ChatToItemGifBinding(@NonNull RelativeLayout rootView,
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
  public static ChatToItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here. The root is added separately below and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_to_item_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemGifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // chat_gif_view is looked up first. If it alone is missing, id is R.id.chat_gif_view when the
    // break jumps out, and none of the other five views are searched.
    missingId: {
      id = R.id.chat_gif_view;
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

      // The cast needs the root to be a RelativeLayout. nickName and tvTime are both TextViews, so
      // their argument order is not checked by the compiler.
      return new ChatToItemGifBinding((RelativeLayout) rootView, chatGifView, chatHeadIv, chatMsc,
          chatWarpView, nickName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
