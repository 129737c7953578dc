/*
 * Binds the chat_to_item_history layout, a RelativeLayout root with eleven required children,
 * seven of them text views. Unlike the other chat bindings, its wrapper chatWarpView is a
 * LinearLayout and chatCardLight is a plain View. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, then call bind. bind stops at the first missing id in its
 * fixed order and throws with that id's name, so a returned binding has no null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatToItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held only as View, so any view class under chat_card_light satisfies bind.
   */
  @NonNull
  public final View chatCardLight;

  @NonNull
  public final HeadView chatHeadIv;

  /**
   * chatHistoryTv1 to chatHistoryTv3 come from three separate ids, chat_history_tv1 to
   * chat_history_tv3, and each one is required.
   */
  @NonNull
  public final TextView chatHistoryTv1;

  @NonNull
  public final TextView chatHistoryTv2;

  @NonNull
  public final TextView chatHistoryTv3;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * A LinearLayout here, so the layout's chat_warp_view must be a LinearLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Seven of the parameters are TextViews in a row or close by, so callers must pass them in
   * exactly this order. Bind keeps to that order.
   */
  private ChatToItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View chatCardLight,
      @NonNull HeadView chatHeadIv, @NonNull TextView chatHistoryTv1,
      @NonNull TextView chatHistoryTv2, @NonNull TextView chatHistoryTv3,
      @NonNull CheckBox chatMsc, @NonNull LinearLayout chatWarpView, @NonNull TextView nickName,
      @NonNull TextView personTitle, @NonNull TextView tvHistoryTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatCardLight = chatCardLight;
    this.chatHeadIv = chatHeadIv;
    this.chatHistoryTv1 = chatHistoryTv1;
    this.chatHistoryTv2 = chatHistoryTv2;
    this.chatHistoryTv3 = chatHistoryTv3;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.nickName = nickName;
    this.personTitle = personTitle;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's root. An attach only
    // happens through addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_to_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in this order. If chat_history_tv2 and tv_history_title are both absent,
    // the lookups stop at chat_history_tv2, id names it, and the exception reports only that one.
    missingId: {
      id = R.id.chat_card_light;
      View chatCardLight = ViewBindings.findChildViewById(rootView, id);
      if (chatCardLight == null) {
        break missingId;
      }

      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_history_tv1;
      TextView chatHistoryTv1 = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryTv1 == null) {
        break missingId;
      }

      id = R.id.chat_history_tv2;
      TextView chatHistoryTv2 = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryTv2 == null) {
        break missingId;
      }

      id = R.id.chat_history_tv3;
      TextView chatHistoryTv3 = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryTv3 == null) {
        break missingId;
      }

      id = R.id.chat_msc;
      CheckBox chatMsc = ViewBindings.findChildViewById(rootView, id);
      if (chatMsc == null) {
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

      id = R.id.person_title;
      TextView personTitle = ViewBindings.findChildViewById(rootView, id);
      if (personTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. Swapping any two of the text views compiles
      // but binds the wrong view to each field.
      return new ChatToItemHistoryBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatHistoryTv1, chatHistoryTv2, chatHistoryTv3, chatMsc, chatWarpView, nickName,
          personTitle, tvHistoryTitle, tvTime);
    }
    // Reached only after a break, with id set to the missing child. getResourceName converts it to
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
