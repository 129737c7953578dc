/*
 * Wraps a layout whose root view is itself the list. The inflate overloads inflate it without
 * attaching, add it to parent only on request, then call bind. bind casts that single view and
 * stores it in both fields, so the two fields always name one object.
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
 * 已过期福利页面视图绑定。
 * <p>
 * 该布局与其他福利 tab 一样，根节点即 `RecyclerView`。
 * </p>
 */
public final class FragmentWelfareExpiredBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Refers to the very object held in rootView; it adds no separate child view.
   */
  @NonNull
  public final RecyclerView contentRecycler;

  public FragmentWelfareExpiredBinding(@NonNull RecyclerView rootView,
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
  public static FragmentWelfareExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RecyclerView is returned rather than parent; when
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_welfare_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareExpiredBinding bind(@NonNull View rootView) {
    // Rejects null with the parameter name as the message, since there is no lookup step that
    // would otherwise report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails this cast with ClassCastException before a binding is
    // created.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentWelfareExpiredBinding((RecyclerView) rootView, recyclerView);
  }
}
