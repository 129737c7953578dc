/*
 * Wraps the collections_gridview layout, whose root is itself a FitGridView with no bound
 * children. Both inflate methods end in bind, which only checks for null and casts the root.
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

public final class CollectionsGridviewBinding implements ViewBinding {
  @NonNull
  private final FitGridView rootView;

  private CollectionsGridviewBinding(@NonNull FitGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collections_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsGridviewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing-view case, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FitGridView throws ClassCastException here.
    return new CollectionsGridviewBinding((FitGridView) rootView);
  }
}
