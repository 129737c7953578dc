/*
 * Binds the three required children of fragment_setting_google_setup_steps to typed fields, under
 * a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind checks the
 * three ids in order and either builds the binding or throws a NullPointerException naming the
 * first one absent.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.php.yahu.ui.widget.IndicatorView;
import com.welvarix.yahu.R;

public final class FragmentSettingGoogleSetupStepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView bindGoogleAuthenticatorStep4Iv;

  @NonNull
  public final Button googleSetupNextStepBtn;

  @NonNull
  public final ViewPager googleSetupVp;

  public FragmentSettingGoogleSetupStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView bindGoogleAuthenticatorStep4Iv, @NonNull Button googleSetupNextStepBtn,
      @NonNull ViewPager googleSetupVp) {
    this.rootView = rootView;
    this.bindGoogleAuthenticatorStep4Iv = bindGoogleAuthenticatorStep4Iv;
    this.googleSetupNextStepBtn = googleSetupNextStepBtn;
    this.googleSetupVp = googleSetupVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingGoogleSetupStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and without layout params from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingGoogleSetupStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root. Attaching happens afterwards,
    // only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_google_setup_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingGoogleSetupStepsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup; a break leaves it holding the failing id for the
    // message after the block.
    missingId: {
      id = R.id.bind_google_authenticator_step4_iv;
      // The result of the child search is cast to IndicatorView on assignment, so an id that is
      // present but on a different view class raises ClassCastException.
      IndicatorView bindGoogleAuthenticatorStep4Iv = ViewBindings.findChildViewById(rootView, id);
      if (bindGoogleAuthenticatorStep4Iv == null) {
        break missingId;
      }

      id = R.id.google_setup_next_step_btn;
      Button googleSetupNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleSetupNextStepBtn == null) {
        break missingId;
      }

      id = R.id.google_setup_vp;
      ViewPager googleSetupVp = ViewBindings.findChildViewById(rootView, id);
      if (googleSetupVp == null) {
        break missingId;
      }

      // Every field is non-null at this point; only the cast of the root to ConstraintLayout can
      // still fail.
      return new FragmentSettingGoogleSetupStepsBinding((ConstraintLayout) rootView,
          bindGoogleAuthenticatorStep4Iv, googleSetupNextStepBtn, googleSetupVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
