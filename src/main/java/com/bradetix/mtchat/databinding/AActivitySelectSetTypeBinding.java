/*
 * Binds the a_activity_select_set_type layout: a LinearLayout root with three RelativeLayout
 * children for restoring the default background, choosing from the album and taking a picture. The
 * inflate overloads inflate without attaching, optionally add the root to a parent, and then call
 * bind. bind checks the three children in order and stops at the first one that is absent. Callers
 * use the public fields to set listeners on each row.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class AActivitySelectSetTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout restoreDefaultBackgroundRl;

  @NonNull
  public final RelativeLayout selectFromPhoneAlbumRl;

  @NonNull
  public final RelativeLayout takePictureRl;

  private AActivitySelectSetTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout restoreDefaultBackgroundRl,
      @NonNull RelativeLayout selectFromPhoneAlbumRl, @NonNull RelativeLayout takePictureRl) {
    this.rootView = rootView;
    this.restoreDefaultBackgroundRl = restoreDefaultBackgroundRl;
    this.selectFromPhoneAlbumRl = selectFromPhoneAlbumRl;
    this.takePictureRl = takePictureRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AActivitySelectSetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is detached and its root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AActivitySelectSetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.a_activity_select_set_type, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AActivitySelectSetTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported: restore_default_background_rl is
      // reported before the other two.
      id = R.id.restore_default_background_rl;
      RelativeLayout restoreDefaultBackgroundRl = ViewBindings.findChildViewById(rootView, id);
      if (restoreDefaultBackgroundRl == null) {
        break missingId;
      }

      id = R.id.select_from_phone_album_rl;
      RelativeLayout selectFromPhoneAlbumRl = ViewBindings.findChildViewById(rootView, id);
      if (selectFromPhoneAlbumRl == null) {
        break missingId;
      }

      id = R.id.take_picture_rl;
      RelativeLayout takePictureRl = ViewBindings.findChildViewById(rootView, id);
      if (takePictureRl == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new AActivitySelectSetTypeBinding((LinearLayout) rootView, restoreDefaultBackgroundRl,
          selectFromPhoneAlbumRl, takePictureRl);
    }
    // If only take_picture_rl is absent, id is still that value, so the message names
    // take_picture_rl in the "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
