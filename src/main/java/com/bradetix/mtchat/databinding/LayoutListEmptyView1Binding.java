/*
 * Binds the layout_list_empty_view1 layout, a FrameLayout root that holds one TextView, noDataTV.
 * With a single child there is no labeled block: bind looks the view up once and throws right away
 * if it is missing.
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

public final class LayoutListEmptyView1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noDataTV;

  private LayoutListEmptyView1Binding(@NonNull final FrameLayout rootView,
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
  public static LayoutListEmptyView1Binding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyView1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The false flag keeps inflate returning the FrameLayout root rather than the parent. Adding
    // it to parent is left to the check below.
    final View root = inflater.inflate(R.layout.layout_list_empty_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyView1Binding bind(@NonNull final View rootView) {
    // LayoutListEmptyViewBinding resolves the same noDataTV ID, so each of the two layouts must
    // declare a child with it.
    final int id = R.id.noDataTV;
    TextView noDataTV = ViewBindings.findChildViewById(rootView, id);
    if (noDataTV == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new LayoutListEmptyView1Binding((FrameLayout) rootView, noDataTV);
  }
}
