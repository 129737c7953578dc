/*
 * Binds the chat_face_gridview layout, whose only referenced view is its FitGridView root, so the
 * binding holds nothing but that root. inflate builds the view and hands it to bind, which rejects
 * null and casts.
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

/**
 * @noinspection NullableProblems
 * @noinspection CStyleArrayDeclaration
 */
public final class ChatFaceGridviewBinding implements ViewBinding {
  @NonNull
  private final FitGridView rootView;

  private ChatFaceGridviewBinding(@NonNull FitGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaceGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaceGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_face_gridview, parent, false);
    // Attaching is done here rather than by the inflater; a true flag with a null parent makes
    // addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFaceGridviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FitGridView throws ClassCastException.
    return new ChatFaceGridviewBinding((FitGridView) rootView);
  }
}
