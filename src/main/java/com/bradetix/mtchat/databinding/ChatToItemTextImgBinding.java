/*
 * Gives typed access to the views of the chat_to_item_text_img layout. Both inflate methods end in
 * bind, which looks up nine required child views and hands them to the private constructor. A view
 * that cannot be found makes bind throw a NullPointerException naming its id, so every child view
 * field of a returned binding is non-null.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatToItemTextImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View chatCardLight;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final AppCompatImageView chatImg;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView chatTitle;

  /**
   * A LinearLayout here, while the other child views keep their own types. If the layout declares
   * another type under chat_warp_view, bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private and only bind calls it, after every argument has passed its null
   * check.
   */
  private ChatToItemTextImgBinding(@NonNull RelativeLayout rootView, @NonNull View chatCardLight,
      @NonNull HeadView chatHeadIv, @NonNull AppCompatImageView chatImg, @NonNull CheckBox chatMsc,
      @NonNull TextView chatText, @NonNull TextView chatTitle, @NonNull LinearLayout chatWarpView,
      @NonNull TextView nickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatCardLight = chatCardLight;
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

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied and the caller must
   * attach the root itself.
   */
  @NonNull
  public static ChatToItemTextImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach false only so LayoutInflater can build the root's layout
   * params; attaching happens afterwards by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ChatToItemTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_to_item_text_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order declared below and stops at the first miss. If chat_card_light is
   * missing, no other lookup runs and id holds R.id.chat_card_light.
   */
  @NonNull
  public static ChatToItemTextImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.chat_card_light;
      // The lookup asks only for a View, so any view type with this id passes.
      View chatCardLight = ViewBindings.findChildViewById(rootView, id);
      if (chatCardLight == null) {
        break missingId;
      }

      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_img;
      AppCompatImageView chatImg = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a RelativeLayout; a different root throws
      // ClassCastException at this point.
      return new ChatToItemTextImgBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatImg, chatMsc, chatText, chatTitle, chatWarpView, nickName, tvTime);
    }
    // The missing id is turned into its package:type/entry resource name before it goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
