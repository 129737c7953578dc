/*
 * Gives typed access to the views of the chat_to_item_text_img_many layout. inflate produces the
 * root view and bind resolves it. bind finds eight required child views, among them a MyListView
 * under chat_item_content, and passes them to the private constructor. Any view that cannot be
 * found aborts with a NullPointerException naming its id, so every child view field of a returned
 * binding is non-null.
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
import com.sk.weichat.view.MyListView;
import com.bradetix.mtchat.R;

public final class ChatToItemTextImgManyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ImageView chatImg;

  /**
   * Typed as MyListView, so the view declared under chat_item_content must be that class or a
   * subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final MyListView chatItemContent;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private; instances exist only through bind, which has already rejected null
   * views.
   */
  private ChatToItemTextImgManyBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull ImageView chatImg,
      @NonNull MyListView chatItemContent, @NonNull CheckBox chatMsc, @NonNull TextView chatTitle,
      @NonNull RelativeLayout chatWarpView, @NonNull TextView nickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatImg = chatImg;
    this.chatItemContent = chatItemContent;
    this.chatMsc = chatMsc;
    this.chatTitle = chatTitle;
    this.chatWarpView = chatWarpView;
    this.nickName = nickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from its XML attributes and stays detached.
   */
  @NonNull
  public static ChatToItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never lets LayoutInflater attach; the root is
   * added by hand only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ChatToItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_to_item_text_img_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups in a fixed order and gives up at the first one that returns null. For
   * example, if chat_img is found but chat_item_content is missing, the error names
   * chat_item_content and chat_msc is never looked up.
   */
  @NonNull
  public static ChatToItemTextImgManyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = ViewBindings.findChildViewById(rootView, id);
      if (chatImg == null) {
        break missingId;
      }

      id = R.id.chat_item_content;
      MyListView chatItemContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContent == null) {
        break missingId;
      }

      id = R.id.chat_msc;
      CheckBox chatMsc = ViewBindings.findChildViewById(rootView, id);
      if (chatMsc == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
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

      // Casting rootView to RelativeLayout fails with ClassCastException if the layout's root has
      // another type.
      return new ChatToItemTextImgManyBinding((RelativeLayout) rootView, chatHeadIv, chatImg,
          chatItemContent, chatMsc, chatTitle, chatWarpView, nickName, tvTime);
    }
    // The resource name gives a readable id in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
