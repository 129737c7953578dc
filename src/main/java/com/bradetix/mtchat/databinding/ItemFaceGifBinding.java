/*
 * Wraps item_face_gif, whose root is a single ImageView; the binding keeps only that root, and
 * both inflate overloads end in bind, which checks and casts it.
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

public final class ItemFaceGifBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemFaceGifBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately, rather than through inflate, keeps the ImageView and not parent as the
    // returned root.
    View root = inflater.inflate(R.layout.item_face_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceGifBinding bind(@NonNull View rootView) {
    // The explicit null check yields a NullPointerException naming rootView; a non-ImageView root
    // instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFaceGifBinding((ImageView) rootView);
  }
}
