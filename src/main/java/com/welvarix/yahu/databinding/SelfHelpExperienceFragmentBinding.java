/*
 * Binds the self_help_experience_fragment layout, a LinearLayout root with one next-step button
 * and seven text views, to final fields. inflate builds the tree and hands it to bind. bind looks
 * up all eight children by id in a fixed order, stops at the first one absent, and throws a
 * NullPointerException carrying that id's resource name. Once built, the binding only holds
 * references; getRoot returns the same LinearLayout stored in rootView.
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

/**
 * Each field is final and set once, so a binding always reflects the tree passed to bind, even if
 * that tree later changes.
 */
public final class SelfHelpExperienceFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The seven text views and the button are each required: bind refuses to build a binding if any
   * one of them is missing.
   */
  @NonNull
  public final TextView experienceEmailAddressTv;

  @NonNull
  public final Button experienceNextStepBtn;

  @NonNull
  public final TextView experienceNicknameTv;

  @NonNull
  public final TextView experiencePhoneNoTv;

  @NonNull
  public final TextView experienceRealNameTv;

  @NonNull
  public final TextView experienceRegisterIpTv;

  @NonNull
  public final TextView experienceThisTimeLoginIpTv;

  @NonNull
  public final TextView experienceUserNameTv;

  /**
   * Assigns the views as given; bind is the path that ensures none of them is null before calling
   * this.
   */
  public SelfHelpExperienceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView experienceEmailAddressTv, @NonNull Button experienceNextStepBtn,
      @NonNull TextView experienceNicknameTv, @NonNull TextView experiencePhoneNoTv,
      @NonNull TextView experienceRealNameTv, @NonNull TextView experienceRegisterIpTv,
      @NonNull TextView experienceThisTimeLoginIpTv, @NonNull TextView experienceUserNameTv) {
    this.rootView = rootView;
    this.experienceEmailAddressTv = experienceEmailAddressTv;
    this.experienceNextStepBtn = experienceNextStepBtn;
    this.experienceNicknameTv = experienceNicknameTv;
    this.experiencePhoneNoTv = experiencePhoneNoTv;
    this.experienceRealNameTv = experienceRealNameTv;
    this.experienceRegisterIpTv = experienceRegisterIpTv;
    this.experienceThisTimeLoginIpTv = experienceThisTimeLoginIpTv;
    this.experienceUserNameTv = experienceUserNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is left detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach forced to false, so it only supplies layout
    // parameters; attaching is done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.self_help_experience_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpExperienceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the view that failed; the order
      // runs email, button, nickname, phone, real name, register ip, login ip, user name.
      id = R.id.experience_email_address_tv;
      TextView experienceEmailAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceEmailAddressTv == null) {
        break missingId;
      }

      id = R.id.experience_next_step_btn;
      Button experienceNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (experienceNextStepBtn == null) {
        break missingId;
      }

      id = R.id.experience_nickname_tv;
      TextView experienceNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceNicknameTv == null) {
        break missingId;
      }

      id = R.id.experience_phone_no_tv;
      TextView experiencePhoneNoTv = ViewBindings.findChildViewById(rootView, id);
      if (experiencePhoneNoTv == null) {
        break missingId;
      }

      id = R.id.experience_real_name_tv;
      TextView experienceRealNameTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceRealNameTv == null) {
        break missingId;
      }

      id = R.id.experience_register_ip_tv;
      TextView experienceRegisterIpTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceRegisterIpTv == null) {
        break missingId;
      }

      id = R.id.experience_this_time_login_ip_tv;
      TextView experienceThisTimeLoginIpTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceThisTimeLoginIpTv == null) {
        break missingId;
      }

      id = R.id.experience_user_name_tv;
      TextView experienceUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceUserNameTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SelfHelpExperienceFragmentBinding((LinearLayout) rootView,
          experienceEmailAddressTv, experienceNextStepBtn, experienceNicknameTv,
          experiencePhoneNoTv, experienceRealNameTv, experienceRegisterIpTv,
          experienceThisTimeLoginIpTv, experienceUserNameTv);
    }
    // If only experience_user_name_tv is missing, the seven earlier lookups succeed, the last one
    // breaks, and the message names experience_user_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
