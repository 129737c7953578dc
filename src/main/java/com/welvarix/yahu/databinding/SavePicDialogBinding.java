/*
 * Binds the save_pic_dialog layout, a LinearLayout root with two text views, through inflate or
 * bind; bind throws a NullPointerException that names the first id it cannot find.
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

public final class SavePicDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView saveCancelTv;

  @NonNull
  public final TextView saveSaveBtn;

  public SavePicDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView saveCancelTv,
      @NonNull TextView saveSaveBtn) {
    this.rootView = rootView;
    this.saveCancelTv = saveCancelTv;
    this.saveSaveBtn = saveSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavePicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed to the inflater as false and done here with addView instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.save_pic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavePicDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cancel is looked up before save, so if both are missing the message names
      // save_pic_cancel_tv.
      id = R.id.save_pic_cancel_tv;
      TextView saveCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (saveCancelTv == null) {
        break missingId;
      }

      id = R.id.save_pic_save_btn;
      TextView saveSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveSaveBtn == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the cast needs the root to be a LinearLayout or it
      // throws ClassCastException.
      return new SavePicDialogBinding((LinearLayout) rootView, saveCancelTv, saveSaveBtn);
    }
    // id still holds the lookup that broke out, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
