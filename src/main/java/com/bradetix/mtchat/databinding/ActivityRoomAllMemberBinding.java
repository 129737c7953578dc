/*
 * Binds the activity_room_all_member layout: a RecyclerView, a SmartRefreshLayout, an
 * AppCompatEditText, a LinearLayout and a plain View, all found by id under the root. inflate
 * produces the tree, and bind resolves the five ids in order. bind either returns a binding whose
 * fields are all non-null or throws a NullPointerException for the first missing id. getRoot
 * returns the outer LinearLayout.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradetix.mtchat.R;

public final class ActivityRoomAllMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final LinearLayout searchRl;

  @NonNull
  public final View view;

  private ActivityRoomAllMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatEditText searchEt, @NonNull LinearLayout searchRl, @NonNull View view) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomAllMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached, so the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomAllMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's top view; addView then attaches it only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_all_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomAllMemberBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks to the throw below, with id naming that view.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_rl;
      LinearLayout searchRl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.view;
      // There is no cast here, so any view carrying the id view satisfies this lookup, whatever
      // its class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires bind to be given a LinearLayout.
      return new ActivityRoomAllMemberBinding((LinearLayout) rootView, recycler, refreshLayout,
          searchEt, searchRl, view);
    }
    // A missing search_et, for instance, yields a message ending in ':id/search_et'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
