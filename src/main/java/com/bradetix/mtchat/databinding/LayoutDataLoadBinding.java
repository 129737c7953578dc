/*
 * Holds typed references to the layout_data_load layout: a TextView, loadFailedTv, and a
 * ProgressBar inside a LinearLayout root. Both inflate variants end in bind. bind checks the two
 * children in order and builds the holder only if both exist; otherwise it throws a
 * NullPointerException that names the missing ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class LayoutDataLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadFailedTv;

  @NonNull
  public final ProgressBar loadProgressBar;

  private LayoutDataLoadBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView loadFailedTv, @NonNull final ProgressBar loadProgressBar) {
    this.rootView = rootView;
    this.loadFailedTv = loadFailedTv;
    this.loadProgressBar = loadProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataLoadBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataLoadBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the root itself and not the parent. The
    // root is added by hand below, and bind always receives the layout root.
    final View root = inflater.inflate(R.layout.layout_data_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataLoadBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // loadFailedTv is checked before loadProgressBar, so if both are absent the exception
      // reports load_failed_tv.
      id = R.id.load_failed_tv;
      TextView loadFailedTv = ViewBindings.findChildViewById(rootView, id);
      if (loadFailedTv == null) {
        break missingId;
      }

      id = R.id.load_progress_bar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      return new LayoutDataLoadBinding((LinearLayout) rootView, loadFailedTv, loadProgressBar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
