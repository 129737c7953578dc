/*
 * Binds the row_search_chat_history layout, a RelativeLayout root holding a HeadView, a
 * RelativeLayout, a FrameLayout and three TextViews found by id. The root itself is also exposed
 * as ctlItemRoot, so that field and getRoot return the same object. Both inflate overloads
 * delegate to bind, which throws a NullPointerException naming the first absent id and otherwise
 * returns a binding whose fields are all non-null.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowSearchChatHistoryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final HeadView avatarImg;

  public final RelativeLayout content;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  public final RelativeLayout ctlItemRoot;

  public final FrameLayout headArea;

  public final TextView tvContent;

  public final TextView tvNickname;

  public final TextView tvTime;

  private RowSearchChatHistoryBinding(RelativeLayout rootView, HeadView avatarImg,
      RelativeLayout content, RelativeLayout ctlItemRoot, FrameLayout headArea, TextView tvContent,
      TextView tvNickname, TextView tvTime) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.content = content;
    this.ctlItemRoot = ctlItemRoot;
    this.headArea = headArea;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RowSearchChatHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the row root. A true attachToParent adds the
   * row afterwards and then needs a non-null parent.
   */
  public static RowSearchChatHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSearchChatHistoryBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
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

      // No lookup or null check here: this is the root cast, so it cannot be missing. A root of
      // another type fails at this line with ClassCastException before head_area is searched.
      RelativeLayout ctlItemRoot = (RelativeLayout) rootView;

      id = R.id.head_area;
      FrameLayout headArea = ViewBindings.findChildViewById(rootView, id);
      if (headArea == null) {
        break missingId;
      }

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

      return new RowSearchChatHistoryBinding((RelativeLayout) rootView, avatarImg, content,
          ctlItemRoot, headArea, tvContent, tvNickname, tvTime);
    }
    // id holds the id of the check that failed, for example R.id.head_area when avatar_img and
    // content were found but head_area was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
