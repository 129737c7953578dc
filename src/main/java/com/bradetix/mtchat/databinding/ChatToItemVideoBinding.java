/*
 * Gives typed access to the views of the chat_to_item_video layout. It includes a ChatImageView
 * under chat_jcvideo, a XuanProgressPar under img_progress and an ImageView under iv_start. Both
 * inflate methods end in bind, which checks nine required child views in a fixed order and passes
 * them to the private constructor. A required view that is not found causes a NullPointerException
 * naming its id, so every child view field of a returned binding is non-null.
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

import com.sk.weichat.view.ChatImageView;
import com.sk.weichat.view.HeadView;
import com.sk.weichat.view.XuanProgressPar;
import com.bradetix.mtchat.R;

public final class ChatToItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  /**
   * Declared as ChatImageView, so the view under chat_jcvideo must be that class or a subclass, or
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ChatImageView chatJcvideo;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final XuanProgressPar imgProgress;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, after every view argument has
   * been checked for null.
   */
  private ChatToItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull ChatImageView chatJcvideo, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull XuanProgressPar imgProgress,
      @NonNull ImageView ivStart, @NonNull TextView nickName, @NonNull TextView tvInvalid,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatJcvideo = chatJcvideo;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.imgProgress = imgProgress;
    this.ivStart = ivStart;
    this.nickName = nickName;
    this.tvInvalid = tvInvalid;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_* attributes are dropped and the root stays detached.
   */
  @NonNull
  public static ChatToItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. parent supplies layout params, and the root is added
   * manually only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ChatToItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_to_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks chat_head_iv through tvTime in order and stops at the first id with no view. If
   * img_progress is missing, id holds R.id.img_progress and the last four lookups are skipped.
   */
  @NonNull
  public static ChatToItemVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_jcvideo;
      ChatImageView chatJcvideo = ViewBindings.findChildViewById(rootView, id);
      if (chatJcvideo == null) {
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

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ChatToItemVideoBinding((RelativeLayout) rootView, chatHeadIv, chatJcvideo, chatMsc,
          chatWarpView, imgProgress, ivStart, nickName, tvInvalid, tvTime);
    }
    // The missing int id is turned into its package:type/entry resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
