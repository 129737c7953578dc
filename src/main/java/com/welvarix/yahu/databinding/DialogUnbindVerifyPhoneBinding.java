/*
 * Wraps the view tree inflated from R.layout.dialog_unbind_verify_phone, holding its
 * ConstraintLayout root and twelve required child views in final fields. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks each child up by ID in a fixed order and calls the
 * constructor only once every lookup has succeeded, so a returned instance never holds a null
 * view. The fields are set once and never reassigned, so each instance is a fixed index into one
 * view tree.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot
 * without knowing this layout's views.
 */
public final class DialogUnbindVerifyPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView getSmsTv;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final AppCompatEditText smsEt;

  @NonNull
  public final TextView smsTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topPlaceView;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Stores the given views as they are, with no lookup or check; bind is the path that verifies
   * each view exists before calling this.
   */
  public DialogUnbindVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull Button confirmBtn, @NonNull TextView getSmsTv,
      @NonNull TextView phoneTitleTv, @NonNull TextView phoneTv, @NonNull AppCompatEditText smsEt,
      @NonNull TextView smsTitleTv, @NonNull TextView titleTv, @NonNull View topPlaceView,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmBtn = confirmBtn;
    this.getSmsTv = getSmsTv;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneTv = phoneTv;
    this.smsEt = smsEt;
    this.smsTitleTv = smsTitleTv;
    this.titleTv = titleTv;
    this.topPlaceView = topPlaceView;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed as that class rather than as a
    // plain View.
    return rootView;
  }

  @NonNull
  public static DialogUnbindVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates without parent layout parameters and leaves
    // the root detached, so the caller must place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so a supplied parent
    // only lends its layout parameters and the attaching is done explicitly below; parent must be
    // non-null whenever attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_unbind_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the views now in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogUnbindVerifyPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break out of this block leaves id
    // holding the first ID that was not found; if both dialog_sms_et and divider2 are absent, the
    // checks stop at dialog_sms_et and only that one is reported.
    missingId: {
      id = R.id.dialog_cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_get_sms_tv;
      TextView getSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (getSmsTv == null) {
        break missingId;
      }

      id = R.id.dialog_phone_title_tv;
      TextView phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.dialog_sms_et;
      AppCompatEditText smsEt = ViewBindings.findChildViewById(rootView, id);
      if (smsEt == null) {
        break missingId;
      }

      id = R.id.dialog_sms_title_tv;
      TextView smsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smsTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.dialog_top_place_view;
      View topPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceView == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another class ends in
      // a ClassCastException here rather than the missing-view exception below.
      return new DialogUnbindVerifyPhoneBinding((ConstraintLayout) rootView, cancelTv, confirmBtn,
          getSmsTv, phoneTitleTv, phoneTv, smsEt, smsTitleTv, titleTv, topPlaceView, divider0,
          divider1, divider2);
    }
    // Reached only through a break above; getResourceName turns the numeric ID into its full
    // resource name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
