/*
 * Binds a layout that holds a text view and a next-step button under a root LinearLayout. The
 * inflate overloads build the tree from its layout resource and pass it to bind. Bind fetches both
 * children by id and builds the holder, or throws naming the first id it cannot find.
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

public final class SelfHelpExperienceSmsReverseFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView experienceSmsContentTv;

  @NonNull
  public final Button experienceSmsNextStepBtn;

  public SelfHelpExperienceSmsReverseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView experienceSmsContentTv, @NonNull Button experienceSmsNextStepBtn) {
    this.rootView = rootView;
    this.experienceSmsContentTv = experienceSmsContentTv;
    this.experienceSmsNextStepBtn = experienceSmsNextStepBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpExperienceSmsReverseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpExperienceSmsReverseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since addView is called on it next; with
    // false the parent only supplies layout params.
    View root = inflater.inflate(R.layout.self_help_experience_sms_reverse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpExperienceSmsReverseFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The content text view is checked first, so a layout missing both children reports
      // experience_sms_content_tv; a child of the wrong type fails with ClassCastException at this
      // assignment instead.
      id = R.id.experience_sms_content_tv;
      TextView experienceSmsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceSmsContentTv == null) {
        break missingId;
      }

      id = R.id.experience_sms_next_step_btn;
      Button experienceSmsNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (experienceSmsNextStepBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, after both children were already found.
      return new SelfHelpExperienceSmsReverseFragmentBinding((LinearLayout) rootView,
          experienceSmsContentTv, experienceSmsNextStepBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
