/*
 * Binds the digital code dialog: a code input, a code image and three text actions for cancel,
 * confirm and refresh. inflate reads the layout and delegates to bind, which finds all five views
 * under the root and returns them in one holder. The fields are final, so a new view tree needs a
 * new binding. Missing views end binding with an exception rather than leaving null fields.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogDigitalCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final TextView refreshText;

  /**
   * The constructor does no lookup or checking and stores what it is given, so views from
   * different trees would be kept as passed.
   */
  public DialogDigitalCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText codeInput,
      @NonNull ImageView codeImage, @NonNull TextView cancelText,
      @NonNull TextView confirmationText, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.codeImage = codeImage;
    this.cancelText = cancelText;
    this.confirmationText = confirmationText;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_digital_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitalCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is reassigned before each search. Breaking out of the block at any check
      // skips the remaining lookups and the constructor call.
      id = R.id.et_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirmation;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      return new DialogDigitalCodeBinding((RelativeLayout) rootView, codeInput, codeImage,
          cancelText, confirmationText, refreshText);
    }
    // If et_code were absent, id would still hold R.id.et_code here, so the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
