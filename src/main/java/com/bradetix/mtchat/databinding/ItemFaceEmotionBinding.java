/*
 * Wraps the item_face_emotion layout, whose root is a lone ImageView, so the binding stores that
 * root and performs no child lookups; both inflate overloads go through bind.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetix.mtchat.R;

public final class ItemFaceEmotionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemFaceEmotionBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so layout attributes on the ImageView root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_face_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceEmotionBinding bind(@NonNull View rootView) {
    // A null view gets a NullPointerException with the message rootView before the cast; a view of
    // another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFaceEmotionBinding((ImageView) rootView);
  }
}
