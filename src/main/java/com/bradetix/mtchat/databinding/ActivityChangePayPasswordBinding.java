/*
 * Binds activity_change_pay_password: a LinearLayout root with a PasswordInputView and three text
 * views, tvAction, tvFinish and tvTip. inflate creates the view tree and bind resolves the four
 * ids in order. A missing id is reported by a NullPointerException that carries its resource name,
 * and a binding is returned only when all four views exist. All fields are final and set once in
 * the private constructor.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.PasswordInputView;
import com.bradetix.mtchat.R;

public final class ActivityChangePayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type comes from the com.sk.weichat.view package. A view with this id but of a different
   * class fails the lookup with ClassCastException.
   */
  @NonNull
  public final PasswordInputView passwordInputView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTip;

  private ActivityChangePayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordInputView passwordInputView, @NonNull TextView tvAction,
      @NonNull TextView tvFinish, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.passwordInputView = passwordInputView;
    this.tvAction = tvAction;
    this.tvFinish = tvFinish;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the LinearLayout as the returned view; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_change_pay_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePayPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.passwordInputView;
      // This id is passwordInputView in camelCase, as is each id here, and it has to match the
      // layout exactly or the check below breaks out of the block.
      PasswordInputView passwordInputView = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityChangePayPasswordBinding((LinearLayout) rootView, passwordInputView,
          tvAction, tvFinish, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvFinish is missing, id holds R.id.tvFinish at the break, and the message
    // names it even though tvTip is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
