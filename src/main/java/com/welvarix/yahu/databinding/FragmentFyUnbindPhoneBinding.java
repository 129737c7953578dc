/*
 * Inflates the unbind-phone layout and holds typed references to its ConstraintLayout root and ten
 * child views. These are two ClearableEditText inputs, a button, an image, four text views, a
 * nested error ConstraintLayout and a LinearLayout. inflate creates the tree detached from parent,
 * optionally adds it, then calls bind. bind resolves each child by id and throws a
 * NullPointerException naming the first one missing, so a binding returned by bind has all ten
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

public final class FragmentFyUnbindPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnBindPhone;

  @NonNull
  public final ConstraintLayout ctlFyError;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final ClearableEditText etSmsCode;

  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView ivBindPhone;

  @NonNull
  public final TextView registerPhoneNumberTv;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final LinearLayout unBindPhoneLayout;

  /**
   * The constructor only stores references and does no lookup or check; bind is the path that
   * verifies the views exist.
   */
  public FragmentFyUnbindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBindPhone, @NonNull ConstraintLayout ctlFyError,
      @NonNull ClearableEditText etPhone, @NonNull ClearableEditText etSmsCode,
      @NonNull TextView getSmsCode, @NonNull ImageView ivBindPhone,
      @NonNull TextView registerPhoneNumberTv, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvErrorTitle, @NonNull LinearLayout unBindPhoneLayout) {
    this.rootView = rootView;
    this.btnBindPhone = btnBindPhone;
    this.ctlFyError = ctlFyError;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.getSmsCode = getSmsCode;
    this.ivBindPhone = ivBindPhone;
    this.registerPhoneNumberTv = registerPhoneNumberTv;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorTitle = tvErrorTitle;
    this.unBindPhoneLayout = unBindPhoneLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFyUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses a null parent and no attach, so the root takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFyUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_fy_unbind_phone, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFyUnbindPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in constructor-argument order, and each null breaks out of this block. If
    // etPhone and tvErrorMsg were both absent, the exception would name only etPhone, because the
    // later lookups never run.
    missingId: {
      id = R.id.btnBindPhone;
      Button btnBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPhone == null) {
        break missingId;
      }

      id = R.id.ctlFyError;
      // ctlFyError is a ConstraintLayout found among the root's descendants; it is a separate view
      // from rootView, even though both have the same type.
      ConstraintLayout ctlFyError = ViewBindings.findChildViewById(rootView, id);
      if (ctlFyError == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // findChildViewById is generic, so the result is cast to ClearableEditText at this
      // assignment; a view of another type under this id throws ClassCastException rather than
      // breaking to the missing-id path.
      ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      ClearableEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.getSmsCode;
      TextView getSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.ivBindPhone;
      ImageView ivBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivBindPhone == null) {
        break missingId;
      }

      id = R.id.register_phone_number_tv;
      TextView registerPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.unBindPhoneLayout;
      LinearLayout unBindPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (unBindPhoneLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a differently typed layout root throws
      // ClassCastException here.
      return new FragmentFyUnbindPhoneBinding((ConstraintLayout) rootView, btnBindPhone,
          ctlFyError, etPhone, etSmsCode, getSmsCode, ivBindPhone, registerPhoneNumberTv,
          tvErrorMsg, tvErrorTitle, unBindPhoneLayout);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
