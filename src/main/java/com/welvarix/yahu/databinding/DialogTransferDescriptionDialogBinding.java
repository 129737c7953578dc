/*
 * Binds the dialog_transfer_description_dialog layout: a LinearLayout root with a content text
 * view, a title text view and a button. inflate builds the tree and passes it to bind, which
 * resolves the three children in order and either returns the new object or throws with the name
 * of the first missing ID.
 */
package com.welvarix.yahu.databinding;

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

import com.welvarix.yahu.R;

public final class DialogTransferDescriptionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Button knownButton;

  @NonNull
  public final TextView titleTv;

  public DialogTransferDescriptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull Button knownButton, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.knownButton = knownButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the root is attached below when requested.
    View root = inflater.inflate(R.layout.dialog_transfer_description_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferDescriptionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // id keeps the ID of the latest lookup so the code after the block can report it.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.known_btn;
      Button knownButton = ViewBindings.findChildViewById(rootView, id);
      if (knownButton == null) {
        break missingId;
      }

      // For example, with content_tv and known_btn present but title_tv absent, id ends as
      // R.id.title_tv and the message names it.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogTransferDescriptionDialogBinding((LinearLayout) rootView, contentTv,
          knownButton, titleTv);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
