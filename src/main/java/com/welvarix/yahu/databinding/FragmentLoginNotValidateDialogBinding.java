/*
 * Holds the error text view and the button of the fragment_login_not_validate_dialog layout.
 * Callers can inflate through the inflate methods or pass an existing tree to bind. bind checks
 * the error text first and the button second. It returns a binding only when both exist; otherwise
 * it throws, naming the first id it could not find.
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

import com.welvarix.yahu.R;

public final class FragmentLoginNotValidateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorTextTv;

  @NonNull
  public final Button iKnowBtn;

  public FragmentLoginNotValidateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTextTv, @NonNull Button iKnowBtn) {
    // rootView is the LinearLayout that bind casts from the passed view, and it is the object
    // getRoot returns.
    this.rootView = rootView;
    this.errorTextTv = errorTextTv;
    this.iKnowBtn = iKnowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNotValidateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNotValidateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_not_validate_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNotValidateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_text_tv;
      TextView errorTextTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTextTv == null) {
        break missingId;
      }

      id = R.id.i_know_btn;
      Button iKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (iKnowBtn == null) {
        break missingId;
      }

      // Both children exist at this point. The cast needs the layout root to be a LinearLayout.
      return new FragmentLoginNotValidateDialogBinding((LinearLayout) rootView, errorTextTv,
          iKnowBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
