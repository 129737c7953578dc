/*
 * Wraps the item_face_collection layout, whose root is itself an ImageView, so the binding holds
 * only that root and does no child lookups; both inflate overloads build it through bind, which
 * checks and casts it.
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

public final class ItemFaceCollectionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemFaceCollectionBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_face_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceCollectionBinding bind(@NonNull View rootView) {
    // Checks for null explicitly and throws a NullPointerException with the message rootView; a
    // non-null view that is not an ImageView fails at the cast below with ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFaceCollectionBinding((ImageView) rootView);
  }
}
