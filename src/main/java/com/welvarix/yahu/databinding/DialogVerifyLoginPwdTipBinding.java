/*
 * Wraps the view tree inflated from R.layout.dialog_verify_login_pwd_tip, whose root is a
 * LinearLayout, and keeps that root plus six required child views, one ImageView and five
 * TextViews, in final fields. inflate delegates to bind, which finds each child by ID and either
 * returns a complete instance or throws naming the first ID it could not find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogVerifyLoginPwdTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView failureTimesTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Assigns the views without checking them; bind is what guarantees none is null.
   */
  public DialogVerifyLoginPwdTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView failureTimesTv, @NonNull ImageView statusIv, @NonNull TextView contentTv,
      @NonNull TextView leftTv, @NonNull TextView rightTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.failureTimesTv = failureTimesTv;
    this.statusIv = statusIv;
    this.contentTv = contentTv;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyLoginPwdTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyLoginPwdTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below rather than to the inflater, so parent only
    // supplies layout parameters during inflation; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_verify_login_pwd_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyLoginPwdTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order failure_times_tv, status_iv, tv_content, tv_left, tv_right,
    // tv_title, and id is updated before each one, so if tv_left and tv_title are both absent the
    // exception names tv_left.
    missingId: {
      id = R.id.failure_times_tv;
      TextView failureTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (failureTimesTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting to LinearLayout means this binding accepts only a root of that class; a root of
      // any other class throws ClassCastException here.
      return new DialogVerifyLoginPwdTipBinding((LinearLayout) rootView, failureTimesTv, statusIv,
          contentTv, leftTv, rightTv, titleTv);
    }
    // Only reached through a break, with id holding the missing view's ID, which getResourceName
    // turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
