/*
 * Binds the dissatisfy-use-condition dialog layout, whose one required view is a button, to a
 * typed holder with the LinearLayout root. It follows the same inflate-then-bind path as the other
 * dialog bindings, with a single lookup.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogDissatisfyUseConditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button iKnowButton;

  public DialogDissatisfyUseConditionBinding(@NonNull LinearLayout rootView,
      @NonNull Button iKnowButton) {
    this.rootView = rootView;
    this.iKnowButton = iKnowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDissatisfyUseConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDissatisfyUseConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dissatisfy_use_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDissatisfyUseConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the only ID the exception below can report is i_know_btn.
      id = R.id.i_know_btn;
      Button iKnowButton = ViewBindings.findChildViewById(rootView, id);
      if (iKnowButton == null) {
        break missingId;
      }

      // Reaching this line means the button was found; the root cast still requires a
      // LinearLayout.
      return new DialogDissatisfyUseConditionBinding((LinearLayout) rootView, iKnowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
