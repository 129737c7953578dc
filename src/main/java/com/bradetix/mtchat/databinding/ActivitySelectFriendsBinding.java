/*
 * Wraps the activity_select_friends layout. Bind finds seven required views under a LinearLayout
 * root, among them a search EditText inside a LinearLayout, a ListView, a SideBar, a text dialog
 * and a next TextView, and stores them in final fields. Either inflate overload leads to bind. A
 * missing view stops binding with an exception instead of yielding a holder with null fields.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.sortlist.SideBar;
import com.bradetix.mtchat.R;

public final class ActivitySelectFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectExtension;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final EditText searchEt;

  /**
   * Here searchRl is a LinearLayout. If the layout gave this id to another container type, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout searchRl;

  @NonNull
  public final ListView selectLv;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView textDialog;

  /**
   * The constructor is private, so bind is the only way in, and it checks that each argument was
   * found.
   */
  private ActivitySelectFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectExtension, @NonNull TextView nextTv, @NonNull EditText searchEt,
      @NonNull LinearLayout searchRl, @NonNull ListView selectLv, @NonNull SideBar sidebar,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.llSelectExtension = llSelectExtension;
    this.nextTv = nextTv;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.selectLv = selectLv;
    this.sidebar = sidebar;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller is left to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_friends, parent, false);
    // The root is added here rather than by the inflater. A null parent with attachToParent true
    // throws on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set to that view. For
    // example, if select_lv is missing, the message names select_lv even when sidebar and
    // text_dialog are also absent.
    missingId: {
      id = R.id.llSelectExtension;
      LinearLayout llSelectExtension = ViewBindings.findChildViewById(rootView, id);
      if (llSelectExtension == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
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

      id = R.id.select_lv;
      ListView selectLv = ViewBindings.findChildViewById(rootView, id);
      if (selectLv == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout at the top of the layout.
      return new ActivitySelectFriendsBinding((LinearLayout) rootView, llSelectExtension, nextTv,
          searchEt, searchRl, selectLv, sidebar, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
