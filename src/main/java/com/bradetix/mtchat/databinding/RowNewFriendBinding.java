/*
 * Binds the row_new_friend layout by inflating it or taking an already inflated root, then finding
 * seven required child views by id and holding them in final fields. Both inflate overloads end in
 * bind, which is the only place an instance is built, so every field of a returned binding is
 * non-null. If the layout lacks any of those ids, bind fails at once with a NullPointerException
 * naming the id, rather than later when the view is first used.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowNewFriendBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button actionBtn1;

  public final Button actionBtn2;

  public final LinearLayout actionLl;

  public final HeadView avatarImg;

  public final TextView desTv;

  public final TextView tvNickname;

  public final TextView updateTimeTv;

  private RowNewFriendBinding(RelativeLayout rootView, Button actionBtn1, Button actionBtn2,
      LinearLayout actionLl, HeadView avatarImg, TextView desTv, TextView tvNickname,
      TextView updateTimeTv) {
    this.rootView = rootView;
    this.actionBtn1 = actionBtn1;
    this.actionBtn2 = actionBtn2;
    this.actionLl = actionLl;
    this.avatarImg = avatarImg;
    this.desTv = desTv;
    this.tvNickname = tvNickname;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RowNewFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so the inflater returns the layout root rather than
   * parent, and parent only lends layout params. Parent must be non-null when attachToParent is
   * true, because addView is then called on it.
   */
  public static RowNewFriendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowNewFriendBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Checks run in this order, so if both action_btn_2 and des_tv are absent, id still holds
    // R.id.action_btn_2 when the block is left, and only that name appears in the message.
    missingId: {
      id = R.id.action_btn_1;
      Button actionBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn1 == null) {
        break missingId;
      }

      id = R.id.action_btn_2;
      Button actionBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn2 == null) {
        break missingId;
      }

      id = R.id.action_ll;
      LinearLayout actionLl = ViewBindings.findChildViewById(rootView, id);
      if (actionLl == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      HeadView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after every
      // child was found.
      return new RowNewFriendBinding((RelativeLayout) rootView, actionBtn1, actionBtn2, actionLl,
          avatarImg, desTv, tvNickname, updateTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
