/*
 * Binds the fragment_login_by_phone_number_international layout to eleven typed child-view fields
 * and its ConstraintLayout root. Compared with FragmentLoginByPhoneNumberBinding, it adds
 * loginPhoneNumberTv, which is looked up between loginPhoneNumberEt and loginSmsCodeEt. The
 * inflate overloads create the tree and pass its root to bind. bind locates every child by ID
 * before calling the constructor. A missing ID makes bind throw, so returned bindings have all
 * fields set.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentLoginByPhoneNumberInternationalBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, as cast in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView loginNoAccountToRegisterTv;

  @NonNull
  public final Button loginPhoneCommitBtn;

  @NonNull
  public final TextView loginPhoneInvalidateTv;

  @NonNull
  public final ClearableEditText loginPhoneNumberEt;

  @NonNull
  public final TextView loginPhoneNumberTv;

  @NonNull
  public final ClearableEditText loginSmsCodeEt;

  @NonNull
  public final TextView loginSmsCodeGetTv;

  @NonNull
  public final TextView loginTips;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout verifyCodeLayout;

  /**
   * Stores the twelve views exactly as passed. There is no null check, so callers outside bind
   * must supply every view themselves.
   */
  public FragmentLoginByPhoneNumberInternationalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImage, @NonNull TextView loginNoAccountToRegisterTv,
      @NonNull Button loginPhoneCommitBtn, @NonNull TextView loginPhoneInvalidateTv,
      @NonNull ClearableEditText loginPhoneNumberEt, @NonNull TextView loginPhoneNumberTv,
      @NonNull ClearableEditText loginSmsCodeEt, @NonNull TextView loginSmsCodeGetTv,
      @NonNull TextView loginTips, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.loginNoAccountToRegisterTv = loginNoAccountToRegisterTv;
    this.loginPhoneCommitBtn = loginPhoneCommitBtn;
    this.loginPhoneInvalidateTv = loginPhoneInvalidateTv;
    this.loginPhoneNumberEt = loginPhoneNumberEt;
    this.loginPhoneNumberTv = loginPhoneNumberTv;
    this.loginSmsCodeEt = loginSmsCodeEt;
    this.loginSmsCodeGetTv = loginSmsCodeGetTv;
    this.loginTips = loginTips;
    this.phoneLayout = phoneLayout;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes therefore have no
   * parent to be interpreted against.
   */
  @NonNull
  public static FragmentLoginByPhoneNumberInternationalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByPhoneNumberInternationalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building layout parameters. attachToRoot stays false, so the
    // result is the layout root that bind casts, never the parent.
    View root = inflater.inflate(R.layout.fragment_login_by_phone_number_international, parent, false);
    // Adds the root by hand when requested. This needs a non-null parent, since addView on null
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByPhoneNumberInternationalBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still carries the ID whose
    // lookup returned null.
    int id;
    // Each of the eleven steps assigns id first and then searches below rootView. Breaking on the
    // first null means the remaining IDs are never examined, and only that one ID is reported.
    missingId: {
      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.login_no_account_to_register_tv;
      TextView loginNoAccountToRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (loginNoAccountToRegisterTv == null) {
        break missingId;
      }

      id = R.id.login_phone_commit_btn;
      Button loginPhoneCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCommitBtn == null) {
        break missingId;
      }

      id = R.id.login_phone_invalidate_tv;
      TextView loginPhoneInvalidateTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneInvalidateTv == null) {
        break missingId;
      }

      id = R.id.login_phone_number_et;
      ClearableEditText loginPhoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumberEt == null) {
        break missingId;
      }

      // The lookup for loginPhoneNumberTv falls between the two phone-number and SMS-code edit
      // fields in this sequence. Reordering the steps changes which ID is named when several are
      // missing.
      id = R.id.login_phone_number_tv;
      TextView loginPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.login_sms_code_et;
      ClearableEditText loginSmsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCodeEt == null) {
        break missingId;
      }

      id = R.id.login_sms_code_get_tv;
      TextView loginSmsCodeGetTv = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCodeGetTv == null) {
        break missingId;
      }

      id = R.id.login_tips;
      TextView loginTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTips == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.verify_code_layout;
      LinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new FragmentLoginByPhoneNumberInternationalBinding((ConstraintLayout) rootView, bottomImage,
          loginNoAccountToRegisterTv, loginPhoneCommitBtn, loginPhoneInvalidateTv,
          loginPhoneNumberEt, loginPhoneNumberTv, loginSmsCodeEt, loginSmsCodeGetTv, loginTips,
          phoneLayout, verifyCodeLayout);
    }
    // Resolves the ID to its package:type/entry name. For example, an absent login_phone_number_tv
    // is reported with a name ending in :id/login_phone_number_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never handle a half-bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
