/*
 * Collects the views of the layout fragment_register_by_phone_number_international into one
 * object. The inflate overloads create the tree from that layout and forward it to bind. bind
 * resolves fourteen required children by ID, in a set order, before building the binding around
 * the NestedScrollView root. The constructor only stores what it receives, and the final fields
 * keep a binding tied to one tree. A required view that cannot be found makes bind throw with the
 * name of that view's ID, and no binding is produced.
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

public final class FragmentRegisterByPhoneNumberInternationalBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to NestedScrollView. A layout whose root has another
   * type would fail at that cast with ClassCastException.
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
   * Callers other than bind must supply non-null views themselves; the annotations are not
   * enforced here.
   */
  public FragmentRegisterByPhoneNumberInternationalBinding(@NonNull NestedScrollView rootView,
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
    // Typed as NestedScrollView, narrowing the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterByPhoneNumberInternationalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. That is the only combination safe
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterByPhoneNumberInternationalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides the root's layout params, because attachToRoot is false.
    // The returned view is always the layout's root.
    View root = inflater.inflate(R.layout.fragment_register_by_phone_number_international, parent, false);
    if (attachToParent) {
      // Added after parent's existing children. This step throws NullPointerException if
      // attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which ID is reported when several views are missing:
   * the earliest in order wins. For example, if register_phone_commit_btn and
   * register_statement_tv are both absent, only the commit button's ID appears in the message.
   */
  @NonNull
  public static FragmentRegisterByPhoneNumberInternationalBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the code after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.bottom_image;
      // findChildViewById looks below rootView and returns null on no match. Its result is cast to
      // ImageView here, so a view of another class under this ID throws ClassCastException.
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

      // Only reached once every required view is non-null.
      return new FragmentRegisterByPhoneNumberInternationalBinding((NestedScrollView) rootView, bottomImage,
          registerAccountPasswordEt, registerHasAccountLoginTv, registerPasswordInvalidateTv,
          registerPasswordShowOrNotCb, registerPhoneCommitBtn, registerPhoneInvalidateTv,
          registerPhoneNumberEt, registerPhoneNumberTv, registerSmsCodeEt, registerSmsCodeGetTv,
          registerSmsCodeInvalidateTv, registerStatementStatusCb, registerStatementTv);
    }
    // Maps the failed numeric ID to its package:type/entry resource name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
