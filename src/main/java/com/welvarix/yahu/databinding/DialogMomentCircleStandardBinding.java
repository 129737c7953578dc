/*
 * Binds the moment circle standard dialog: a commit button, a confirm checkbox, three standard
 * checkboxes and a title text, all under a ConstraintLayout root. inflate produces the view tree
 * and bind finds the six views one by one. It returns the binding only when all are present and
 * otherwise throws with the name of the first absent ID. The binding holds only views; checked
 * state lives in the CheckBox views themselves.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogMomentCircleStandardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final CheckBox confirmCheckBox;

  @NonNull
  public final CheckBox standard1CheckBox;

  @NonNull
  public final CheckBox standard2CheckBox;

  @NonNull
  public final CheckBox standard3CheckBox;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored as given with no null check. The NonNull annotations document the
   * contract but do not enforce it at run time.
   */
  public DialogMomentCircleStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commitButton, @NonNull CheckBox confirmCheckBox,
      @NonNull CheckBox standard1CheckBox, @NonNull CheckBox standard2CheckBox,
      @NonNull CheckBox standard3CheckBox, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.confirmCheckBox = confirmCheckBox;
    this.standard1CheckBox = standard1CheckBox;
    this.standard2CheckBox = standard2CheckBox;
    this.standard3CheckBox = standard3CheckBox;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentCircleStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentCircleStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater can create layout params for the root even though the
    // view is not attached by this call.
    View root = inflater.inflate(R.layout.dialog_moment_circle_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentCircleStandardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_commit_btn;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_cb;
      CheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_standard1_cb;
      CheckBox standard1CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (standard1CheckBox == null) {
        break missingId;
      }

      // If dialog_standard2_cb is absent, the block is left here after commit, confirm and
      // standard1 were found, and the exception names dialog_standard2_cb.
      id = R.id.dialog_standard2_cb;
      CheckBox standard2CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (standard2CheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_standard3_cb;
      CheckBox standard3CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (standard3CheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogMomentCircleStandardBinding((ConstraintLayout) rootView, commitButton,
          confirmCheckBox, standard1CheckBox, standard2CheckBox, standard3CheckBox, titleText);
    }
    // This line is reached only through a break, so id is always the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
