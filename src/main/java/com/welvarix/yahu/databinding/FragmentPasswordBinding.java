/*
 * Binds the fragment_password layout: a RelativeLayout root with an EditText, a Button and three
 * TextViews. inflate creates the layout and passes the root to bind. bind looks up the five
 * children in order, each with its own type, and builds the binding only when every one is found;
 * otherwise it throws NullPointerException with the resource name of the first missing ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView passwordCancelTv;

  @NonNull
  public final Button passwordConfirmBtn;

  /**
   * Typed as EditText, so the view found under password_et must be an EditText or a subclass, else
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView passwordGestureTv;

  @NonNull
  public final TextView passwordHintTv;

  public FragmentPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView passwordCancelTv, @NonNull Button passwordConfirmBtn,
      @NonNull EditText passwordEt, @NonNull TextView passwordGestureTv,
      @NonNull TextView passwordHintTv) {
    this.rootView = rootView;
    this.passwordCancelTv = passwordCancelTv;
    this.passwordConfirmBtn = passwordConfirmBtn;
    this.passwordEt = passwordEt;
    this.passwordGestureTv = passwordGestureTv;
    this.passwordHintTv = passwordHintTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so LayoutParams come from it; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Records which lookup is in progress so the error after the labeled block can name it.
    int id;
    missingId: {
      // Example: if only password_hint_tv is absent, the first four lookups succeed, id ends at
      // R.id.password_hint_tv, and the message names that ID.
      id = R.id.password_cancel_tv;
      TextView passwordCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordCancelTv == null) {
        break missingId;
      }

      id = R.id.password_confirm_btn;
      Button passwordConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_gesture_tv;
      TextView passwordGestureTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordGestureTv == null) {
        break missingId;
      }

      id = R.id.password_hint_tv;
      TextView passwordHintTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast of the root to
      // RelativeLayout can still throw ClassCastException.
      return new FragmentPasswordBinding((RelativeLayout) rootView, passwordCancelTv,
          passwordConfirmBtn, passwordEt, passwordGestureTv, passwordHintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
