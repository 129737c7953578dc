/*
 * Binds the block_search_new_friend layout, whose root LinearLayout is exposed twice, as rootView
 * and as llSearchResultBlock, alongside one TextView. bind casts the root, then looks up
 * tvSearchNewKey. If that view is absent, bind throws a NullPointerException naming its id, and no
 * instance is created.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class BlockSearchNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot, not to a child view.
   */
  @NonNull
  public final LinearLayout llSearchResultBlock;

  @NonNull
  public final TextView tvSearchNewKey;

  @NonNull
  public static BlockSearchNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSearchNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done below, so attachToParent set
    // to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.block_search_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSearchNewFriendBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches only the root's children, so the root itself is taken by cast
      // rather than by lookup. A root of another type throws ClassCastException here, before any
      // id is set.
      LinearLayout llSearchResultBlock = (LinearLayout) rootView;

      id = R.id.tvSearchNewKey;
      TextView tvSearchNewKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNewKey == null) {
        break missingId;
      }

      return new BlockSearchNewFriendBinding((LinearLayout) rootView, llSearchResultBlock,
          tvSearchNewKey);
    }
    // Only tvSearchNewKey can reach this line, so the message always ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private BlockSearchNewFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchResultBlock, @NonNull TextView tvSearchNewKey) {
    this.rootView = rootView;
    this.llSearchResultBlock = llSearchResultBlock;
    this.tvSearchNewKey = tvSearchNewKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
