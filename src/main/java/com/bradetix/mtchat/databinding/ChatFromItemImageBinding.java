/*
 * Gives typed access to the root RelativeLayout of the chat_from_item_image layout and seven views
 * inside it. Both inflate overloads lead into bind. bind is the only caller of the private
 * constructor, so an instance exists only when every child ID was found. Otherwise bind throws a
 * NullPointerException that names the first ID it could not find. getRoot returns the very view
 * that bind was given.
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

import com.sk.weichat.view.ChatImageView2;
import com.sk.weichat.view.HeadView;
import com.sk.weichat.view.XuanProgressPar;
import com.bradetix.mtchat.R;

public final class ChatFromItemImageBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to RelativeLayout; getRoot returns this same object, not
   * a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is filled only from a lookup that bind has already checked for
   * null, so callers can read it without null checks.
   */
  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ChatImageView2 chatImage;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final XuanProgressPar imgProgress;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind after all seven lookups succeeded; the arguments are stored exactly as
   * given.
   */
  private ChatFromItemImageBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull ChatImageView2 chatImage, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull XuanProgressPar imgProgress,
      @NonNull TextView nickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatImage = chatImage;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.imgProgress = imgProgress;
    this.nickName = nickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params until some caller adds it
    // to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, a non-null parent only supplies layout params for root
    // and does not adopt it; attaching happens in the next step, if asked for.
    View root = inflater.inflate(R.layout.chat_from_item_image, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_image;
      ChatImageView2 chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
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

      id = R.id.img_progress;
      XuanProgressPar imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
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

      // Throws ClassCastException if rootView is not a RelativeLayout, such as the root of some
      // other layout passed to bind by mistake.
      return new ChatFromItemImageBinding((RelativeLayout) rootView, chatHeadIv, chatImage,
          chatMsc, chatWarpView, imgProgress, nickName, tvTime);
    }
    // Reached only through a break, with id still holding the lookup that failed. If chat_head_iv,
    // chat_image and chat_msc are found but chat_warp_view is not, the message names
    // chat_warp_view. The three IDs after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
