/*
 * Binds the dialog_select_image_type layout, rooted at a LinearLayoutCompat, to two
 * AppCompatImageView choices and a cancel text view. inflate always leads to bind, which fetches
 * each child by id. Instead of returning a partial binding, it throws with the resource name of
 * the first missing id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogSelectImageTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Bound as an AppCompatImageView, the type bind expects under choose_by_camera_tv.
   */
  @NonNull
  public final AppCompatImageView chooseByCameraTv;

  @NonNull
  public final AppCompatImageView chooseFromAlbumTv;

  @NonNull
  public final TextView dialogCancelBtn;

  public DialogSelectImageTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView chooseByCameraTv, @NonNull AppCompatImageView chooseFromAlbumTv,
      @NonNull TextView dialogCancelBtn) {
    this.rootView = rootView;
    this.chooseByCameraTv = chooseByCameraTv;
    this.chooseFromAlbumTv = chooseFromAlbumTv;
    this.dialogCancelBtn = dialogCancelBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root; attachment, when
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_select_image_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. A break leaves it on the first absent one, checked as
    // choose_by_camera_tv, choose_from_album_tv, then dialog_cancel_btn.
    int id;
    missingId: {
      id = R.id.choose_by_camera_tv;
      AppCompatImageView chooseByCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseByCameraTv == null) {
        break missingId;
      }

      id = R.id.choose_from_album_tv;
      AppCompatImageView chooseFromAlbumTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromAlbumTv == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_btn;
      TextView dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayoutCompat.
      return new DialogSelectImageTypeBinding((LinearLayoutCompat) rootView, chooseByCameraTv,
          chooseFromAlbumTv, dialogCancelBtn);
    }
    // Example: a layout lacking dialog_cancel_btn gives a message ending in
    // package:id/dialog_cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
