/*
 * Binds the a_act_selectaddr layout, whose root is a LinearLayout holding a ListView, an EditText
 * and an ImageView. Both inflate overloads inflate the layout and then hand it to bind. bind can
 * also be called on a view that is already inflated. It resolves every child once, so callers read
 * the final fields instead of searching the tree again.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class AActSelectaddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvAddr;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIv;

  private AActSelectaddrBinding(@NonNull LinearLayout rootView, @NonNull ListView lvAddr,
      @NonNull EditText searchEdit, @NonNull ImageView searchIv) {
    this.rootView = rootView;
    this.lvAddr = lvAddr;
    this.searchEdit = searchEdit;
    this.searchIv = searchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AActSelectaddrBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the layout is never attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AActSelectaddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.a_act_selectaddr, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AActSelectaddrBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_addr;
      ListView lvAddr = ViewBindings.findChildViewById(rootView, id);
      if (lvAddr == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new AActSelectaddrBinding((LinearLayout) rootView, lvAddr, searchEdit, searchIv);
    }
    // id still holds the last ID tried. If search_edit is absent, the message ends in the
    // "package:id/search_edit" form that getResourceName returns. lv_addr is checked first, so it
    // is the one named if every child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
