/*
 * Binds the load_frame layout: a LinearLayout root holding title, cancel and confirm TextViews, a
 * ProgressBar ingPb and an ImageView okIv. Inflation always goes through bind, which resolves the
 * five children in the order cancel, confirm, ing_pb, ok_iv, title. It constructs the holder only
 * if all five are found. The first failing lookup ends the process with a NullPointerException
 * carrying that view's resource name.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class LoadFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ProgressBar ingPb;

  @NonNull
  public final ImageView okIv;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after all five views have been checked for null.
   */
  private LoadFrameBinding(@NonNull final LinearLayout rootView, @NonNull final TextView cancel,
      @NonNull final TextView confirm, @NonNull final ProgressBar ingPb,
      @NonNull final ImageView okIv, @NonNull final TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.ingPb = ingPb;
    this.okIv = okIv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // inflate with false returns the load_frame root itself rather than the parent. The manual
    // addView that follows needs a non-null parent.
    final View root = inflater.inflate(R.layout.load_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadFrameBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets each failed lookup skip straight to the shared error code, with id
    // left at the ID that failed.
    missingId: {
      // cancel comes first, so when several views are missing, only cancel is reported.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ing_pb;
      ProgressBar ingPb = ViewBindings.findChildViewById(rootView, id);
      if (ingPb == null) {
        break missingId;
      }

      id = R.id.ok_iv;
      ImageView okIv = ViewBindings.findChildViewById(rootView, id);
      if (okIv == null) {
        break missingId;
      }

      // title is checked last even though it may appear earlier in the layout. The order here
      // decides which missing ID is reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LoadFrameBinding((LinearLayout) rootView, cancel, confirm, ingPb, okIv, title);
    }
    // getResourceName can itself throw if the ID is not defined in these resources.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
