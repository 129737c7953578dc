/*
 * Turns the chat_from_item_text layout into a holder of typed final view fields, so callers use
 * them directly instead of repeated id lookups. Both inflate overloads end in bind, which can also
 * be called alone on a root inflated elsewhere. bind resolves the six children, and any absent one
 * makes it throw rather than return a partial binding.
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

import com.sk.weichat.util.link.HttpTextView;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatFromItemTextBinding implements ViewBinding {
  /**
   * Private and final; getRoot hands back this same view, the one every lookup in bind searched
   * under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final HttpTextView chatText;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  private ChatFromItemTextBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull HttpTextView chatText,
      @NonNull RelativeLayout chatWarpView, @NonNull TextView nickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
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
  public static ChatFromItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with a null parent and no attaching, the new view belongs to no hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only lends its layout parameters, and the
    // attach happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_from_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this fixed order, so if chat_msc and tvTime were both absent the message
      // would name chat_msc.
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

      id = R.id.chat_text;
      HttpTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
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

      return new ChatFromItemTextBinding((RelativeLayout) rootView, chatHeadIv, chatMsc, chatText,
          chatWarpView, nickName, tvTime);
    }
    // Only a break reaches here, so id is the lookup that failed; getResourceName turns it into
    // the package:type/entry form, such as package:id/chat_text, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
