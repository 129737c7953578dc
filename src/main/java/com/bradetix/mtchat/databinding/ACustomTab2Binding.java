/*
 * Binds the a_custom_tab2 layout, whose only view is a TextView root. There are no children to
 * look up, so bind only checks for null and casts, and getRoot returns that TextView.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetix.mtchat.R;

public final class ACustomTab2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ACustomTab2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ACustomTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ACustomTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the TextView itself is returned. It is attached by hand only
    // on request.
    View root = inflater.inflate(R.layout.a_custom_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ACustomTab2Binding bind(@NonNull View rootView) {
    // This is the only failure check, because there are no child IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's single element must be a TextView, or this cast throws ClassCastException.
    return new ACustomTab2Binding((TextView) rootView);
  }
}
