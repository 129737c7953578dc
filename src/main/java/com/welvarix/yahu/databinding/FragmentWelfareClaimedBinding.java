/*
 * Binds a layout whose inflated root is used directly as its only view: either inflate overload
 * inflates the layout with attachToRoot false and passes the result to bind, which casts that view
 * once and stores the same object in both rootView and contentRecycler.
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
 * 已领取福利页面视图绑定。
 * <p>
 * `fragment_welfare_claimed.xml` 根节点就是 `RecyclerView`，因此本类只是把根节点包装为类型化视图。
 * </p>
 */
public final class FragmentWelfareClaimedBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Always the same instance as rootView when built by bind; either field can be used
   * interchangeably.
   */
  @NonNull
  public final RecyclerView contentRecycler;

  public FragmentWelfareClaimedBinding(@NonNull RecyclerView rootView,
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
  public static FragmentWelfareClaimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the RecyclerView itself, which bind needs in order to
    // cast it; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welfare_claimed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareClaimedBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so this explicit check is the only guard that reports a null view
    // by name instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RecyclerView, such as a root inflated
    // from some other layout.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentWelfareClaimedBinding((RecyclerView) rootView, recyclerView);
  }
}
