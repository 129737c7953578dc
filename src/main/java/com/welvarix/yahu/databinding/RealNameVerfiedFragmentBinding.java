/*
 * Binds the real_name_verfied_fragment layout, exposing its two TextViews as typed fields under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds each TextView
 * by id and throws with the resource name of the first one missing. A returned binding therefore
 * always has both fields set.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class RealNameVerfiedFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvNameUser;

  /**
   * Keeps the references as given. bind is the path that guarantees they are non-null.
   */
  public RealNameVerfiedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIdNum, @NonNull TextView tvNameUser) {
    this.rootView = rootView;
    this.tvIdNum = tvIdNum;
    this.tvNameUser = tvNameUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealNameVerfiedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealNameVerfiedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides LayoutParams for the root. The root is added to it below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.real_name_verfied_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealNameVerfiedFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order written. If both views are absent, id still holds R.id.tv_id_num
    // when the block is left, so that is the id reported.
    missingId: {
      id = R.id.tv_id_num;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      // The cast has no prior check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RealNameVerfiedFragmentBinding((LinearLayout) rootView, tvIdNum, tvNameUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
