/*
 * Binds the self_help_experience_claim_fragment layout, a LinearLayout root holding a confirm
 * button, a CommonSpinner and a tip text view. inflate builds the tree and passes it to bind. bind
 * looks up each child by id in order and throws a NullPointerException with the resource name of
 * the first one absent.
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

import com.welvarix.php.yahu.ui.widget.CommonSpinner;
import com.welvarix.yahu.R;

public final class SelfHelpExperienceClaimFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button experienceClaimConfirmBtn;

  /**
   * Stored as given once bind has confirmed a view with this id is present under the root.
   */
  @NonNull
  public final CommonSpinner experienceClaimPlatformSpinner;

  @NonNull
  public final TextView tvGetTip;

  public SelfHelpExperienceClaimFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button experienceClaimConfirmBtn,
      @NonNull CommonSpinner experienceClaimPlatformSpinner, @NonNull TextView tvGetTip) {
    this.rootView = rootView;
    this.experienceClaimConfirmBtn = experienceClaimConfirmBtn;
    this.experienceClaimPlatformSpinner = experienceClaimPlatformSpinner;
    this.tvGetTip = tvGetTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpExperienceClaimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpExperienceClaimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by addView instead, so the parent only shapes layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.self_help_experience_claim_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpExperienceClaimFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, the failure path reports that
      // exact view.
      id = R.id.experience_claim_confirm_btn;
      Button experienceClaimConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (experienceClaimConfirmBtn == null) {
        break missingId;
      }

      id = R.id.experience_claim_platform_spinner;
      CommonSpinner experienceClaimPlatformSpinner = ViewBindings.findChildViewById(rootView, id);
      if (experienceClaimPlatformSpinner == null) {
        break missingId;
      }

      id = R.id.tv_get_tip;
      TextView tvGetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTip == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SelfHelpExperienceClaimFragmentBinding((LinearLayout) rootView,
          experienceClaimConfirmBtn, experienceClaimPlatformSpinner, tvGetTip);
    }
    // For example, a missing tv_get_tip lets the button and spinner lookups pass and this names
    // tv_get_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
