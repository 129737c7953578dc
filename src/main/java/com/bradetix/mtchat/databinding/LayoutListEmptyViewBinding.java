/*
 * Binds the layout_list_empty_view layout: a FrameLayout root with a single TextView, noDataTV.
 * Callers inflate through one of the inflate methods or hand an existing view to bind. bind makes
 * one lookup and fails with a NullPointerException that names the ID when the child is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class LayoutListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noDataTV;

  private LayoutListEmptyViewBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView noDataTV) {
    this.rootView = rootView;
    this.noDataTV = noDataTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListEmptyViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Detached inflation: no parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attaching here means the returned view is the layout root. If attachToParent is set,
    // parent must be non-null for the addView call.
    final View root = inflater.inflate(R.layout.layout_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyViewBinding bind(@NonNull final View rootView) {
    // id is final because there is only one lookup, so no labeled block is needed to carry the
    // failing ID out.
    final int id = R.id.noDataTV;
    TextView noDataTV = ViewBindings.findChildViewById(rootView, id);
    if (noDataTV == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new LayoutListEmptyViewBinding((FrameLayout) rootView, noDataTV);
  }
}
