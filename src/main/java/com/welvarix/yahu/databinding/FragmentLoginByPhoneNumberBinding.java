/*
 * Binds the fragment_login_by_phone_number layout to ten typed child-view fields plus its
 * ConstraintLayout root. inflate builds the tree, and bind then searches it for each child by ID
 * in a fixed order. The constructor receives the results and only stores them. The first ID that
 * cannot be found ends the search with an exception, so a binding from bind never has an empty
 * field.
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

public final class FragmentLoginByPhoneNumberBinding implements ViewBinding {
  /**
   * Root view of the layout, cast by bind and returned unchanged by getRoot.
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
   * Assigns each argument to its field. Nothing here checks for null, so the full set of views is
   * guaranteed only on the bind path.
   */
  public FragmentLoginByPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImage, @NonNull TextView loginNoAccountToRegisterTv,
      @NonNull Button loginPhoneCommitBtn, @NonNull TextView loginPhoneInvalidateTv,
      @NonNull ClearableEditText loginPhoneNumberEt, @NonNull ClearableEditText loginSmsCodeEt,
      @NonNull TextView loginSmsCodeGetTv, @NonNull TextView loginTips,
      @NonNull LinearLayout phoneLayout, @NonNull LinearLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.loginNoAccountToRegisterTv = loginNoAccountToRegisterTv;
    this.loginPhoneCommitBtn = loginPhoneCommitBtn;
    this.loginPhoneInvalidateTv = loginPhoneInvalidateTv;
    this.loginPhoneNumberEt = loginPhoneNumberEt;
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
   * Same as inflating with a null parent and no attachment. Without a parent, the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static FragmentLoginByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Keeping attachToRoot false makes
    // inflate return the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_login_by_phone_number, parent, false);
    // Attachment happens here instead of inside inflate. A true flag with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByPhoneNumberBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that its last value names the failed lookup once the
    // block is exited by break.
    int id;
    // Ten lookups run in the written order. A null at any of them leaves the block at once, so the
    // later IDs are not checked, and only the first missing one reaches the message.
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

      // Runs only if every lookup returned a view. The cast throws ClassCastException when the
      // bound view is not a ConstraintLayout.
      return new FragmentLoginByPhoneNumberBinding((ConstraintLayout) rootView, bottomImage,
          loginNoAccountToRegisterTv, loginPhoneCommitBtn, loginPhoneInvalidateTv,
          loginPhoneNumberEt, loginSmsCodeEt, loginSmsCodeGetTv, loginTips, phoneLayout,
          verifyCodeLayout);
    }
    // Converts the failing ID to its package:type/entry name. For example, a missing
    // verify_code_layout gives a name ending in :id/verify_code_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view by throwing, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
