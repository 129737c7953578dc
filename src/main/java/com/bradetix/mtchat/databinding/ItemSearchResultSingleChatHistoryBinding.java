/*
 * Holds typed references to the views of the item_search_result_single_chat_history layout, so
 * callers reach the avatar, the content container and three text views without their own lookups.
 * Callers either inflate the layout, which hands the new tree to bind, or pass an already inflated
 * tree straight to bind. bind checks every required child and either returns a filled instance or
 * throws naming the first missing id. The RelativeLayout root also serves as ctlItemRoot.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemSearchResultSingleChatHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView avatarImg;

  @NonNull
  public final RelativeLayout content;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout ctlItemRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  private ItemSearchResultSingleChatHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView avatarImg, @NonNull RelativeLayout content,
      @NonNull RelativeLayout ctlItemRoot, @NonNull TextView tvContent,
      @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.content = content;
    this.ctlItemRoot = ctlItemRoot;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultSingleChatHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultSingleChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the parent supply layout params without attaching.
    // Attaching happens just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result_single_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultSingleChatHistoryBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before searching, so on break the id names the child that failed. Checks
    // run in field order, so if both content and tvTime are missing the error names content.
    missingId: {
      id = R.id.avatar_img;
      HeadView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This is a cast, not a lookup, because the root itself is ctlItemRoot. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout ctlItemRoot = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSearchResultSingleChatHistoryBinding((RelativeLayout) rootView, avatarImg,
          content, ctlItemRoot, tvContent, tvNickname, tvTime);
    }
    // Reached only through a break. For example, a missing tvTime gives a message ending in
    // :id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
