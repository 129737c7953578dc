/*
 * Exposes a layout's root RecyclerView through a typed binding. Inflation always uses attachToRoot
 * false and attaches to parent afterwards only when asked, then bind casts the one root view and
 * stores it in both rootView and contentRecycler, so both fields refer to the same list.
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

/**
 * 进行中福利页面视图绑定。
 * <p>
 * 根节点本身即为 RecyclerView，绑定类直接将其暴露。
 * </p>
 */
public final class FragmentWelfareInProgressBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Aliases rootView: bind passes the same cast view for both constructor arguments.
   */
  @NonNull
  public final RecyclerView contentRecycler;

  public FragmentWelfareInProgressBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    contentRecycler = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the RecyclerView itself; parent is
    // dereferenced below whenever attachToParent is true, so it must be non-null then.
    View root = inflater.inflate(R.layout.fragment_welfare_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareInProgressBinding bind(@NonNull View rootView) {
    // Without this check a null view would fail only at the cast; here the exception message names
    // the rootView parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a RecyclerView root passes; any other view class throws ClassCastException and no
    // binding is made.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentWelfareInProgressBinding((RecyclerView) rootView, recyclerView);
  }
}
