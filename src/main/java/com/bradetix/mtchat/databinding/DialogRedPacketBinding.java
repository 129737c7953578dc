/*
 * Binds the dialog_red_packet layout, a RelativeLayout that holds an avatar, close and open
 * images, a description container, a nested RelativeLayout and three text fields. inflate creates
 * the tree and hands it to bind. bind resolves all eight children in a fixed order and throws on
 * the first one it cannot find. After that, callers read the typed public fields and need no
 * further lookups.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class DialogRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout must declare a HeadView at iv_avatar; a view of another type here would fail when
   * the found view is assigned.
   */
  @NonNull
  public final HeadView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llDesc;

  /**
   * rlRed is a child RelativeLayout, separate from the RelativeLayout root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRed;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedTail;

  private DialogRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull HeadView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivOpen, @NonNull LinearLayout llDesc,
      @NonNull RelativeLayout rlRed, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvRedTail) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.llDesc = llDesc;
    this.rlRed = rlRed;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvRedTail = tvRedTail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller decides where the dialog content goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets layout params resolve; the explicit
    // addView below performs any attachment.
    View root = inflater.inflate(R.layout.dialog_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is iv_avatar, iv_close, iv_open, ll_desc, rl_red, tv_msg, tv_name, tv_red_tail;
    // if tv_msg and tv_name are both missing, only tv_msg is reported.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches rootView's descendants, not rootView itself.
      HeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.rl_red;
      RelativeLayout rlRed = ViewBindings.findChildViewById(rootView, id);
      if (rlRed == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_tail;
      TextView tvRedTail = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTail == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the root cast needs a RelativeLayout at
      // the top of the layout.
      return new DialogRedPacketBinding((RelativeLayout) rootView, ivAvatar, ivClose, ivOpen,
          llDesc, rlRed, tvMsg, tvName, tvRedTail);
    }
    // id still holds the id of the lookup that failed, and getResourceName renders it for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
