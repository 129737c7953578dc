/*
 * Binds the block_search_result layout: a root LinearLayout, also exposed as llSearchResultBlock,
 * holding a RecyclerView, the ivResultType TextView and the rlMore, ivMore and tvMore views.
 * Inflation passes the root to bind. bind looks up five children by id, casts the root partway
 * through, and builds the object once all five are present. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class BlockSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared and looked up as a TextView, so text methods apply to it and image methods do not.
   */
  @NonNull
  public final TextView ivResultType;

  /**
   * Refers to the same object as rootView, obtained by cast, not by a child lookup.
   */
  @NonNull
  public final LinearLayout llSearchResultBlock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public static BlockSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent set to true needs a non-null
    // parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.block_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSearchResultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // The lookups run top to bottom. If recyclerView and tvMore are both absent, the message names
    // recyclerView, the earlier one.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivResultType;
      TextView ivResultType = ViewBindings.findChildViewById(rootView, id);
      if (ivResultType == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is cast instead. This cast
      // can only fail with ClassCastException, and only after ivMore and ivResultType were found.
      LinearLayout llSearchResultBlock = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new BlockSearchResultBinding((LinearLayout) rootView, ivMore, ivResultType,
          llSearchResultBlock, recyclerView, rlMore, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The constructor is private and called only from bind, so every field it stores has already
   * been checked for null.
   */
  private BlockSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView ivResultType, @NonNull LinearLayout llSearchResultBlock,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMore,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivResultType = ivResultType;
    this.llSearchResultBlock = llSearchResultBlock;
    this.recyclerView = recyclerView;
    this.rlMore = rlMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
