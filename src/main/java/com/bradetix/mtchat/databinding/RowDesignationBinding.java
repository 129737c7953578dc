/*
 * Gives typed access to the views of the row_designation layout. Either inflate builds the tree
 * from R.layout.row_designation and passes its root to bind, or a caller hands bind a view it
 * already has. bind looks up seven required descendants by id and stores them, with the root,
 * through one constructor call. A binding holds only these references and sets each field once, so
 * every field is non-null for as long as the binding exists.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowDesignationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abstractBottomTv;

  @NonNull
  public final HeadView abstractLeftIv;

  @NonNull
  public final LinearLayout abstractLl;

  @NonNull
  public final TextView abstractTopTv;

  @NonNull
  public final HeadView avatarIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private RowDesignationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abstractBottomTv, @NonNull HeadView abstractLeftIv,
      @NonNull LinearLayout abstractLl, @NonNull TextView abstractTopTv,
      @NonNull HeadView avatarIv, @NonNull TextView dateTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.abstractBottomTv = abstractBottomTv;
    this.abstractLeftIv = abstractLeftIv;
    this.abstractLl = abstractLl;
    this.abstractTopTv = abstractTopTv;
    this.avatarIv = avatarIv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDesignationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes, so
    // sizing set on the row root in XML is dropped; use the three-argument form when the row goes
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDesignationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the value passed to bind is always the row root and
    // never the parent; parent is still used to build the root's layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.row_designation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDesignationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the labeled
    // block, id still holds the missing view's id; lookups run in this order and only the first
    // missing one is reported.
    int id;
    missingId: {
      id = R.id.abstract_bottom_tv;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and returns null when rootView is not a ViewGroup; a view that has the id but is of
      // another class fails here with ClassCastException rather than being reported as missing.
      TextView abstractBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (abstractBottomTv == null) {
        break missingId;
      }

      id = R.id.abstract_left_iv;
      HeadView abstractLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (abstractLeftIv == null) {
        break missingId;
      }

      id = R.id.abstract_ll;
      LinearLayout abstractLl = ViewBindings.findChildViewById(rootView, id);
      if (abstractLl == null) {
        break missingId;
      }

      id = R.id.abstract_top_tv;
      TextView abstractTopTv = ViewBindings.findChildViewById(rootView, id);
      if (abstractTopTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      HeadView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout or this cast throws.
      return new RowDesignationBinding((LinearLayout) rootView, abstractBottomTv, abstractLeftIv,
          abstractLl, abstractTopTv, avatarIv, dateTv, nameTv);
    }
    // getResourceName returns the full package:type/entry form, so a missing date_tv is reported
    // with a name ending in id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
