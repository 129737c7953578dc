/*
 * Binds the chat_from_item_history layout: a RelativeLayout root with a plain View, a HeadView,
 * seven TextViews, a CheckBox and a LinearLayout, each held as a final field. inflate creates the
 * view and forwards to bind, which checks the eleven ids in a fixed order and constructs the
 * binding only if all are found. Names shared with the card and call bindings do not promise
 * shared types: chatCardLight and chatWarpView have different classes here.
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

/**
 * @noinspection NullableProblems
 * @noinspection CStyleArrayDeclaration
 */
public final class ChatFromItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only a View here, so anything beyond the View API needs a cast, unlike the FileProgressPar
   * bound to the same id in ChatFromItemCardBinding.
   */
  @NonNull
  public final View chatCardLight;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final TextView chatHistoryTv1;

  @NonNull
  public final TextView chatHistoryTv2;

  @NonNull
  public final TextView chatHistoryTv3;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * A LinearLayout in this layout, where the call, card and gif bindings hold a RelativeLayout
   * under the same chat_warp_view id.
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
   * Parameters mirror the lookup order in bind; keeping them aligned matters because several are
   * TextViews and a swap would still compile.
   */
  private ChatFromItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View chatCardLight,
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
  public static ChatFromItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is made detached and with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_from_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is rewritten before each search, so when any lookup breaks out the value left is the id
    // that failed.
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

      // The three numbered TextViews are separate ids and each is required; any one missing stops
      // the binding.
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

      // Reached only with all eleven children found; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new ChatFromItemHistoryBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatHistoryTv1, chatHistoryTv2, chatHistoryTv3, chatMsc, chatWarpView, nickName,
          personTitle, tvHistoryTitle, tvTime);
    }
    // Example: if chat_history_tv2 is absent, chat_card_light, chat_head_iv and chat_history_tv1
    // were found, the remaining seven are skipped, and the message names chat_history_tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
