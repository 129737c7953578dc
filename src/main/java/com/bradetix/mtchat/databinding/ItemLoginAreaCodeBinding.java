/*
 * Binds the item_login_area_code layout, a ConstraintLayout root with two required TextViews,
 * textViewCode and textViewName. Each inflate overload inflates the layout and calls bind. bind
 * finds both children by ID and builds a binding with final fields, or throws naming the missing
 * ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ItemLoginAreaCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewName;

  private ItemLoginAreaCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewCode, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.textViewCode = textViewCode;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not converted to layout params, and the
    // caller adds the view wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_login_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginAreaCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // If text_view_code is missing, id still holds it when the block exits, and text_view_name is
    // never searched. A ViewGroup root of another type can pass both lookups and then fail at the
    // cast.
    missingId: {
      id = R.id.text_view_code;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ItemLoginAreaCodeBinding((ConstraintLayout) rootView, textViewCode, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
