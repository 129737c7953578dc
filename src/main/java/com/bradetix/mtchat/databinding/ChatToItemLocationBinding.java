/*
 * Holds the seven views of the chat_to_item_location layout as final fields beneath a
 * RelativeLayout root, including a RoundView and the address text. inflate produces the tree and
 * hands it to bind. bind resolves every ID in order and either returns a complete object or
 * throws, naming the first ID not found.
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

import com.sk.weichat.view.HeadView;
import com.sk.weichat.view.RoundView;
import com.bradetix.mtchat.R;

public final class ChatToItemLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first view bind checks, so a layout missing it fails before any other lookup runs.
   */
  @NonNull
  public final RoundView chatAddressImage;

  @NonNull
  public final TextView chatAddressTv;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  private ChatToItemLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundView chatAddressImage, @NonNull TextView chatAddressTv,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull RelativeLayout chatWarpView,
      @NonNull TextView nickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatAddressImage = chatAddressImage;
    this.chatAddressTv = chatAddressTv;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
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
  public static ChatToItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so root is always the inflated layout.
    // Attaching is done separately below, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.chat_to_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemLocationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.chat_address_image;
      // Lookups run in this fixed order and stop at the first null; once one fails, later IDs are
      // not checked.
      RoundView chatAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (chatAddressImage == null) {
        break missingId;
      }

      id = R.id.chat_address_tv;
      TextView chatAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (chatAddressTv == null) {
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

      // The cast of the root succeeds only for a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ChatToItemLocationBinding((RelativeLayout) rootView, chatAddressImage, chatAddressTv,
          chatHeadIv, chatMsc, chatWarpView, nickName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tvTime is absent, six lookups succeed and id holds R.id.tvTime. The message
    // is then "Missing required view with ID: " followed by its name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
