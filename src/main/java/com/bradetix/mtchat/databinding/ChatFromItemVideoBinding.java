/*
 * Binds the chat_from_item_video layout, which has ten required children: along with header,
 * checkbox, name and time, it holds a ChatImageView, a XuanProgressPar, two ImageViews
 * (chatUploadCancelIv and ivStart) and the tvInvalid text. inflate produces the root and delegates
 * to bind. bind resolves the children in a fixed order before calling the private constructor. Any
 * missing child stops the lookups at once and becomes an exception naming that id, so a returned
 * instance has all ten fields set.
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

public final class ChatFromItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ChatImageView chatJcvideo;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final ImageView chatUploadCancelIv;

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
   * Ten children plus the root arrive in the same order bind looks them up, and each is stored as
   * is without further checks.
   */
  private ChatFromItemVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull ChatImageView chatJcvideo, @NonNull CheckBox chatMsc,
      @NonNull ImageView chatUploadCancelIv, @NonNull RelativeLayout chatWarpView,
      @NonNull XuanProgressPar imgProgress, @NonNull ImageView ivStart, @NonNull TextView nickName,
      @NonNull TextView tvInvalid, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatJcvideo = chatJcvideo;
    this.chatMsc = chatMsc;
    this.chatUploadCancelIv = chatUploadCancelIv;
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

  @NonNull
  public static ChatFromItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attaching off, so the result is a detached root ready to
    // be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so inflate returns the layout root itself, which bind then casts and searches;
    // attaching happens afterwards only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_from_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      // The lookup result is cast to XuanProgressPar on assignment, so a view of another class
      // under img_progress fails here with a ClassCastException.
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

      // The root cast runs last, after all ten lookups, so a root that is not a RelativeLayout is
      // reported only once every child has been found.
      return new ChatFromItemVideoBinding((RelativeLayout) rootView, chatHeadIv, chatJcvideo,
          chatMsc, chatUploadCancelIv, chatWarpView, imgProgress, ivStart, nickName, tvInvalid,
          tvTime);
    }
    // With tv_invalid missing, the block is left after iv_start and nick_name pass, and the
    // message ends with package:id/tv_invalid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
