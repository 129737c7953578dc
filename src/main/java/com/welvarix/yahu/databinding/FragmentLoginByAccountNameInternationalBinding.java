/*
 * Binds the fragment_login_by_account_name_international layout to fourteen typed fields. These
 * are the same names, types and lookup order as FragmentLoginByAccountNameBinding; only the
 * inflated layout resource differs. A call to inflate creates the view tree and passes its root to
 * bind. bind resolves each child by ID and then calls the constructor, which only stores the
 * references. If any ID is absent from the tree, bind throws and no binding is created, so code
 * that uses the fields can rely on every one being set.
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

public final class FragmentLoginByAccountNameInternationalBinding implements ViewBinding {
  /**
   * The layout's root view, cast by bind and handed back by getRoot without change.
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

  /**
   * Plain field assignment with no validation. A caller building an instance directly, instead of
   * through bind, is responsible for supplying real views.
   */
  public FragmentLoginByAccountNameInternationalBinding(@NonNull ConstraintLayout rootView,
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
   * Delegates with a null parent and no attachment. The root's layout_ attributes then have no
   * parent to be resolved against.
   */
  @NonNull
  public static FragmentLoginByAccountNameInternationalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByAccountNameInternationalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent. If true were passed, inflate would return the parent, and bind would look for the
    // children and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_login_by_account_name_international, parent, false);
    // Attachment is done separately, after inflation. This requires a non-null parent whenever
    // attachToParent is true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByAccountNameInternationalBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the exception below can name whichever ID was being
    // looked up when the block was left.
    int id;
    // The lookups run in the written order, and the first null result jumps past the return to the
    // error path. The views after the missing one are never searched for, so at most one missing
    // ID is reported per call.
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

      // Only reached after every lookup succeeded. The cast fails with ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentLoginByAccountNameInternationalBinding((ConstraintLayout) rootView, accountLayout,
          bottomImage, errorText, loginAccountCommitBtn, loginAccountNameEt, loginAccountPasswordEt,
          loginForgetPasswordTv, loginNoAccountToRegisterTv, loginRememberAccountStatusCb,
          loginVerifyBitmapIv, loginVerifyCodeEt, loginVerifyCodeLl, passwordLayout, statementLayout);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, for the message.
    // For example, a missing statement_layout would be reported with a name ending in
    // :id/statement_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a complete binding or an exception
    // naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
