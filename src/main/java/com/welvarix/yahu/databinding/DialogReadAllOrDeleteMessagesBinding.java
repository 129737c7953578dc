/*
 * Inflates the dialog_read_all_or_delete_messages layout, or wraps an existing view, and exposes
 * its LinearLayout root with cancel and confirm buttons and a prompt text. Both inflate overloads
 * pass the inflated root to bind. bind requires all three children and otherwise throws naming the
 * first missing one.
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

public final class DialogReadAllOrDeleteMessagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds read_all_or_delete_messages_cancel_btn. confirmButton and promptText hold the
   * confirm_btn and prompt_tv views with the same prefix.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView promptText;

  public DialogReadAllOrDeleteMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TextView promptText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadAllOrDeleteMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAllOrDeleteMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs.
    // Passing the parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.dialog_read_all_or_delete_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadAllOrDeleteMessagesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one exits to the error below.
    int id;
    // If the cancel button is missing, the block exits at once, and the error names
    // read_all_or_delete_messages_cancel_btn even when the other two are also absent.
    missingId: {
      id = R.id.read_all_or_delete_messages_cancel_btn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.read_all_or_delete_messages_confirm_btn;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.read_all_or_delete_messages_prompt_tv;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogReadAllOrDeleteMessagesBinding((LinearLayout) rootView, cancelButton,
          confirmButton, promptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
