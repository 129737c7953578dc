/*
 * Wraps the item_tools_pager layout, whose root is a FitGridView. No child views are bound, so
 * bind only checks the root for null and casts it. inflate builds the tree, attaches it only when
 * asked, and ends in bind, like the other holders.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.ceryle.fitgridview.FitGridView;

import com.bradetix.mtchat.R;

public final class ItemToolsPagerBinding implements ViewBinding {
  @NonNull
  private final FitGridView rootView;

  private ItemToolsPagerBinding(@NonNull FitGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the FitGridView root itself is returned. addView then attaches
    // it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tools_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsPagerBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root fails with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a FitGridView, or this cast throws ClassCastException.
    return new ItemToolsPagerBinding((FitGridView) rootView);
  }
}
