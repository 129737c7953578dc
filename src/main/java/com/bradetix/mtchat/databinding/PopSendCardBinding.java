/*
 * Wraps the pop_send_card layout: a RelativeLayout root holding a ListView, an EditText, a
 * LinearLayout, a nested RelativeLayout, an AppCompatImageView, two TextViews and an untyped View.
 * Every path through inflate ends in bind. bind looks up the eight children in field order and
 * constructs the binding only when each one is found. If one is missing, no instance is created,
 * and the NullPointerException names the first absent ID. The public fields are final and set
 * solely by the private constructor.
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

import com.bradetix.mtchat.R;

public final class PopSendCardBinding implements ViewBinding {
  /**
   * A RelativeLayout root, which both the cast in bind and the return type of getRoot depend on.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchRl;

  @NonNull
  public final RelativeLayout selectRl;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final AppCompatImageView titleIvBack;

  @NonNull
  public final TextView tvCenterFilter;

  /**
   * Typed as plain View, so the lookup accepts any widget class carrying the view ID.
   */
  @NonNull
  public final View view;

  @NonNull
  public static PopSendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only, since attachToRoot is false. If
    // attachToParent is true, addView attaches the root before bind runs.
    View root = inflater.inflate(R.layout.pop_send_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSendCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // list_view is checked before the other seven. If list_view and sure_btn were both absent,
      // the message would name list_view and sure_btn would never be looked up.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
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

      // The final check. Passing it means all eight IDs resolved to child views.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eight children are non-null here. The cast throws ClassCastException if the inflated
      // root is not a RelativeLayout.
      return new PopSendCardBinding((RelativeLayout) rootView, listView, searchEt, searchRl,
          selectRl, sureBtn, titleIvBack, tvCenterFilter, view);
    }
    // Reached only by break, with id fixed at the view that was not found. getResourceName gives
    // its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PopSendCardBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull EditText searchEt, @NonNull LinearLayout searchRl,
      @NonNull RelativeLayout selectRl, @NonNull TextView sureBtn,
      @NonNull AppCompatImageView titleIvBack, @NonNull TextView tvCenterFilter,
      @NonNull View view) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.selectRl = selectRl;
    this.sureBtn = sureBtn;
    this.titleIvBack = titleIvBack;
    this.tvCenterFilter = tvCenterFilter;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
