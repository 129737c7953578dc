/*
 * Binds the common_description_fragment layout, whose root is a MarsSwipeRefreshLayout wrapping
 * one TextView with id common_description_tv. inflate builds the tree, and bind finds that one
 * text view, failing with its resource name if it is absent.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class CommonDescriptionFragmentBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Not a separate view: bind sets it to the root, so swipeRefresh and rootView are one object.
   */
  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  public CommonDescriptionFragmentBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull TextView descriptionTv, @NonNull MarsSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, the root gets no LayoutParams from a container and stays detached.
    View root = inflater.inflate(R.layout.common_description_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is looked up, so any missing-view failure from this method names
   * common_description_tv.
   */
  @NonNull
  public static CommonDescriptionFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.common_description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The root cast runs after the text view lookup, so a root of another type yields
      // ClassCastException rather than the missing-view message.
      MarsSwipeRefreshLayout swipeRefresh = (MarsSwipeRefreshLayout) rootView;

      return new CommonDescriptionFragmentBinding((MarsSwipeRefreshLayout) rootView, descriptionTv,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
