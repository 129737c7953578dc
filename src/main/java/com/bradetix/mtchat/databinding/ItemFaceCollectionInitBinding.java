/*
 * Binds the item_face_collection_init layout, a LinearLayout root holding one required ImageView,
 * ivCollecton. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * the child and builds a binding with final fields, or throws naming the missing ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ItemFaceCollectionInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollecton;

  private ItemFaceCollectionInitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollecton) {
    this.rootView = rootView;
    this.ivCollecton = ivCollecton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceCollectionInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceCollectionInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout itself is returned; if attachToParent is true,
    // the next step adds the view, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_face_collection_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceCollectionInitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // With a single lookup, the only ID that can reach the error path is R.id.iv_collecton; a
    // ViewGroup root of another type can pass the lookup and then fail at the cast with
    // ClassCastException.
    missingId: {
      id = R.id.iv_collecton;
      ImageView ivCollecton = ViewBindings.findChildViewById(rootView, id);
      if (ivCollecton == null) {
        break missingId;
      }

      return new ItemFaceCollectionInitBinding((LinearLayout) rootView, ivCollecton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
