/*
 * Gives typed access to the views of the chat_to_item_transfer layout. Both inflate methods
 * delegate to bind, which resolves eight required child views by id and builds the instance
 * through the private constructor. Two separate TextView fields sit under chat_text_desc and
 * chat_text_money, and an ImageView sits under iv_image. Any required view that is absent ends
 * bind with a NullPointerException naming its id, so every child view field of a returned binding
 * is non-null.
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

public final class ChatToItemTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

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

  /**
   * The constructor is private; only bind calls it, once all eight lookups have returned non-null
   * views.
   */
  private ChatToItemTransferBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied and attaching is
   * left to the caller.
   */
  @NonNull
  public static ChatToItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attach false in the inflater call and adds the root afterwards when attachToParent is
   * true. A null parent with that flag set throws at addView.
   */
  @NonNull
  public static ChatToItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_to_item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null one ends them. For example, a missing
   * chat_text_money leaves id at R.id.chat_text_money, and chat_warp_view, iv_image, nick_name and
   * tvTime are never looked up.
   */
  @NonNull
  public static ChatToItemTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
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

      // The cast to RelativeLayout throws ClassCastException if the layout's root is another type.
      return new ChatToItemTransferBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatTextDesc, chatTextMoney, chatWarpView, ivImage, nickName, tvTime);
    }
    // getResourceName maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
