/*
 * Inflates and binds the fragment_moment_recommend_info layout, whose root is a RecyclerView with
 * no children bound. bind does no ID lookups: it checks the root for null and casts it. The
 * RecyclerView is exposed as both rootView and listRecycler.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvarix.yahu.R;

public final class FragmentMomentRecommendInfoBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same object as rootView, because bind hands the one cast root to both constructor parameters.
   */
  @NonNull
  public final RecyclerView listRecycler;

  public FragmentMomentRecommendInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentRecommendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentRecommendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the return value is this layout's RecyclerView and not parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_moment_recommend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentRecommendInfoBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException with the message "rootView", before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView. With no children to look
    // up, this cast is the only check on the layout's shape.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentMomentRecommendInfoBinding((RecyclerView) rootView, recyclerView);
  }
}
