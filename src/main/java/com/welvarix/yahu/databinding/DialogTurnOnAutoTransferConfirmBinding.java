/*
 * Binds the dialog_turn_on_auto_transfer_confirm layout: a LinearLayout root with cancel and
 * confirm buttons and a close image. inflate creates the tree and hands it to bind, which looks up
 * the three children in order and either builds the object or throws naming the first absent ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogTurnOnAutoTransferConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Button confirmButton;

  public DialogTurnOnAutoTransferConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageView closeImage, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnOnAutoTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnOnAutoTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is added below if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_turn_on_auto_transfer_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnOnAutoTransferConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // id is set before each lookup so a break reports the view just searched.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // For example, if close_iv is missing, cancel_btn is found first, then id becomes
      // R.id.close_iv and the message names close_iv without confirm_btn ever being searched.
      id = R.id.close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogTurnOnAutoTransferConfirmBinding((LinearLayout) rootView, cancelButton,
          closeImage, confirmButton);
    }
    // Converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout missing one of these views fails when bound
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
