/*
 * Binds the views of the layout fragment_register_by_phone_number into one object whose public
 * fields give typed access to them. inflate builds the tree and passes it to bind. bind finds
 * fourteen required child views by ID in a fixed order, then calls the constructor with them and
 * the NestedScrollView root. Each field is final and assigned once, so a binding refers to exactly
 * one inflated tree. If any view is missing, bind throws a NullPointerException naming the first
 * ID not found, rather than returning a binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentRegisterByPhoneNumberBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so it is a NestedScrollView only because the layout's
   * root is one.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ClearableEditText registerAccountPasswordEt;

  @NonNull
  public final TextView registerHasAccountLoginTv;

  @NonNull
  public final TextView registerPasswordInvalidateTv;

  @NonNull
  public final CheckBox registerPasswordShowOrNotCb;

  @NonNull
  public final Button registerPhoneCommitBtn;

  @NonNull
  public final TextView registerPhoneInvalidateTv;

  @NonNull
  public final ClearableEditText registerPhoneNumberEt;

  @NonNull
  public final TextView registerPhoneNumberTv;

  @NonNull
  public final ClearableEditText registerSmsCodeEt;

  @NonNull
  public final TextView registerSmsCodeGetTv;

  @NonNull
  public final TextView registerSmsCodeInvalidateTv;

  @NonNull
  public final CheckBox registerStatementStatusCb;

  @NonNull
  public final TextView registerStatementTv;

  /**
   * Plain assignment of each argument to its field. Nothing here checks for null or verifies that
   * the views belong to the same tree.
   */
  public FragmentRegisterByPhoneNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView bottomImage, @NonNull ClearableEditText registerAccountPasswordEt,
      @NonNull TextView registerHasAccountLoginTv, @NonNull TextView registerPasswordInvalidateTv,
      @NonNull CheckBox registerPasswordShowOrNotCb, @NonNull Button registerPhoneCommitBtn,
      @NonNull TextView registerPhoneInvalidateTv,
      @NonNull ClearableEditText registerPhoneNumberEt, @NonNull TextView registerPhoneNumberTv,
      @NonNull ClearableEditText registerSmsCodeEt, @NonNull TextView registerSmsCodeGetTv,
      @NonNull TextView registerSmsCodeInvalidateTv,
      @NonNull CheckBox registerStatementStatusCb, @NonNull TextView registerStatementTv) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.registerAccountPasswordEt = registerAccountPasswordEt;
    this.registerHasAccountLoginTv = registerHasAccountLoginTv;
    this.registerPasswordInvalidateTv = registerPasswordInvalidateTv;
    this.registerPasswordShowOrNotCb = registerPasswordShowOrNotCb;
    this.registerPhoneCommitBtn = registerPhoneCommitBtn;
    this.registerPhoneInvalidateTv = registerPhoneInvalidateTv;
    this.registerPhoneNumberEt = registerPhoneNumberEt;
    this.registerPhoneNumberTv = registerPhoneNumberTv;
    this.registerSmsCodeEt = registerSmsCodeEt;
    this.registerSmsCodeGetTv = registerSmsCodeGetTv;
    this.registerSmsCodeInvalidateTv = registerSmsCodeInvalidateTv;
    this.registerStatementStatusCb = registerStatementStatusCb;
    this.registerStatementTv = registerStatementTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent, so no container-specific layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when a parent is given, makes the result the
    // layout's own root. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.fragment_register_by_phone_number, parent, false);
    // Attaching is a separate step so the returned view stays the inflated root. A true flag with
    // a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is found by ID in turn. On the first miss the method leaves the labeled
   * block with id still set to that ID, and the code after the block reports it.
   */
  @NonNull
  public static FragmentRegisterByPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block means a required view was not found; success returns from inside
    // it.
    missingId: {
      id = R.id.bottom_image;
      // A null here sends control straight to the error path, and none of the later lookups run.
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.register_account_password_et;
      ClearableEditText registerAccountPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountPasswordEt == null) {
        break missingId;
      }

      id = R.id.register_has_account_login_tv;
      TextView registerHasAccountLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (registerHasAccountLoginTv == null) {
        break missingId;
      }

      id = R.id.register_password_invalidate_tv;
      TextView registerPasswordInvalidateTv = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordInvalidateTv == null) {
        break missingId;
      }

      id = R.id.register_password_show_or_not_cb;
      CheckBox registerPasswordShowOrNotCb = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordShowOrNotCb == null) {
        break missingId;
      }

      id = R.id.register_phone_commit_btn;
      Button registerPhoneCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneCommitBtn == null) {
        break missingId;
      }

      id = R.id.register_phone_invalidate_tv;
      TextView registerPhoneInvalidateTv = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneInvalidateTv == null) {
        break missingId;
      }

      id = R.id.register_phone_number_et;
      ClearableEditText registerPhoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNumberEt == null) {
        break missingId;
      }

      id = R.id.register_phone_number_tv;
      TextView registerPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.register_sms_code_et;
      ClearableEditText registerSmsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (registerSmsCodeEt == null) {
        break missingId;
      }

      id = R.id.register_sms_code_get_tv;
      TextView registerSmsCodeGetTv = ViewBindings.findChildViewById(rootView, id);
      if (registerSmsCodeGetTv == null) {
        break missingId;
      }

      id = R.id.register_sms_code_invalidate_tv;
      TextView registerSmsCodeInvalidateTv = ViewBindings.findChildViewById(rootView, id);
      if (registerSmsCodeInvalidateTv == null) {
        break missingId;
      }

      id = R.id.register_statement_status_cb;
      CheckBox registerStatementStatusCb = ViewBindings.findChildViewById(rootView, id);
      if (registerStatementStatusCb == null) {
        break missingId;
      }

      id = R.id.register_statement_tv;
      TextView registerStatementTv = ViewBindings.findChildViewById(rootView, id);
      if (registerStatementTv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast assumes the layout root is a
      // NestedScrollView.
      return new FragmentRegisterByPhoneNumberBinding((NestedScrollView) rootView, bottomImage,
          registerAccountPasswordEt, registerHasAccountLoginTv, registerPasswordInvalidateTv,
          registerPasswordShowOrNotCb, registerPhoneCommitBtn, registerPhoneInvalidateTv,
          registerPhoneNumberEt, registerPhoneNumberTv, registerSmsCodeEt, registerSmsCodeGetTv,
          registerSmsCodeInvalidateTv, registerStatementStatusCb, registerStatementTv);
    }
    // Example: if register_sms_code_et is absent while the lookups before it succeed, id equals
    // R.id.register_sms_code_et, and the full resource name ends in id/register_sms_code_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
