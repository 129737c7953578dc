/*
 * Binds the pop_at_room_member layout, whose root is a RelativeLayout, to ten typed child
 * references. These include a ListView, an EditText, two LinearLayouts, a nested RelativeLayout,
 * an AppCompatImageView, a CircularImageVIew, a TextView and two untyped Views. Both inflate
 * overloads pass the new root to bind. bind walks the ten IDs in field order, stops at the first
 * one not found, and otherwise returns an instance whose every field is non-null. getRoot returns
 * the RelativeLayout so callers can add or show the whole layout.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.circularImageView.CircularImageVIew;
import com.bradetix.mtchat.R;

public final class PopAtRoomMemberBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings. bind's cast and
   * getRoot's return type both depend on this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout everybody;

  @NonNull
  public final CircularImageVIew everyoneIv;

  @NonNull
  public final ListView popList;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchRl;

  @NonNull
  public final RelativeLayout selectRl;

  @NonNull
  public final AppCompatImageView titleIvBack;

  @NonNull
  public final TextView tvCenterFilter;

  /**
   * Bound as a plain View, so any widget class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vFriendBg;

  /**
   * Also a plain View. Its ID is the resource named view, which is distinct from the root passed
   * into bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public static PopAtRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAtRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A supplied parent still shapes the root's layout
    // parameters, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.pop_at_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAtRoomMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // everybody is the first of ten checks. If, for instance, everybody and pop_list were both
      // absent, the exception would name only everybody.
      id = R.id.everybody;
      LinearLayout everybody = ViewBindings.findChildViewById(rootView, id);
      if (everybody == null) {
        break missingId;
      }

      id = R.id.everyone_iv;
      CircularImageVIew everyoneIv = ViewBindings.findChildViewById(rootView, id);
      if (everyoneIv == null) {
        break missingId;
      }

      id = R.id.pop_list;
      ListView popList = ViewBindings.findChildViewById(rootView, id);
      if (popList == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_rl;
      LinearLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.select_rl;
      RelativeLayout selectRl = ViewBindings.findChildViewById(rootView, id);
      if (selectRl == null) {
        break missingId;
      }

      id = R.id.title_iv_back;
      AppCompatImageView titleIvBack = ViewBindings.findChildViewById(rootView, id);
      if (titleIvBack == null) {
        break missingId;
      }

      id = R.id.tv_center_filter;
      TextView tvCenterFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterFilter == null) {
        break missingId;
      }

      id = R.id.v_friend_bg;
      View vFriendBg = ViewBindings.findChildViewById(rootView, id);
      if (vFriendBg == null) {
        break missingId;
      }

      // The last lookup. Reaching it means the nine earlier IDs all resolved to views.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every lookup succeeded, so all ten arguments are non-null. The root must be a
      // RelativeLayout for this cast to succeed.
      return new PopAtRoomMemberBinding((RelativeLayout) rootView, everybody, everyoneIv, popList,
          searchEt, searchRl, selectRl, titleIvBack, tvCenterFilter, vFriendBg, view);
    }
    // Reached only via break. id names the one view whose lookup failed, and getResourceName
    // converts it to text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PopAtRoomMemberBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout everybody,
      @NonNull CircularImageVIew everyoneIv, @NonNull ListView popList,
      @NonNull EditText searchEt, @NonNull LinearLayout searchRl,
      @NonNull RelativeLayout selectRl, @NonNull AppCompatImageView titleIvBack,
      @NonNull TextView tvCenterFilter, @NonNull View vFriendBg, @NonNull View view) {
    this.rootView = rootView;
    this.everybody = everybody;
    this.everyoneIv = everyoneIv;
    this.popList = popList;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.selectRl = selectRl;
    this.titleIvBack = titleIvBack;
    this.tvCenterFilter = tvCenterFilter;
    this.vFriendBg = vFriendBg;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
