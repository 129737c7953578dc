/*
 * Gives typed access to the row_image_video layout, a RelativeLayout root with two ImageViews.
 * inflate builds the tree from R.layout.row_image_video and passes its root to bind. bind takes
 * contentRl from the root directly instead of looking it up by id, so rootView and contentRl refer
 * to the same object. It then looks up iv and video_iv.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class RowImageVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView videoIv;

  private RowImageVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentRl,
      @NonNull ImageView iv, @NonNull ImageView videoIv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.iv = iv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating, so bind gets the row root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageVideoBinding bind(@NonNull View rootView) {
    // The root layout itself is the content container.
    RelativeLayout contentRl = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException and never reaches the missing-id message.
    int id;
    missingId: {
      id = R.id.iv;
      // The search covers the root's descendants only, which is why the root itself is taken by
      // cast rather than by id.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.video_iv;
      ImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as contentRl.
      return new RowImageVideoBinding((RelativeLayout) rootView, contentRl, iv, videoIv);
    }
    // Only iv or video_iv can be reported here, since contentRl is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
