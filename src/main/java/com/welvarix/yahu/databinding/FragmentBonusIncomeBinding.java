/*
 * Binds the bonus-income layout, whose root is a MarsSwipeRefreshLayout that wraps one
 * RecyclerView. Only the RecyclerView is looked up by ID; the root itself is passed as both the
 * root and the swipe refresh field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class FragmentBonusIncomeBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView bonusDetailsRv;

  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  /**
   * In bind, rootView and swipeRefresh receive the same object, so refresh settings applied
   * through either field affect the same view.
   */
  public FragmentBonusIncomeBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull RecyclerView bonusDetailsRv, @NonNull MarsSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.bonusDetailsRv = bonusDetailsRv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by hand,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bonus_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup. If bonus_details_rv is missing, the block is left here and the
      // exception names it.
      id = R.id.bonus_details_rv;
      RecyclerView bonusDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (bonusDetailsRv == null) {
        break missingId;
      }

      // The root layout is itself the swipe refresh layout.
      MarsSwipeRefreshLayout swipeRefresh = (MarsSwipeRefreshLayout) rootView;

      // The cast fails with ClassCastException if the bound root is not a MarsSwipeRefreshLayout.
      return new FragmentBonusIncomeBinding((MarsSwipeRefreshLayout) rootView, bonusDetailsRv,
          swipeRefresh);
    }
    // Reached only from the break above, so id is always bonus_details_rv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
