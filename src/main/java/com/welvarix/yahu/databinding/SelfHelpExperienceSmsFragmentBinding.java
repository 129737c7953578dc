/*
 * Binds the SMS-step layout's root LinearLayout and its four required children, three buttons and
 * a code entry field, into one object of final fields. Either inflate overload turns the layout
 * resource into a view tree and hands it to bind, which looks up each child by id and fails on the
 * first one missing. Bind can also be called directly on a tree inflated elsewhere. The fields
 * never change after construction, so every reference stays tied to the one tree that was bound.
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

import com.welvarix.yahu.R;

public final class SelfHelpExperienceSmsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button experienceSmsNextStepBtn;

  @NonNull
  public final Button experienceSmsSmsVerifyBtn;

  @NonNull
  public final EditText experienceSmsVerifyCodeEt;

  @NonNull
  public final Button experienceSmsVoiceVerifyBtn;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one came
   * from rootView's tree.
   */
  public SelfHelpExperienceSmsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button experienceSmsNextStepBtn, @NonNull Button experienceSmsSmsVerifyBtn,
      @NonNull EditText experienceSmsVerifyCodeEt, @NonNull Button experienceSmsVoiceVerifyBtn) {
    this.rootView = rootView;
    this.experienceSmsNextStepBtn = experienceSmsNextStepBtn;
    this.experienceSmsSmsVerifyBtn = experienceSmsSmsVerifyBtn;
    this.experienceSmsVerifyCodeEt = experienceSmsVerifyCodeEt;
    this.experienceSmsVoiceVerifyBtn = experienceSmsVoiceVerifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpExperienceSmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes have nothing to resolve against, so
    // the returned root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpExperienceSmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done next, by hand, so bind receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.self_help_experience_sms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpExperienceSmsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of their names, so if both buttons were missing the
      // error names experience_sms_next_step_btn.
      id = R.id.experience_sms_next_step_btn;
      Button experienceSmsNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (experienceSmsNextStepBtn == null) {
        break missingId;
      }

      id = R.id.experience_sms_sms_verify_btn;
      Button experienceSmsSmsVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (experienceSmsSmsVerifyBtn == null) {
        break missingId;
      }

      id = R.id.experience_sms_verify_code_et;
      EditText experienceSmsVerifyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (experienceSmsVerifyCodeEt == null) {
        break missingId;
      }

      id = R.id.experience_sms_voice_verify_btn;
      Button experienceSmsVoiceVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (experienceSmsVoiceVerifyBtn == null) {
        break missingId;
      }

      return new SelfHelpExperienceSmsFragmentBinding((LinearLayout) rootView,
          experienceSmsNextStepBtn, experienceSmsSmsVerifyBtn, experienceSmsVerifyCodeEt,
          experienceSmsVoiceVerifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
