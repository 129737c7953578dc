/*
 * Binds the seven child views of the chat_to_item_image layout, whose root is a RelativeLayout,
 * into final fields so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and then either builds the object through
 * the private constructor or throws, naming the first ID it could not find. The fields are
 * assigned once and never change, so one instance stays tied to one inflated view tree.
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

public final class ChatToItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ChatToItemImageBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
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
  public static ChatToItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and parent only supplies layout params for the
    // root. Inflating with true would return the parent instead of the root, so attaching is done
    // by hand below. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.chat_to_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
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

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven lookups have already succeeded.
      return new ChatToItemImageBinding((RelativeLayout) rootView, chatHeadIv, chatImage, chatMsc,
          chatWarpView, imgProgress, nickName, tvTime);
    }
    // id still holds the ID that failed. For example, if chat_msc is absent, the block breaks
    // right after id was set to R.id.chat_msc, so the message ends in id/chat_msc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
