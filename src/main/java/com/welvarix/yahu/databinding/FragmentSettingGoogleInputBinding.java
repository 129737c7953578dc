/*
 * Binds the six required children of the fragment_setting_google_input layout to typed final
 * fields. inflate creates the tree and delegates to bind, which resolves each id in turn and
 * builds the object only when all of them are present. The first absent id is reported in a
 * NullPointerException, and the root must be a ConstraintLayout.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentSettingGoogleInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View googleBackupCopyView;

  @NonNull
  public final ClearableEditText googleBackupPasswordEt;

  @NonNull
  public final TextView googleBindTopTv;

  @NonNull
  public final TextView googleInput16Tv;

  @NonNull
  public final Button googleInputNextStepBtn;

  @NonNull
  public final TextView googleInputPasteTv;

  /**
   * Plain field assignment with no validation; bind is the only path shown here that checks each
   * view before calling it.
   */
  public FragmentSettingGoogleInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View googleBackupCopyView, @NonNull ClearableEditText googleBackupPasswordEt,
      @NonNull TextView googleBindTopTv, @NonNull TextView googleInput16Tv,
      @NonNull Button googleInputNextStepBtn, @NonNull TextView googleInputPasteTv) {
    this.rootView = rootView;
    this.googleBackupCopyView = googleBackupCopyView;
    this.googleBackupPasswordEt = googleBackupPasswordEt;
    this.googleBindTopTv = googleBindTopTv;
    this.googleInput16Tv = googleInput16Tv;
    this.googleInputNextStepBtn = googleInputNextStepBtn;
    this.googleInputPasteTv = googleInputPasteTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingGoogleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingGoogleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not the parent, is what bind
    // receives. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_setting_google_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingGoogleInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in declaration order, so when several views are missing, only the first one
    // in this sequence is named.
    missingId: {
      id = R.id.google_backup_copy_view;
      View googleBackupCopyView = ViewBindings.findChildViewById(rootView, id);
      if (googleBackupCopyView == null) {
        break missingId;
      }

      id = R.id.google_backup_password_et;
      // The generic return value is cast to ClearableEditText on assignment. A plain EditText
      // carrying this id would therefore throw ClassCastException here rather than break out.
      ClearableEditText googleBackupPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (googleBackupPasswordEt == null) {
        break missingId;
      }

      id = R.id.google_bind_top_tv;
      TextView googleBindTopTv = ViewBindings.findChildViewById(rootView, id);
      if (googleBindTopTv == null) {
        break missingId;
      }

      id = R.id.google_input_16_tv;
      TextView googleInput16Tv = ViewBindings.findChildViewById(rootView, id);
      if (googleInput16Tv == null) {
        break missingId;
      }

      id = R.id.google_input_next_step_btn;
      Button googleInputNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleInputNextStepBtn == null) {
        break missingId;
      }

      id = R.id.google_input_paste_tv;
      TextView googleInputPasteTv = ViewBindings.findChildViewById(rootView, id);
      if (googleInputPasteTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast fails if the layout's top view
      // is not a ConstraintLayout.
      return new FragmentSettingGoogleInputBinding((ConstraintLayout) rootView, googleBackupCopyView,
          googleBackupPasswordEt, googleBindTopTv, googleInput16Tv, googleInputNextStepBtn,
          googleInputPasteTv);
    }
    // Converts the id recorded at the failing step into its resource name for the message, for
    // example a string ending in id/google_input_16_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
