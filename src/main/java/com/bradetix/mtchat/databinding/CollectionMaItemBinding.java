/*
 * Binds the collection_ma_item layout, a RelativeLayout root holding a check box and an image
 * view. Both inflate methods end in bind, which finds both children by id and throws, naming the
 * missing id, when either is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class CollectionMaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox clCk;

  @NonNull
  public final ImageView clIv;

  private CollectionMaItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox clCk,
      @NonNull ImageView clIv) {
    this.rootView = rootView;
    this.clCk = clCk;
    this.clIv = clIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionMaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionMaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_ma_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionMaItemBinding bind(@NonNull View rootView) {
    int id;
    // The check box is looked up before the image view, so if both are missing the error reports
    // the check box id.
    missingId: {
      id = R.id.cl_ck;
      CheckBox clCk = ViewBindings.findChildViewById(rootView, id);
      if (clCk == null) {
        break missingId;
      }

      id = R.id.cl_iv;
      ImageView clIv = ViewBindings.findChildViewById(rootView, id);
      if (clIv == null) {
        break missingId;
      }

      // Every child was found, so the constructor gets non-null views; the root must still be a
      // RelativeLayout or this cast fails.
      return new CollectionMaItemBinding((RelativeLayout) rootView, clCk, clIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
