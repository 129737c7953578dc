/*
 * Binds the a_custom_tab layout, made of a lone TextView root. With no children, bind only checks
 * for null and casts before wrapping the view.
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

public final class ACustomTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ACustomTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ACustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ACustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the un-attached root keeps root as the TextView, not the parent, even when a
    // parent is passed.
    View root = inflater.inflate(R.layout.a_custom_tab, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ACustomTabBinding bind(@NonNull View rootView) {
    // With no child IDs, a null root is the only failure this reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a TextView.
    return new ACustomTabBinding((TextView) rootView);
  }
}
