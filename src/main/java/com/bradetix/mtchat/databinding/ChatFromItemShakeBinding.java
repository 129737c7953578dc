/*
 * Provides typed access to the chat_from_item_shake layout's RelativeLayout root and seven child
 * views, one of them a ProgressBar. The inflate methods build the view tree and pass its root to
 * bind. bind looks up each child by ID in a fixed order and builds the object only when all seven
 * were found; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatFromItemShakeBinding implements ViewBinding {
  /**
   * The view that bind received, kept as RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  /**
   * A plain ImageView; any view under chat_image that is not an ImageView fails with a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  /**
   * Typed as ProgressBar, so img_progress must resolve to a ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind once every lookup has produced a view; it only stores its arguments.
   */
  private ChatFromItemShakeBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull ImageView chatImage, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull ProgressBar imgProgress,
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
  public static ChatFromItemShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only sets the root's layout params; the flag below
    // decides attachment.
    View root = inflater.inflate(R.layout.chat_from_item_shake, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemShakeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_image;
      ImageView chatImage = ViewBindings.findChildViewById(rootView, id);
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
      ProgressBar imgProgress = ViewBindings.findChildViewById(rootView, id);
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

      // ClassCastException if rootView is not a RelativeLayout.
      return new ChatFromItemShakeBinding((RelativeLayout) rootView, chatHeadIv, chatImage,
          chatMsc, chatWarpView, imgProgress, nickName, tvTime);
    }
    // id is the ID whose lookup failed. If chat_head_iv and chat_image are found but chat_msc is
    // not, chat_msc is named and the remaining four are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
