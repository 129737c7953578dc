/*
 * Binds layout_sdk_contact_header, a ConstraintLayout root with one TextView, groupTv. The view
 * comes from either inflate method or from a view inflated elsewhere, and bind resolves the single
 * child or throws a NullPointerException that names the group_tv resource.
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

public final class LayoutSdkContactHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupTv;

  private LayoutSdkContactHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView groupTv) {
    this.rootView = rootView;
    this.groupTv = groupTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSdkContactHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the header root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSdkContactHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the result is always the header root.
    // parent must not be null when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_sdk_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSdkContactHeaderBinding bind(@NonNull final View rootView) {
    // The lookup searches under rootView and returns null, not an exception, when no child has
    // this ID. The null check below turns that into the error.
    final int id = R.id.group_tv;
    TextView groupTv = ViewBindings.findChildViewById(rootView, id);
    if (groupTv == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout; any other type throws
    // ClassCastException.
    return new LayoutSdkContactHeaderBinding((ConstraintLayout) rootView, groupTv);
  }
}
