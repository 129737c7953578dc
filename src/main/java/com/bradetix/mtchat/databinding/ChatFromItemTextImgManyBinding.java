/*
 * Holds the views of the chat_from_item_text_img_many layout: a title, an image and a list view,
 * along with the header, checkbox, name and time views. inflate creates the root and, if asked,
 * adds it to the parent, then defers to bind; bind may also be used directly on an existing root.
 * Construction succeeds only when all eight children resolve, so no field is null on a returned
 * instance.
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
import com.sk.weichat.view.MyListView;
import com.bradetix.mtchat.R;

public final class ChatFromItemTextImgManyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ImageView chatImg;

  @NonNull
  public final MyListView chatItemContent;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order matches the order of the lookups in bind, which is alphabetical by id name;
   * adding a view means keeping both lists in step.
   */
  private ChatFromItemTextImgManyBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull ImageView chatImg,
      @NonNull MyListView chatItemContent, @NonNull CheckBox chatMsc, @NonNull TextView chatTitle,
      @NonNull RelativeLayout chatWarpView, @NonNull TextView nickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatImg = chatImg;
    this.chatItemContent = chatItemContent;
    this.chatMsc = chatMsc;
    this.chatTitle = chatTitle;
    this.chatWarpView = chatWarpView;
    this.nickName = nickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than plain View, so callers can use its
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ChatFromItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back with no parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent; with true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.chat_from_item_text_img_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemTextImgManyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = ViewBindings.findChildViewById(rootView, id);
      if (chatImg == null) {
        break missingId;
      }

      // The list view is checked between the image and the checkbox; a missing list therefore
      // leaves chat_msc and every later id unchecked, because the block is left at the first
      // failure.
      id = R.id.chat_item_content;
      MyListView chatItemContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContent == null) {
        break missingId;
      }

      id = R.id.chat_msc;
      CheckBox chatMsc = ViewBindings.findChildViewById(rootView, id);
      if (chatMsc == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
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

      return new ChatFromItemTextImgManyBinding((RelativeLayout) rootView, chatHeadIv, chatImg,
          chatItemContent, chatMsc, chatTitle, chatWarpView, nickName, tvTime);
    }
    // The message pairs a fixed prefix with the full resource name, for example Missing required
    // view with ID: package:id/chat_item_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
