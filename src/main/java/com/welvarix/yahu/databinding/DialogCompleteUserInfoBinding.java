/*
 * Binds the twenty-four required child views of the dialog_complete_user_info layout. These are
 * titles, inputs and ConstraintLayout Groups for bank, phone, real-name and verify-code sections,
 * plus a commit button, a cancel text, a title placeholder and four dividers. inflate creates the
 * tree and passes its root to bind. bind resolves every child in a fixed order and returns a
 * binding only when all are present. The first absent ID is reported through a
 * NullPointerException.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogCompleteUserInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call on a
   * group field can show or hide a whole section.
   */
  @NonNull
  public final Group completeBankGroup;

  @NonNull
  public final ImageView completeBankIconIv;

  @NonNull
  public final EditText completeBankInputEt;

  @NonNull
  public final TextView completeBankNameTv;

  @NonNull
  public final TextView completeBankTitleTv;

  @NonNull
  public final Button completeCommitBtn;

  @NonNull
  public final TextView completeGetVerifyCodeTv;

  @NonNull
  public final TextView completePhoneCodeTv;

  @NonNull
  public final Group completePhoneGroup;

  @NonNull
  public final EditText completePhoneInputEt;

  @NonNull
  public final TextView completePhoneTitleTv;

  @NonNull
  public final Group completeRealNameGroup;

  @NonNull
  public final EditText completeRealNameInputEt;

  @NonNull
  public final ImageView completeRealNameTipIv;

  @NonNull
  public final TextView completeRealNameTitleTv;

  @NonNull
  public final Group completeVerifyCodeGroup;

  @NonNull
  public final EditText completeVerifyCodeInputEt;

  @NonNull
  public final TextView completeVerifyCodeTitleTv;

  @NonNull
  public final TextView dialogCancelTv;

  @NonNull
  public final View dialogTitlePlaceView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * bind is the path that checks every view exists. Callers using this constructor directly must
   * supply all twenty-five views themselves.
   */
  public DialogCompleteUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group completeBankGroup, @NonNull ImageView completeBankIconIv,
      @NonNull EditText completeBankInputEt, @NonNull TextView completeBankNameTv,
      @NonNull TextView completeBankTitleTv, @NonNull Button completeCommitBtn,
      @NonNull TextView completeGetVerifyCodeTv, @NonNull TextView completePhoneCodeTv,
      @NonNull Group completePhoneGroup, @NonNull EditText completePhoneInputEt,
      @NonNull TextView completePhoneTitleTv, @NonNull Group completeRealNameGroup,
      @NonNull EditText completeRealNameInputEt, @NonNull ImageView completeRealNameTipIv,
      @NonNull TextView completeRealNameTitleTv, @NonNull Group completeVerifyCodeGroup,
      @NonNull EditText completeVerifyCodeInputEt, @NonNull TextView completeVerifyCodeTitleTv,
      @NonNull TextView dialogCancelTv, @NonNull View dialogTitlePlaceView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4) {
    this.rootView = rootView;
    this.completeBankGroup = completeBankGroup;
    this.completeBankIconIv = completeBankIconIv;
    this.completeBankInputEt = completeBankInputEt;
    this.completeBankNameTv = completeBankNameTv;
    this.completeBankTitleTv = completeBankTitleTv;
    this.completeCommitBtn = completeCommitBtn;
    this.completeGetVerifyCodeTv = completeGetVerifyCodeTv;
    this.completePhoneCodeTv = completePhoneCodeTv;
    this.completePhoneGroup = completePhoneGroup;
    this.completePhoneInputEt = completePhoneInputEt;
    this.completePhoneTitleTv = completePhoneTitleTv;
    this.completeRealNameGroup = completeRealNameGroup;
    this.completeRealNameInputEt = completeRealNameInputEt;
    this.completeRealNameTipIv = completeRealNameTipIv;
    this.completeRealNameTitleTv = completeRealNameTitleTv;
    this.completeVerifyCodeGroup = completeVerifyCodeGroup;
    this.completeVerifyCodeInputEt = completeVerifyCodeInputEt;
    this.completeVerifyCodeTitleTv = completeVerifyCodeTitleTv;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogTitlePlaceView = dialogTitlePlaceView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the addView below does so only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_complete_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order. With several views absent, only the first in this sequence
      // ends up in the error.
      id = R.id.complete_bank_group;
      Group completeBankGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeBankGroup == null) {
        break missingId;
      }

      id = R.id.complete_bank_icon_iv;
      ImageView completeBankIconIv = ViewBindings.findChildViewById(rootView, id);
      if (completeBankIconIv == null) {
        break missingId;
      }

      id = R.id.complete_bank_input_et;
      EditText completeBankInputEt = ViewBindings.findChildViewById(rootView, id);
      if (completeBankInputEt == null) {
        break missingId;
      }

      id = R.id.complete_bank_name_tv;
      TextView completeBankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (completeBankNameTv == null) {
        break missingId;
      }

      id = R.id.complete_bank_title_tv;
      TextView completeBankTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (completeBankTitleTv == null) {
        break missingId;
      }

      id = R.id.complete_commit_btn;
      Button completeCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeCommitBtn == null) {
        break missingId;
      }

      // R field names mirror the layout IDs exactly, including mixed case such as verifyCode, so
      // these lines must follow any ID rename character for character.
      id = R.id.complete_get_verifyCode_tv;
      TextView completeGetVerifyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeGetVerifyCodeTv == null) {
        break missingId;
      }

      id = R.id.complete_phone_code_tv;
      TextView completePhoneCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (completePhoneCodeTv == null) {
        break missingId;
      }

      id = R.id.complete_phone_group;
      Group completePhoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (completePhoneGroup == null) {
        break missingId;
      }

      id = R.id.complete_phone_input_et;
      EditText completePhoneInputEt = ViewBindings.findChildViewById(rootView, id);
      if (completePhoneInputEt == null) {
        break missingId;
      }

      id = R.id.complete_phone_title_tv;
      TextView completePhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (completePhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.complete_realName_group;
      Group completeRealNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeRealNameGroup == null) {
        break missingId;
      }

      id = R.id.complete_realName_input_et;
      EditText completeRealNameInputEt = ViewBindings.findChildViewById(rootView, id);
      if (completeRealNameInputEt == null) {
        break missingId;
      }

      // The ImageView field is filled from the ID complete_realName_tip_tv; the layout element
      // with that ID must be an ImageView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.complete_realName_tip_tv;
      ImageView completeRealNameTipIv = ViewBindings.findChildViewById(rootView, id);
      if (completeRealNameTipIv == null) {
        break missingId;
      }

      id = R.id.complete_realName_title_tv;
      TextView completeRealNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (completeRealNameTitleTv == null) {
        break missingId;
      }

      id = R.id.complete_verifyCode_group;
      Group completeVerifyCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeVerifyCodeGroup == null) {
        break missingId;
      }

      id = R.id.complete_verifyCode_input_et;
      EditText completeVerifyCodeInputEt = ViewBindings.findChildViewById(rootView, id);
      if (completeVerifyCodeInputEt == null) {
        break missingId;
      }

      id = R.id.complete_verifyCode_title_tv;
      TextView completeVerifyCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (completeVerifyCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_tv;
      TextView dialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelTv == null) {
        break missingId;
      }

      // A plain View. Any element type with dialog_title_place_view binds here.
      id = R.id.dialog_title_place_view;
      View dialogTitlePlaceView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitlePlaceView == null) {
        break missingId;
      }

      // The four dividers are typed as plain View and are each required; removing one from the
      // layout makes bind throw.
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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new DialogCompleteUserInfoBinding((ConstraintLayout) rootView, completeBankGroup,
          completeBankIconIv, completeBankInputEt, completeBankNameTv, completeBankTitleTv,
          completeCommitBtn, completeGetVerifyCodeTv, completePhoneCodeTv, completePhoneGroup,
          completePhoneInputEt, completePhoneTitleTv, completeRealNameGroup, completeRealNameInputEt,
          completeRealNameTipIv, completeRealNameTitleTv, completeVerifyCodeGroup,
          completeVerifyCodeInputEt, completeVerifyCodeTitleTv, dialogCancelTv,
          dialogTitlePlaceView, divider1, divider2, divider3, divider4);
    }
    // Example: if every view through complete_phone_title_tv is found but complete_realName_group
    // is not, id holds R.id.complete_realName_group here and its full resource name is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
