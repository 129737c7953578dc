/*
 * Binds the self_help_experience_bank_fragment layout, a LinearLayout root holding a button, an
 * EditText and a CommonSpinner, to final fields. inflate creates the tree and passes it to bind.
 * bind finds the three children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.CommonSpinner;
import com.welvarix.yahu.R;

public final class SelfHelpExperienceBankFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button experienceBankNextStepBtn;

  @NonNull
  public final EditText experienceBankNumberEt;

  /**
   * Found by id and stored as given, like the other fields; bind requires it to be present.
   */
  @NonNull
  public final CommonSpinner experienceBankSpinner;

  public SelfHelpExperienceBankFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button experienceBankNextStepBtn, @NonNull EditText experienceBankNumberEt,
      @NonNull CommonSpinner experienceBankSpinner) {
    this.rootView = rootView;
    this.experienceBankNextStepBtn = experienceBankNextStepBtn;
    this.experienceBankNumberEt = experienceBankNumberEt;
    this.experienceBankSpinner = experienceBankSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpExperienceBankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpExperienceBankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, since attach is false;
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.self_help_experience_bank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpExperienceBankFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the view that was missing;
      // lookups run button, EditText, spinner.
      id = R.id.experience_bank_next_step_btn;
      Button experienceBankNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (experienceBankNextStepBtn == null) {
        break missingId;
      }

      id = R.id.experience_bank_number_et;
      EditText experienceBankNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (experienceBankNumberEt == null) {
        break missingId;
      }

      id = R.id.experience_bank_spinner;
      CommonSpinner experienceBankSpinner = ViewBindings.findChildViewById(rootView, id);
      if (experienceBankSpinner == null) {
        break missingId;
      }

      // Reached only if all three views were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new SelfHelpExperienceBankFragmentBinding((LinearLayout) rootView,
          experienceBankNextStepBtn, experienceBankNumberEt, experienceBankSpinner);
    }
    // If both the EditText and the spinner are missing, the search stops at the EditText and this
    // names experience_bank_number_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
