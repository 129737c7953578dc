/*
 * Binds the row_select_friend layout: a RelativeLayout root with a CheckBox, a HeadView, a
 * TextView and a plain View, each looked up by id. bind is the single construction path, so a
 * returned binding always holds all four children. A missing child surfaces as a
 * NullPointerException naming its id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowSelectFriendBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CheckBox selectCb;

  public final HeadView selectIv;

  public final TextView selectTv;

  /**
   * A plain View found by R.id.view; callers that need a subtype must cast.
   */
  public final View view;

  private RowSelectFriendBinding(RelativeLayout rootView, CheckBox selectCb, HeadView selectIv,
      TextView selectTv, View view) {
    this.rootView = rootView;
    this.selectCb = selectCb;
    this.selectIv = selectIv;
    this.selectTv = selectTv;
    this.view = view;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row is not attached and gets no container layout params.
   */
  public static RowSelectFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowSelectFriendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSelectFriendBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // The order of checks fixes which id is reported: if select_iv and view are both absent, id
    // stops at R.id.select_iv.
    missingId: {
      id = R.id.select_cb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.select_iv;
      HeadView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowSelectFriendBinding((RelativeLayout) rootView, selectCb, selectIv, selectTv,
          view);
    }
    // Only reached via break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
