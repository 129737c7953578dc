/*
 * Gives typed access to the seven child views and the ConstraintLayout root of the
 * fragment_appeal_verification_google_dialog layout. Inflation goes through the two inflate
 * overloads into bind. bind resolves btn_ok through tv_title in the order written and builds the
 * holder only when all seven are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * The fields are final and filled once. The holder only refers to views that remain part of the
 * inflated tree.
 */
public final class FragmentAppealVerificationGoogleDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etGoogleKey;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoogleKey;

  @NonNull
  public final TextView tvGoogleUnUse;

  @NonNull
  public final TextView tvPasteKey;

  @NonNull
  public final TextView tvTitle;

  public FragmentAppealVerificationGoogleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull EditText etGoogleKey, @NonNull TextView tvCancel,
      @NonNull TextView tvGoogleKey, @NonNull TextView tvGoogleUnUse, @NonNull TextView tvPasteKey,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etGoogleKey = etGoogleKey;
    this.tvCancel = tvCancel;
    this.tvGoogleKey = tvGoogleKey;
    this.tvGoogleUnUse = tvGoogleUnUse;
    this.tvPasteKey = tvPasteKey;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealVerificationGoogleDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, inflate has no ViewGroup to derive layout parameters from, so layout_
    // attributes on the root element of the layout go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealVerificationGoogleDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appeal_verification_google_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealVerificationGoogleDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById walks the root's children and their descendants, not the root itself,
      // and returns the first match in child order. The result type is inferred from this
      // variable, so a view of a different class under btn_ok fails here with a ClassCastException
      // rather than the missing-view error.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_google_key;
      EditText etGoogleKey = ViewBindings.findChildViewById(rootView, id);
      if (etGoogleKey == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_google_key;
      TextView tvGoogleKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleKey == null) {
        break missingId;
      }

      id = R.id.tv_google_un_use;
      TextView tvGoogleUnUse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleUnUse == null) {
        break missingId;
      }

      id = R.id.tv_paste_key;
      TextView tvPasteKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteKey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException at this point.
      return new FragmentAppealVerificationGoogleDialogBinding((ConstraintLayout) rootView, btnOk,
          etGoogleKey, tvCancel, tvGoogleKey, tvGoogleUnUse, tvPasteKey, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
