/*
 * Wraps the emotion_gridview layout, whose only element is a FitGridView from the
 * co.ceryle.fitgridview library. The layout has no child ids, so bind just checks and casts the
 * root, and getRoot gives callers the grid.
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

public final class EmotionGridviewBinding implements ViewBinding {
  @NonNull
  private final FitGridView rootView;

  private EmotionGridviewBinding(@NonNull FitGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached grid with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The grid is attached only when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.emotion_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionGridviewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FitGridView; any other view type throws ClassCastException.
    return new EmotionGridviewBinding((FitGridView) rootView);
  }
}
