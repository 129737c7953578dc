/*
 * Ties the chat_from_item_location layout to a binding object that holds its RelativeLayout root
 * and seven child views. The inflate methods build the view tree and pass its root to bind. bind
 * looks up each child by ID and either constructs the object or throws a NullPointerException
 * naming the first absent ID. After construction, no field changes and none is null.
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

public final class ChatFromItemLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the root object that bind cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from chat_address_image, the first ID bind checks, so a layout missing it reports that
   * name before any other.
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

  /**
   * Called only by bind once every lookup has returned a view; it only assigns fields and does no
   * checking of its own.
   */
  private ChatFromItemLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundView chatAddressImage, @NonNull TextView chatAddressTv,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull TextView nickName, @NonNull TextView tvTime) {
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
  public static ChatFromItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout's width and height attributes
    // become params for parent's type, which the addView below then uses.
    View root = inflater.inflate(R.layout.chat_from_item_location, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException from addView, so this
      // combination is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.chat_address_image;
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

      // ClassCastException if rootView is not a RelativeLayout, even when all seven children were
      // found.
      return new ChatFromItemLocationBinding((RelativeLayout) rootView, chatAddressImage,
          chatAddressTv, chatHeadIv, chatMsc, chatWarpView, nickName, tvTime);
    }
    // id still holds the ID whose lookup gave null. For example, if both address views and
    // chat_head_iv are present but chat_msc is not, the message names chat_msc and the remaining
    // three IDs go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
