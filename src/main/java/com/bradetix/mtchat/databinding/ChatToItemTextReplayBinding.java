/*
 * Gives typed access to the views of the chat_to_item_text_replay layout. Two HttpTextView fields
 * sit under chat_text and chat_text_replay, and the in_state child is wrapped in a
 * ViewHolderStateToBinding. Both inflate methods end in bind, which checks nine required child
 * views in a fixed order and passes them to the private constructor. A missing view causes a
 * NullPointerException naming its id, so every child view field of a returned binding is non-null.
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

public final class ChatToItemTextReplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final HttpTextView chatText;

  /**
   * A separate HttpTextView from chatText, found under its own id, chat_text_replay.
   */
  @NonNull
  public final HttpTextView chatTextReplay;

  @NonNull
  public final RelativeLayout chatWarpView;

  /**
   * Stores the result of ViewHolderStateToBinding.bind for the in_state view rather than the raw
   * view.
   */
  @NonNull
  public final ViewHolderStateToBinding inState;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvFireTime;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so bind is the sole entry point and the only code that guarantees
   * non-null arguments.
   */
  private ChatToItemTextReplayBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull HttpTextView chatText,
      @NonNull HttpTextView chatTextReplay, @NonNull RelativeLayout chatWarpView,
      @NonNull ViewHolderStateToBinding inState, @NonNull TextView nickName,
      @NonNull TextView tvFireTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
    this.chatTextReplay = chatTextReplay;
    this.chatWarpView = chatWarpView;
    this.inState = inState;
    this.nickName = nickName;
    this.tvFireTime = tvFireTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_* attributes are ignored and the root is not
   * attached anywhere.
   */
  @NonNull
  public static ChatToItemTextReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets LayoutInflater attach. parent is used only for the root's layout params, and the
   * root is added manually when attachToParent is true, so parent must then be non-null or addView
   * throws.
   */
  @NonNull
  public static ChatToItemTextReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_to_item_text_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that is not found, leaving that id in id. If chat_text is present but
   * chat_text_replay is not, the exception names chat_text_replay and chat_warp_view is never
   * checked.
   */
  @NonNull
  public static ChatToItemTextReplayBinding bind(@NonNull View rootView) {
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

      id = R.id.chat_text;
      HttpTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.chat_text_replay;
      HttpTextView chatTextReplay = ViewBindings.findChildViewById(rootView, id);
      if (chatTextReplay == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      RelativeLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
      if (chatWarpView == null) {
        break missingId;
      }

      id = R.id.in_state;
      View inState = ViewBindings.findChildViewById(rootView, id);
      if (inState == null) {
        break missingId;
      }
      // The nested bind runs here, before nick_name, tv_fire_time and tvTime are checked, so it
      // has already run even when one of those later lookups fails.
      ViewHolderStateToBinding binding_inState = ViewHolderStateToBinding.bind(inState);

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_fire_time;
      TextView tvFireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFireTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout, otherwise ClassCastException follows the
      // successful lookups.
      return new ChatToItemTextReplayBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatText, chatTextReplay, chatWarpView, binding_inState, nickName, tvFireTime, tvTime);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
