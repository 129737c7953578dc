/*
 * Holds typed references to the views of the layout
 * fragment_register_by_account_name_international, so callers can reach each one without looking
 * it up again. Both inflate overloads build the view tree from that layout and pass it to bind.
 * bind finds seventeen required child views by ID, one at a time, and passes them with the root to
 * the constructor. Every field is final and set once, so a binding stays tied to the one tree it
 * was built from. If a required view is absent, bind throws an exception naming the first ID it
 * could not find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentRegisterByAccountNameInternationalBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to NestedScrollView, so the layout's
   * root must be that type or bind fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout passwordAgainLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final Button registerAccountCommitBtn;

  @NonNull
  public final TextView registerAccountErrorTv;

  @NonNull
  public final ClearableEditText registerAccountNameEt;

  @NonNull
  public final ClearableEditText registerAccountPasswordAgainEt;

  @NonNull
  public final ClearableEditText registerAccountPasswordEt;

  @NonNull
  public final CheckBox registerAccountStatementStatusCb;

  @NonNull
  public final TextView registerHasAccountLoginTv;

  @NonNull
  public final TextView registerPasswordAgainErrorTv;

  @NonNull
  public final CheckBox registerPasswordAgainShowOrNotCb;

  @NonNull
  public final TextView registerPasswordErrorTv;

  @NonNull
  public final CheckBox registerPasswordShowOrNotCb;

  @NonNull
  public final TextView registerStatementTv;

  @NonNull
  public final LinearLayout statementLayout;

  public FragmentRegisterByAccountNameInternationalBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountLayout, @NonNull ImageView bottomImage,
      @NonNull LinearLayout passwordAgainLayout, @NonNull LinearLayout passwordLayout,
      @NonNull Button registerAccountCommitBtn, @NonNull TextView registerAccountErrorTv,
      @NonNull ClearableEditText registerAccountNameEt,
      @NonNull ClearableEditText registerAccountPasswordAgainEt,
      @NonNull ClearableEditText registerAccountPasswordEt,
      @NonNull CheckBox registerAccountStatementStatusCb, @NonNull TextView registerHasAccountLoginTv,
      @NonNull TextView registerPasswordAgainErrorTv,
      @NonNull CheckBox registerPasswordAgainShowOrNotCb, @NonNull TextView registerPasswordErrorTv,
      @NonNull CheckBox registerPasswordShowOrNotCb, @NonNull TextView registerStatementTv,
      @NonNull LinearLayout statementLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.bottomImage = bottomImage;
    this.passwordAgainLayout = passwordAgainLayout;
    this.passwordLayout = passwordLayout;
    this.registerAccountCommitBtn = registerAccountCommitBtn;
    this.registerAccountErrorTv = registerAccountErrorTv;
    this.registerAccountNameEt = registerAccountNameEt;
    this.registerAccountPasswordAgainEt = registerAccountPasswordAgainEt;
    this.registerAccountPasswordEt = registerAccountPasswordEt;
    this.registerAccountStatementStatusCb = registerAccountStatementStatusCb;
    this.registerHasAccountLoginTv = registerHasAccountLoginTv;
    this.registerPasswordAgainErrorTv = registerPasswordAgainErrorTv;
    this.registerPasswordAgainShowOrNotCb = registerPasswordAgainShowOrNotCb;
    this.registerPasswordErrorTv = registerPasswordErrorTv;
    this.registerPasswordShowOrNotCb = registerPasswordShowOrNotCb;
    this.registerStatementTv = registerStatementTv;
    this.statementLayout = statementLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Code that only knows the ViewBinding type can still get the top view this way; the return
    // type here narrows to NestedScrollView instead of View.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterByAccountNameInternationalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterByAccountNameInternationalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the root detached. The call then returns the layout's own root rather
    // than parent. Attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_register_by_account_name_international, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call is made on null and throws
      // NullPointerException. The view is added after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. The required views are looked up in a
   * fixed order. The first lookup that returns null ends the search, so a binding is never
   * returned with only some views bound.
   */
  @NonNull
  public static FragmentRegisterByAccountNameInternationalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that was not
    // found.
    int id;
    // This labeled block acts as a forward jump. The normal path returns from inside it, so the
    // code after the block runs only when a break fires.
    missingId: {
      id = R.id.account_layout;
      // findChildViewById searches below rootView and returns null when no view has the ID. The
      // result is cast to the declared type, so a view of another class under this ID raises
      // ClassCastException.
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.password_again_layout;
      LinearLayout passwordAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.register_account_commit_btn;
      Button registerAccountCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountCommitBtn == null) {
        break missingId;
      }

      id = R.id.register_account_error_tv;
      TextView registerAccountErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountErrorTv == null) {
        break missingId;
      }

      id = R.id.register_account_name_et;
      ClearableEditText registerAccountNameEt = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountNameEt == null) {
        break missingId;
      }

      id = R.id.register_account_password_again_et;
      ClearableEditText registerAccountPasswordAgainEt = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountPasswordAgainEt == null) {
        break missingId;
      }

      id = R.id.register_account_password_et;
      ClearableEditText registerAccountPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountPasswordEt == null) {
        break missingId;
      }

      id = R.id.register_account_statement_status_cb;
      CheckBox registerAccountStatementStatusCb = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountStatementStatusCb == null) {
        break missingId;
      }

      id = R.id.register_has_account_login_tv;
      TextView registerHasAccountLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (registerHasAccountLoginTv == null) {
        break missingId;
      }

      id = R.id.register_password_again_error_tv;
      TextView registerPasswordAgainErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordAgainErrorTv == null) {
        break missingId;
      }

      id = R.id.register_password_again_show_or_not_cb;
      CheckBox registerPasswordAgainShowOrNotCb = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordAgainShowOrNotCb == null) {
        break missingId;
      }

      id = R.id.register_password_error_tv;
      TextView registerPasswordErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordErrorTv == null) {
        break missingId;
      }

      id = R.id.register_password_show_or_not_cb;
      CheckBox registerPasswordShowOrNotCb = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordShowOrNotCb == null) {
        break missingId;
      }

      id = R.id.register_statement_tv;
      TextView registerStatementTv = ViewBindings.findChildViewById(rootView, id);
      if (registerStatementTv == null) {
        break missingId;
      }

      id = R.id.statement_layout;
      LinearLayout statementLayout = ViewBindings.findChildViewById(rootView, id);
      if (statementLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed.
      return new FragmentRegisterByAccountNameInternationalBinding((NestedScrollView) rootView,
          accountLayout, bottomImage, passwordAgainLayout, passwordLayout,
          registerAccountCommitBtn, registerAccountErrorTv, registerAccountNameEt,
          registerAccountPasswordAgainEt, registerAccountPasswordEt,
          registerAccountStatementStatusCb, registerHasAccountLoginTv,
          registerPasswordAgainErrorTv, registerPasswordAgainShowOrNotCb, registerPasswordErrorTv,
          registerPasswordShowOrNotCb, registerStatementTv, statementLayout);
    }
    // Turns the failed ID into its full resource name. For example, if password_layout is absent,
    // the lookups before it succeed, id still equals R.id.password_layout, and the name ends in
    // id/password_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces a mismatch between this class and the layout file at bind time,
    // instead of letting a null field fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
