/*
 * Connects the views of the fragment_login_by_account_name layout to typed, final fields, so
 * callers can reach each child without looking it up themselves. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds fourteen child views by ID and passes them,
 * with the root, to the constructor. bind throws as soon as one required ID cannot be found, so a
 * binding it returns has a view in every field. An instance holds no other state, and getRoot
 * returns the same ConstraintLayout that was passed in.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentLoginByAccountNameBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout before
   * storing it here, and getRoot returns this reference unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button loginAccountCommitBtn;

  @NonNull
  public final ClearableEditText loginAccountNameEt;

  @NonNull
  public final ClearableEditText loginAccountPasswordEt;

  @NonNull
  public final TextView loginForgetPasswordTv;

  @NonNull
  public final TextView loginNoAccountToRegisterTv;

  @NonNull
  public final CheckBox loginRememberAccountStatusCb;

  @NonNull
  public final ImageView loginVerifyBitmapIv;

  @NonNull
  public final ClearableEditText loginVerifyCodeEt;

  @NonNull
  public final LinearLayout loginVerifyCodeLl;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final RelativeLayout statementLayout;

  public FragmentLoginByAccountNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull ImageView bottomImage,
      @NonNull TextView errorText, @NonNull Button loginAccountCommitBtn,
      @NonNull ClearableEditText loginAccountNameEt,
      @NonNull ClearableEditText loginAccountPasswordEt, @NonNull TextView loginForgetPasswordTv,
      @NonNull TextView loginNoAccountToRegisterTv, @NonNull CheckBox loginRememberAccountStatusCb,
      @NonNull ImageView loginVerifyBitmapIv, @NonNull ClearableEditText loginVerifyCodeEt,
      @NonNull LinearLayout loginVerifyCodeLl, @NonNull LinearLayout passwordLayout,
      @NonNull RelativeLayout statementLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.bottomImage = bottomImage;
    this.errorText = errorText;
    this.loginAccountCommitBtn = loginAccountCommitBtn;
    this.loginAccountNameEt = loginAccountNameEt;
    this.loginAccountPasswordEt = loginAccountPasswordEt;
    this.loginForgetPasswordTv = loginForgetPasswordTv;
    this.loginNoAccountToRegisterTv = loginNoAccountToRegisterTv;
    this.loginRememberAccountStatusCb = loginRememberAccountStatusCb;
    this.loginVerifyBitmapIv = loginVerifyBitmapIv;
    this.loginVerifyCodeEt = loginVerifyCodeEt;
    this.loginVerifyCodeLl = loginVerifyCodeLl;
    this.passwordLayout = passwordLayout;
    this.statementLayout = statementLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The root is inflated with no parent to resolve its layout_ attributes
   * against, and nothing is attached.
   */
  @NonNull
  public static FragmentLoginByAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters for the root. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, because
    // bind must cast that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_login_by_account_name, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByAccountNameBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step sets id, searches the views below rootView, and breaks out on null, which skips
    // the return. The steps run in the order written, so when several views are missing, only the
    // first one in that order is reported.
    missingId: {
      id = R.id.account_layout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.login_account_commit_btn;
      Button loginAccountCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountCommitBtn == null) {
        break missingId;
      }

      id = R.id.login_account_name_et;
      ClearableEditText loginAccountNameEt = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountNameEt == null) {
        break missingId;
      }

      id = R.id.login_account_password_et;
      ClearableEditText loginAccountPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountPasswordEt == null) {
        break missingId;
      }

      id = R.id.login_forget_password_tv;
      TextView loginForgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.login_no_account_to_register_tv;
      TextView loginNoAccountToRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (loginNoAccountToRegisterTv == null) {
        break missingId;
      }

      id = R.id.login_remember_account_status_cb;
      CheckBox loginRememberAccountStatusCb = ViewBindings.findChildViewById(rootView, id);
      if (loginRememberAccountStatusCb == null) {
        break missingId;
      }

      id = R.id.login_verify_bitmap_iv;
      ImageView loginVerifyBitmapIv = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyBitmapIv == null) {
        break missingId;
      }

      id = R.id.login_verify_code_et;
      ClearableEditText loginVerifyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCodeEt == null) {
        break missingId;
      }

      id = R.id.login_verify_code_ll;
      LinearLayout loginVerifyCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCodeLl == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.statement_layout;
      RelativeLayout statementLayout = ViewBindings.findChildViewById(rootView, id);
      if (statementLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentLoginByAccountNameBinding((ConstraintLayout) rootView, accountLayout,
          bottomImage, errorText, loginAccountCommitBtn, loginAccountNameEt, loginAccountPasswordEt,
          loginForgetPasswordTv, loginNoAccountToRegisterTv, loginRememberAccountStatusCb,
          loginVerifyBitmapIv, loginVerifyCodeEt, loginVerifyCodeLl, passwordLayout, statementLayout);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if
    // login_verify_code_et were absent, the message would end with the package name followed by
    // :id/login_verify_code_et.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
