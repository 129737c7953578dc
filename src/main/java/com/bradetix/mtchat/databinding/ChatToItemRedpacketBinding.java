/*
 * Binds the chat_to_item_redpacket layout: eight direct child views plus a nested section under
 * in_state, which is wrapped in its own ViewHolderStateToBinding. inflate builds the tree and
 * calls bind. bind checks IDs in a fixed order, binds the nested section as soon as its root view
 * is found, and returns only once every lookup has succeeded. A missing ID ends in a
 * NullPointerException that names it.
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
import com.bradetix.mtchat.R;

public final class ChatToItemRedpacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final RelativeLayout chatWarpView;

  /**
   * Holds the object returned by ViewHolderStateToBinding.bind for the in_state view, not the view
   * itself.
   */
  @NonNull
  public final ViewHolderStateToBinding inState;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ChatToItemRedpacketBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull TextView chatText,
      @NonNull RelativeLayout chatWarpView, @NonNull ViewHolderStateToBinding inState,
      @NonNull ImageView ivImage, @NonNull TextView nickName, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
    this.chatWarpView = chatWarpView;
    this.inState = inState;
    this.ivImage = ivImage;
    this.nickName = nickName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToItemRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout's own RelativeLayout. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.chat_to_item_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemRedpacketBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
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
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      RelativeLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
      if (chatWarpView == null) {
        break missingId;
      }

      id = R.id.in_state;
      // Found as a plain View, so any view type with this ID passes the null check.
      View inState = ViewBindings.findChildViewById(rootView, id);
      if (inState == null) {
        break missingId;
      }
      // Runs before iv_image, nick_name, tvTime and tv_type are checked, so anything this call
      // throws surfaces ahead of a missing ID later in the list.
      ViewHolderStateToBinding binding_inState = ViewHolderStateToBinding.bind(inState);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; the nested binding fills the inState slot,
      // between chatWarpView and ivImage.
      return new ChatToItemRedpacketBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatText, chatWarpView, binding_inState, ivImage, nickName, tvTime, tvType);
    }
    // Example: if tv_type is missing, all earlier lookups and the nested bind have already
    // finished, id equals R.id.tv_type, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
