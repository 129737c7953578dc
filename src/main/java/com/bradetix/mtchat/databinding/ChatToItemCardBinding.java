/*
 * Binds the chat_to_item_card layout, a RelativeLayout root with ten required children: a
 * FileProgressPar, two HeadViews, a check box, a wrapper layout and five text views. Both inflate
 * overloads inflate without attaching, attach by hand only on request, and hand the root to bind.
 * bind resolves the children one by one and stops at the first absent id, then throws with that
 * id's resource name. A returned binding therefore always has every field set.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.FileProgressPar;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatToItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FileProgressPar, so the view with id chat_card_light must be that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final FileProgressPar chatCardLight;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  /**
   * Shares the HeadView type with chatHeadIv but comes from a different id, iv_card_head. The two
   * are not interchangeable.
   */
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

  private ChatToItemCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FileProgressPar chatCardLight, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull RelativeLayout chatWarpView,
      @NonNull HeadView ivCardHead, @NonNull TextView nickName, @NonNull TextView personName,
      @NonNull TextView personSex, @NonNull TextView personTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatCardLight = chatCardLight;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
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
  public static ChatToItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attachToRoot is fixed at false.
    // With attachToParent true and a null parent, addView cannot be called.
    View root = inflater.inflate(R.layout.chat_to_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in this order, starting with chat_card_light. A layout missing both
    // person_sex and tvTime reports person_sex, because it is checked first and the break skips
    // the rest.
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

      // All arguments are positional and several neighbours share a type. nickName, personName,
      // personSex, personTitle and tvTime are all TextViews, and chatHeadIv and ivCardHead are
      // both HeadViews. Reordering any of them compiles silently and binds the wrong view.
      return new ChatToItemCardBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatMsc, chatWarpView, ivCardHead, nickName, personName, personSex, personTitle, tvTime);
    }
    // id still holds the value set just before the failed lookup, which makes the message name
    // exactly the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
