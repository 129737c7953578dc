/*
 * Gives typed access to the row_keyword layout, a RelativeLayout root holding the views with ids
 * iv and tv. inflate builds the tree from R.layout.row_keyword and passes its root to bind, which
 * resolves both ids in order and builds the binding only when both are present.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class RowKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private RowKeywordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the row root is bound; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.row_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeywordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.iv;
      // iv is looked up first, so if both views are missing the message names iv.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      // A view with this id that is not an ImageView throws ClassCastException on assignment
      // instead of coming back null.
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new RowKeywordBinding((RelativeLayout) rootView, iv, tv);
    }
    // Resolves the leftover id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
