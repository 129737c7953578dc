/*
 * Wraps fragment_retrieve_account, whose root is a LinearLayout, in a holder that exposes its
 * seven child views as final fields. Three of those fields are ClearableEditText. Both inflate
 * overloads end in bind, which finds each child by ID. bind builds the holder when all seven exist
 * and otherwise throws NullPointerException naming the first one missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentRetrieveAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appealTv;

  /**
   * codeEt, phoneOrEmailEt and realNameEt must be ClearableEditText instances in the layout. A
   * view of another class under those IDs fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final ClearableEditText codeEt;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ClearableEditText phoneOrEmailEt;

  @NonNull
  public final TextView phoneOrEmailTv;

  @NonNull
  public final ClearableEditText realNameEt;

  @NonNull
  public final TextView requestCodeTv;

  public FragmentRetrieveAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appealTv, @NonNull ClearableEditText codeEt, @NonNull Button confirmBtn,
      @NonNull ClearableEditText phoneOrEmailEt, @NonNull TextView phoneOrEmailTv,
      @NonNull ClearableEditText realNameEt, @NonNull TextView requestCodeTv) {
    this.rootView = rootView;
    this.appealTv = appealTv;
    this.codeEt = codeEt;
    this.confirmBtn = confirmBtn;
    this.phoneOrEmailEt = phoneOrEmailEt;
    this.phoneOrEmailTv = phoneOrEmailTv;
    this.realNameEt = realNameEt;
    this.requestCodeTv = requestCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated detached with no parent, so root-level layout_ attributes get no
   * LayoutParams.
   */
  @NonNull
  public static FragmentRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_retrieve_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetrieveAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appeal_tv;
      TextView appealTv = ViewBindings.findChildViewById(rootView, id);
      if (appealTv == null) {
        break missingId;
      }

      id = R.id.code_et;
      ClearableEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.phone_or_email_et;
      ClearableEditText phoneOrEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrEmailEt == null) {
        break missingId;
      }

      id = R.id.phone_or_email_tv;
      TextView phoneOrEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrEmailTv == null) {
        break missingId;
      }

      id = R.id.real_name_et;
      ClearableEditText realNameEt = ViewBindings.findChildViewById(rootView, id);
      if (realNameEt == null) {
        break missingId;
      }

      id = R.id.request_code_tv;
      TextView requestCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (requestCodeTv == null) {
        break missingId;
      }

      return new FragmentRetrieveAccountBinding((LinearLayout) rootView, appealTv, codeEt,
          confirmBtn, phoneOrEmailEt, phoneOrEmailTv, realNameEt, requestCodeTv);
    }
    // For example, a layout lacking only request_code_tv passes six checks and breaks on the
    // seventh, so the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
