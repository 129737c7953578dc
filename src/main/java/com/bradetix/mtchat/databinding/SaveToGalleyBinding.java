/*
 * Binds the save_to_galley layout, a LinearLayout root with one Button and three TextViews. The
 * inflate overloads build the tree and call bind. bind finds the four views by ID in a fixed
 * order. It either builds the instance or throws, naming the first ID it could not find. Only bind
 * calls the private constructor, so no field of an instance is null.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class SaveToGalleyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView editImage;

  @NonNull
  public final TextView identificationQrCode;

  @NonNull
  public final TextView saveImage;

  private SaveToGalleyBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView editImage, @NonNull TextView identificationQrCode,
      @NonNull TextView saveImage) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editImage = editImage;
    this.identificationQrCode = identificationQrCode;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveToGalleyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveToGalleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent
    // without adding it to the parent. The addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.save_to_galley, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveToGalleyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value, the failing ID, can still be
    // read after the break.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit_image;
      TextView editImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.identification_qr_code;
      TextView identificationQrCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (identificationQrCode == null) {
        break missingId;
      }

      id = R.id.save_image;
      TextView saveImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      // Casts the root, so a layout whose outer element is not a LinearLayout ends in
      // ClassCastException.
      return new SaveToGalleyBinding((LinearLayout) rootView, cancelBtn, editImage,
          identificationQrCode, saveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
