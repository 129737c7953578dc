/*
 * Wraps the collections_gridview_init layout, whose root view is a FitGridView and which exposes
 * no child fields. Both inflate methods end in bind, which checks the root for null and casts it.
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

public final class CollectionsGridviewInitBinding implements ViewBinding {
  @NonNull
  private final FitGridView rootView;

  private CollectionsGridviewInitBinding(@NonNull FitGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsGridviewInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsGridviewInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collections_gridview_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsGridviewInitBinding bind(@NonNull View rootView) {
    // A null rootView is rejected up front with the parameter name, since there are no child ids
    // to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FitGridView; any other type throws ClassCastException.
    return new CollectionsGridviewInitBinding((FitGridView) rootView);
  }
}
