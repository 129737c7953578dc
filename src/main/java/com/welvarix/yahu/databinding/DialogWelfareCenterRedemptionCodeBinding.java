/*
 * Wraps the dialog_welfare_center_redemption_code layout: inflate creates the view tree and bind
 * resolves its EditText and TextView, returning a holder whose fields stay fixed. The container
 * field is the root itself, not a separate child, so container and rootView are always the same
 * object.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

@SuppressWarnings("all")
public final class DialogWelfareCenterRedemptionCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText redemptionCodeInput;

  @NonNull
  public final TextView redemptionCodeUse;

  public DialogWelfareCenterRedemptionCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText redemptionCodeInput,
      @NonNull TextView redemptionCodeUse) {
    this.rootView = rootView;
    this.container = container;
    this.redemptionCodeInput = redemptionCodeInput;
    this.redemptionCodeUse = redemptionCodeUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelfareCenterRedemptionCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareCenterRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view keeps parent for layout parameters only. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_welfare_center_redemption_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelfareCenterRedemptionCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Casts the root before any child lookup, so a root that is not a ConstraintLayout fails
      // with a ClassCastException rather than a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookup order decides which name is reported. If both children are absent,
      // et_redemption_code is the one in the message.
      id = R.id.et_redemption_code;
      EditText redemptionCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (redemptionCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_redemption_code_use;
      TextView redemptionCodeUse = ViewBindings.findChildViewById(rootView, id);
      if (redemptionCodeUse == null) {
        break missingId;
      }

      // The same cast object is passed twice, as rootView and as container.
      return new DialogWelfareCenterRedemptionCodeBinding((ConstraintLayout) rootView, container,
          redemptionCodeInput, redemptionCodeUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
