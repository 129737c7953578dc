/*
 * Exposes the children of the chat_from_item_transfer layout: two text fields, chatTextMoney and
 * chatTextDesc, and an ImageView, ivImage, added to the header, checkbox, name and time views.
 * Getting an instance goes through inflate or bind. inflate only creates and optionally attaches
 * the root, while bind performs every lookup and calls the private constructor once all eight
 * children are found. A missing child ends in a NullPointerException naming its id, so callers
 * never see a half-bound holder.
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

public final class ChatFromItemTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * The two text fields are separate views found under different ids, with chat_text_desc checked
   * before chat_text_money.
   */
  @NonNull
  public final TextView chatTextDesc;

  @NonNull
  public final TextView chatTextMoney;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  private ChatFromItemTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull TextView chatTextDesc,
      @NonNull TextView chatTextMoney, @NonNull RelativeLayout chatWarpView,
      @NonNull ImageView ivImage, @NonNull TextView nickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatTextDesc = chatTextDesc;
    this.chatTextMoney = chatTextMoney;
    this.chatWarpView = chatWarpView;
    this.ivImage = ivImage;
    this.nickName = nickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves placement to the caller: the root comes back unattached and may be added to any
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView below is
    // invoked on it.
    View root = inflater.inflate(R.layout.chat_from_item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemTransferBinding bind(@NonNull View rootView) {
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

      id = R.id.chat_text_desc;
      TextView chatTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatTextDesc == null) {
        break missingId;
      }

      id = R.id.chat_text_money;
      TextView chatTextMoney = ViewBindings.findChildViewById(rootView, id);
      if (chatTextMoney == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      RelativeLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
      if (chatWarpView == null) {
        break missingId;
      }

      // iv_image follows chat_warp_view in the sequence, so a layout lacking both reports
      // chat_warp_view.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // Reached only when every lookup above succeeded; the root itself is cast, so a top-level
      // element other than RelativeLayout fails here even though all children were found.
      return new ChatFromItemTransferBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatTextDesc, chatTextMoney, chatWarpView, ivImage, nickName, tvTime);
    }
    // For example, a layout without iv_image yields Missing required view with ID:
    // package:id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
