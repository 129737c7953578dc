/*
 * Binds the row_notice layout, whose LinearLayout root holds four required children: a HeadView
 * and three TextViews. Inflating goes through bind, which resolves each child by id in turn and
 * only then builds the binding through its private constructor, so its fields are never null.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowNoticeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeadView avatarIv;

  public final TextView nameTv;

  public final TextView tvContent;

  public final TextView tvTime;

  private RowNoticeBinding(LinearLayout rootView, HeadView avatarIv, TextView nameTv,
      TextView tvContent, TextView tvTime) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is left
   * unattached.
   */
  public static RowNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowNoticeBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // With avatar_iv found but name_tv absent, the block exits at the second check with id set to
    // R.id.name_tv, and tvContent and tvTime are never looked up.
    missingId: {
      id = R.id.avatar_iv;
      HeadView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RowNoticeBinding((LinearLayout) rootView, avatarIv, nameTv, tvContent, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
