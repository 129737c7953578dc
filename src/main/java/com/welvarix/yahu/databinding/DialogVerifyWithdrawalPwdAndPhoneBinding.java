/*
 * Wraps the view tree inflated from R.layout.dialog_verify_withdrawal_pwd_and_phone, holding its
 * ConstraintLayout root and eighteen required children, among them two AppCompatEditText fields
 * and two ConstraintLayout Group views, in final fields. The inflate overloads both end in bind,
 * which looks the children up one at a time in a fixed order and constructs the binding only once
 * all eighteen are found. A missing view stops the sequence at that point and raises a
 * NullPointerException carrying its resource name, so a partly filled instance is never returned.
 * The two Group fields are looked up and required like any other view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * Implements ViewBinding, so getRoot hands out the ConstraintLayout root to code that holds the
 * binding only through that interface.
 */
public final class DialogVerifyWithdrawalPwdAndPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final TextView getSmsTv;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one field can show or hide several views at once; this class does not set which views it
   * covers.
   */
  @NonNull
  public final Group phoneGroup;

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
  public final AppCompatEditText withdrawalPwdEt;

  /**
   * Same kind of Group as phoneGroup, giving a second set of views that can be shown or hidden
   * together.
   */
  @NonNull
  public final Group withdrawalPwdGroup;

  @NonNull
  public final TextView withdrawalPwdTitleTv;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider2;

  /**
   * All nineteen arguments are positional and assigned unchecked; many share the TextView, View or
   * AppCompatEditText type, so a swapped order would compile and bind the wrong views.
   */
  public DialogVerifyWithdrawalPwdAndPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull Button confirmBtn, @NonNull TextView forgetPwdTv,
      @NonNull TextView getSmsTv, @NonNull Group phoneGroup, @NonNull TextView phoneTitleTv,
      @NonNull TextView phoneTv, @NonNull AppCompatEditText smsEt, @NonNull TextView smsTitleTv,
      @NonNull TextView titleTv, @NonNull View topPlaceView,
      @NonNull AppCompatEditText withdrawalPwdEt, @NonNull Group withdrawalPwdGroup,
      @NonNull TextView withdrawalPwdTitleTv, @NonNull View divider0, @NonNull View divider1,
      @NonNull View divider11, @NonNull View divider2) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmBtn = confirmBtn;
    this.forgetPwdTv = forgetPwdTv;
    this.getSmsTv = getSmsTv;
    this.phoneGroup = phoneGroup;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneTv = phoneTv;
    this.smsEt = smsEt;
    this.smsTitleTv = smsTitleTv;
    this.titleTv = titleTv;
    this.topPlaceView = topPlaceView;
    this.withdrawalPwdEt = withdrawalPwdEt;
    this.withdrawalPwdGroup = withdrawalPwdGroup;
    this.withdrawalPwdTitleTv = withdrawalPwdTitleTv;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider11 = divider11;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyWithdrawalPwdAndPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters and
    // must be added somewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyWithdrawalPwdAndPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a supplied parent only shapes the root's layout
    // parameters, and the explicit addView below does the attaching, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_withdrawal_pwd_and_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyWithdrawalPwdAndPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eighteen lookups run in the listed order, with id set before each, so after a break id
    // holds the first absent ID; if dialog_phone_group and divider11 were both missing, only
    // dialog_phone_group would appear in the message.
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

      id = R.id.dialog_forget_pwd_tv;
      TextView forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      id = R.id.dialog_get_sms_tv;
      TextView getSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (getSmsTv == null) {
        break missingId;
      }

      id = R.id.dialog_phone_group;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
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

      id = R.id.dialog_withdrawal_pwd_et;
      AppCompatEditText withdrawalPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalPwdEt == null) {
        break missingId;
      }

      id = R.id.dialog_withdrawal_pwd_group;
      Group withdrawalPwdGroup = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalPwdGroup == null) {
        break missingId;
      }

      id = R.id.dialog_withdrawal_pwd_title_tv;
      TextView withdrawalPwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalPwdTitleTv == null) {
        break missingId;
      }

      // divider0, divider1, divider11 and divider2 are plain View lookups, so any view class
      // declared under those IDs satisfies them.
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

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown instead of the missing-view exception.
      return new DialogVerifyWithdrawalPwdAndPhoneBinding((ConstraintLayout) rootView, cancelTv,
          confirmBtn, forgetPwdTv, getSmsTv, phoneGroup, phoneTitleTv, phoneTv, smsEt, smsTitleTv,
          titleTv, topPlaceView, withdrawalPwdEt, withdrawalPwdGroup, withdrawalPwdTitleTv,
          divider0, divider1, divider11, divider2);
    }
    // getResourceName maps the numeric ID left in id to its full resource name so the exception
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
