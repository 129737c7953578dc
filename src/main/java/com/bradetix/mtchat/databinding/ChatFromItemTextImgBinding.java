/*
 * Wraps the chat_from_item_text_img layout, whose eight required children include an image and a
 * title beside the text. Callers get an instance from either inflate overload or from bind on a
 * root they inflated themselves, and the inflate path always finishes in bind. bind looks the
 * children up one by one and either returns a fully populated binding or throws, naming the first
 * absent id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatFromItemTextImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ImageView chatImg;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView chatTitle;

  /**
   * Typed as LinearLayout in this binding, so the view under chat_warp_view must be a
   * LinearLayout; the lookup result is cast on assignment below, and any other class fails there
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  private ChatFromItemTextImgBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull ImageView chatImg, @NonNull CheckBox chatMsc, @NonNull TextView chatText,
      @NonNull TextView chatTitle, @NonNull LinearLayout chatWarpView, @NonNull TextView nickName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatImg = chatImg;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
    this.chatTitle = chatTitle;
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
  public static ChatFromItemTextImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets parent supply layout parameters
    // without attaching during inflation; attachToParent true assumes parent is non-null.
    View root = inflater.inflate(R.layout.chat_from_item_text_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemTextImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      // Each step first records the id it is about to search for, so when a lookup returns null
      // the value left in id is exactly the one to report.
      id = R.id.chat_img;
      ImageView chatImg = ViewBindings.findChildViewById(rootView, id);
      if (chatImg == null) {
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

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      LinearLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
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

      // Casting rootView here means bind only accepts a root that is itself a RelativeLayout,
      // whichever path produced it.
      return new ChatFromItemTextImgBinding((RelativeLayout) rootView, chatHeadIv, chatImg, chatMsc,
          chatText, chatTitle, chatWarpView, nickName, tvTime);
    }
    // For example, if chat_title is absent, lookups stop right after chat_text succeeds and the
    // message ends with the resolved name of chat_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
