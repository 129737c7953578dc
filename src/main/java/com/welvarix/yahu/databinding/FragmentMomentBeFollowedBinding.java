/*
 * Exposes the three text views and the placeholder view of the fragment_moment_be_followed layout,
 * all under a ConstraintLayout root. bind looks them up in a fixed order: check, time, title, then
 * the placeholder. It builds the binding only after all four are found, so every field is non-null
 * once an instance exists.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentMomentBeFollowedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView followCheckTv;

  @NonNull
  public final TextView followTimeTv;

  @NonNull
  public final TextView followTitleTv;

  /**
   * Typed as a plain View, so any view class that carries top_place_view in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View topPlaceView;

  public FragmentMomentBeFollowedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView followCheckTv, @NonNull TextView followTimeTv,
      @NonNull TextView followTitleTv, @NonNull View topPlaceView) {
    this.rootView = rootView;
    this.followCheckTv = followCheckTv;
    this.followTimeTv = followTimeTv;
    this.followTitleTv = followTitleTv;
    this.topPlaceView = topPlaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentBeFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is unattached, and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentBeFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_be_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentBeFollowedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id left at the failing lookup. For example, if
    // follow_time_tv is absent, id equals R.id.follow_time_tv, and follow_title_tv and
    // top_place_view are never searched.
    missingId: {
      id = R.id.follow_check_tv;
      TextView followCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (followCheckTv == null) {
        break missingId;
      }

      id = R.id.follow_time_tv;
      TextView followTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (followTimeTv == null) {
        break missingId;
      }

      id = R.id.follow_title_tv;
      TextView followTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (followTitleTv == null) {
        break missingId;
      }

      id = R.id.top_place_view;
      View topPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceView == null) {
        break missingId;
      }

      return new FragmentMomentBeFollowedBinding((ConstraintLayout) rootView, followCheckTv,
          followTimeTv, followTitleTv, topPlaceView);
    }
    // The message is built from the resource name, so it shows the named id rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
