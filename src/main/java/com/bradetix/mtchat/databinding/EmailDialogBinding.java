/*
 * Binds the email_dialog layout: a LinearLayout root holding a cancel TextView and a LinearLayout
 * with the id save_message. inflate creates the tree and passes it to bind, which looks up both
 * children and throws if either is absent. Callers attach click handling through the two public
 * fields.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class EmailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * saveMessage is a LinearLayout, so a listener on it responds to taps anywhere inside that row.
   */
  @NonNull
  public final LinearLayout saveMessage;

  private EmailDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout saveMessage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.saveMessage = saveMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the dialog view unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // cancel is checked before save_message, so if both are missing the message names cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save_message;
      LinearLayout saveMessage = ViewBindings.findChildViewById(rootView, id);
      if (saveMessage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of email_dialog.
      return new EmailDialogBinding((LinearLayout) rootView, cancel, saveMessage);
    }
    // Runs only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
