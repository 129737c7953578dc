/*
 * Binds the sticker_layout layout, a LinearLayout with one RecyclerView, to the field rlSticker.
 * inflate creates the tree from the resource, and bind finds the list by ID. bind builds the
 * instance, or throws with the ID's resource name when the list is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class StickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlSticker;

  private StickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlSticker) {
    this.rootView = rootView;
    this.rlSticker = rlSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_sticker;
      // The cast assumes the view with this ID is a RecyclerView; a view of another type throws
      // ClassCastException.
      RecyclerView rlSticker = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlSticker == null) {
        break missingId;
      }

      return new StickerLayoutBinding((LinearLayout) rootView, rlSticker);
    }
    // Only reached when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
