/*
 * Binds the chat_from_item_card layout: a RelativeLayout root with eleven descendant views,
 * including a FileProgressPar, two separate HeadViews and five TextViews, all exposed as final
 * fields. inflate creates the view and forwards to bind, which resolves the ids one after another
 * and constructs the binding only when none is missing. The root and each field are fixed once
 * built, so a binding stays tied to the single view tree it was made from.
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

import com.sk.weichat.view.FileProgressPar;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

/**
 * @noinspection NullableProblems
 * @noinspection CStyleArrayDeclaration
 */
public final class ChatFromItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FileProgressPar here, while the same chat_card_light id is bound as a plain View in
   * ChatFromItemHistoryBinding; each binding declares its own type for it.
   */
  @NonNull
  public final FileProgressPar chatCardLight;

  /**
   * chatHeadIv and ivCardHead are both HeadViews but come from different ids, so they are distinct
   * views.
   */
  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final ImageView chatUploadCancelIv;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final HeadView ivCardHead;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personSex;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Twelve parameters in the order bind finds them; the root comes first and is the view passed to
   * bind.
   */
  private ChatFromItemCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FileProgressPar chatCardLight, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull ImageView chatUploadCancelIv,
      @NonNull RelativeLayout chatWarpView, @NonNull HeadView ivCardHead,
      @NonNull TextView nickName, @NonNull TextView personName, @NonNull TextView personSex,
      @NonNull TextView personTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatCardLight = chatCardLight;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatUploadCancelIv = chatUploadCancelIv;
    this.chatWarpView = chatWarpView;
    this.ivCardHead = ivCardHead;
    this.nickName = nickName;
    this.personName = personName;
    this.personSex = personSex;
    this.personTitle = personTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it is detached and carries no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_from_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Up to eleven child searches run here; the first null ends the block and the rest are
    // skipped.
    missingId: {
      id = R.id.chat_card_light;
      FileProgressPar chatCardLight = ViewBindings.findChildViewById(rootView, id);
      if (chatCardLight == null) {
        break missingId;
      }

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

      id = R.id.iv_card_head;
      HeadView ivCardHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCardHead == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_sex;
      TextView personSex = ViewBindings.findChildViewById(rootView, id);
      if (personSex == null) {
        break missingId;
      }

      id = R.id.person_title;
      TextView personTitle = ViewBindings.findChildViewById(rootView, id);
      if (personTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all eleven children are found; a root of
      // another type throws ClassCastException at this point.
      return new ChatFromItemCardBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatMsc, chatUploadCancelIv, chatWarpView, ivCardHead, nickName, personName, personSex,
          personTitle, tvTime);
    }
    // Example: if chat_card_light is missing, id still holds that first id, none of the other ten
    // are searched, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
