/*
 * Gives typed access to the views of the chat_to_item_text layout. Both inflate methods end in
 * bind. bind looks up eight required child views, wraps the in_state view with
 * ViewHolderStateToBinding.bind and passes the results to the private constructor. If a required
 * view is absent, construction stops with a NullPointerException that names its id, so every child
 * view field of a returned binding is non-null.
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

public final class ChatToItemTextBinding implements ViewBinding {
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

  /**
   * Holds the binding that ViewHolderStateToBinding.bind built for the in_state view, not the view
   * itself.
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
   * The constructor is private, so bind is the only way to create an instance; it stores the
   * references as given and relies on bind's null checks.
   */
  private ChatToItemTextBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull HttpTextView chatText,
      @NonNull RelativeLayout chatWarpView, @NonNull ViewHolderStateToBinding inState,
      @NonNull TextView nickName, @NonNull TextView tvFireTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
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
   * With a null parent the root's layout_* attributes are not applied, and the root is left
   * unattached for the caller to add.
   */
  @NonNull
  public static ChatToItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root itself when asked. parent is still
   * used to build the root's layout params. attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ChatToItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_to_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one missing. For example, if
   * chat_head_iv is found but chat_msc is not, id still holds R.id.chat_msc when the block is
   * left.
   */
  @NonNull
  public static ChatToItemTextBinding bind(@NonNull View rootView) {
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
      // The in_state view is wrapped here, before nick_name, tv_fire_time and tvTime are checked,
      // so this nested bind runs even if a later lookup fails.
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

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException, but only after every lookup has succeeded.
      return new ChatToItemTextBinding((RelativeLayout) rootView, chatHeadIv, chatMsc, chatText,
          chatWarpView, binding_inState, nickName, tvFireTime, tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
