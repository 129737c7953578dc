/*
 * Gives typed access to the views of the fragment_setting_google_final_bind layout, so callers
 * need no findViewById lookups of their own. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up each required child by id, in a fixed order, and passes all of
 * them to the constructor; it also serves callers that inflated the layout themselves. If any
 * child is absent, construction stops with a NullPointerException naming that id, so no binding
 * ever holds a null field.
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

public final class FragmentSettingGoogleFinalBindBinding implements ViewBinding {
  /**
   * Same instance that getRoot returns; bind fills it with the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View googleBackupCopyView;

  @NonNull
  public final TextView googleBindTopTv;

  @NonNull
  public final Button googleInputNextStepBtn;

  @NonNull
  public final ClearableEditText googleInputSmsCodeEt;

  @NonNull
  public final ClearableEditText googleInputValidateEt;

  @NonNull
  public final View googleInputValidateView;

  @NonNull
  public final TextView googlePasteValidateTv;

  @NonNull
  public final TextView googleRequestSmsCodeTv;

  @NonNull
  public final TextView phoneNotUseTv;

  @NonNull
  public final View tag1;

  @NonNull
  public final View tag2;

  @NonNull
  public final TextView tvPhoneSendTip;

  /**
   * Stores the arguments without checking them. Only bind guarantees that each one is non-null and
   * of the declared class, so code that calls this directly carries that duty itself.
   */
  public FragmentSettingGoogleFinalBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull View googleBackupCopyView, @NonNull TextView googleBindTopTv,
      @NonNull Button googleInputNextStepBtn, @NonNull ClearableEditText googleInputSmsCodeEt,
      @NonNull ClearableEditText googleInputValidateEt, @NonNull View googleInputValidateView,
      @NonNull TextView googlePasteValidateTv, @NonNull TextView googleRequestSmsCodeTv,
      @NonNull TextView phoneNotUseTv, @NonNull View tag1, @NonNull View tag2,
      @NonNull TextView tvPhoneSendTip) {
    this.rootView = rootView;
    this.googleBackupCopyView = googleBackupCopyView;
    this.googleBindTopTv = googleBindTopTv;
    this.googleInputNextStepBtn = googleInputNextStepBtn;
    this.googleInputSmsCodeEt = googleInputSmsCodeEt;
    this.googleInputValidateEt = googleInputValidateEt;
    this.googleInputValidateView = googleInputValidateView;
    this.googlePasteValidateTv = googlePasteValidateTv;
    this.googleRequestSmsCodeTv = googleRequestSmsCodeTv;
    this.phoneNotUseTv = phoneNotUseTv;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tvPhoneSendTip = tvPhoneSendTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingGoogleFinalBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // so LayoutInflater drops them and the returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingGoogleFinalBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params. Passing
    // true would make inflate return the parent rather than the layout's root, and bind would then
    // search the wrong tree, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_setting_google_final_bind, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingGoogleFinalBindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after any break, id names exactly the view
    // that was absent. The success path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.google_backup_copy_view;
      // findChildViewById searches only the descendants of rootView and returns null if none has
      // the id. Assigning its generic result to a typed local casts it, so a view that has this id
      // but another class throws ClassCastException instead of being reported as missing.
      View googleBackupCopyView = ViewBindings.findChildViewById(rootView, id);
      if (googleBackupCopyView == null) {
        break missingId;
      }

      id = R.id.google_bind_top_tv;
      TextView googleBindTopTv = ViewBindings.findChildViewById(rootView, id);
      if (googleBindTopTv == null) {
        break missingId;
      }

      id = R.id.google_input_next_step_btn;
      Button googleInputNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleInputNextStepBtn == null) {
        break missingId;
      }

      id = R.id.google_input_sms_code_et;
      ClearableEditText googleInputSmsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (googleInputSmsCodeEt == null) {
        break missingId;
      }

      id = R.id.google_input_validate_et;
      ClearableEditText googleInputValidateEt = ViewBindings.findChildViewById(rootView, id);
      if (googleInputValidateEt == null) {
        break missingId;
      }

      id = R.id.google_input_validate_view;
      View googleInputValidateView = ViewBindings.findChildViewById(rootView, id);
      if (googleInputValidateView == null) {
        break missingId;
      }

      id = R.id.google_paste_validate_tv;
      TextView googlePasteValidateTv = ViewBindings.findChildViewById(rootView, id);
      if (googlePasteValidateTv == null) {
        break missingId;
      }

      id = R.id.google_request_sms_code_tv;
      TextView googleRequestSmsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (googleRequestSmsCodeTv == null) {
        break missingId;
      }

      id = R.id.phone_not_use_tv;
      TextView phoneNotUseTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNotUseTv == null) {
        break missingId;
      }

      id = R.id.tag1;
      View tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      View tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tv_phone_send_tip;
      TextView tvPhoneSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSendTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class fails here
      // with ClassCastException, after every lookup has already passed.
      return new FragmentSettingGoogleFinalBindBinding((ConstraintLayout) rootView,
          googleBackupCopyView, googleBindTopTv, googleInputNextStepBtn, googleInputSmsCodeEt,
          googleInputValidateEt, googleInputValidateView, googlePasteValidateTv,
          googleRequestSmsCodeTv, phoneNotUseTv, tag1, tag2, tvPhoneSendTip);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // tag2, for example, gives a message ending in id/tag2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
