/*
 * Inflates the dialog_prompt_binding_bank_card layout, or wraps an existing view, and exposes its
 * LinearLayout root, two buttons and a message text. Both inflate overloads pass the new root to
 * bind. bind looks up the three children in order and builds the binding only when all exist;
 * otherwise it throws with the first missing id.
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

public final class DialogPromptBindingBankCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds prompt_binding_bank_card_going_to_bind_btn. gotItButton and msgText hold the got_it_btn
   * and msg_tv views with the same prefix.
   */
  @NonNull
  public final Button goToBindButton;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final TextView msgText;

  public DialogPromptBindingBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button goToBindButton, @NonNull Button gotItButton, @NonNull TextView msgText) {
    this.rootView = rootView;
    this.goToBindButton = goToBindButton;
    this.gotItButton = gotItButton;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptBindingBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptBindingBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs. The
    // parent is then added to only when attachToParent is true, and it must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_prompt_binding_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptBindingBankCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one exits to the error below.
    int id;
    // With the first button present but the second absent, id holds
    // prompt_binding_bank_card_got_it_btn when the block exits, so that id is reported and msg_tv
    // is never searched.
    missingId: {
      id = R.id.prompt_binding_bank_card_going_to_bind_btn;
      Button goToBindButton = ViewBindings.findChildViewById(rootView, id);
      if (goToBindButton == null) {
        break missingId;
      }

      id = R.id.prompt_binding_bank_card_got_it_btn;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.prompt_binding_bank_card_msg_tv;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogPromptBindingBankCardBinding((LinearLayout) rootView, goToBindButton,
          gotItButton, msgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
