/*
 * Wraps the root of the withdrawal rules layout, which binds no child views, so bind only checks
 * for null and casts. The inflate overloads build R.layout.fragment_withdrawal_rules and pass its
 * root to bind, so that root must be a NestedScrollView or the cast throws ClassCastException.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvarix.yahu.R;

public final class FragmentWithdrawalRulesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentWithdrawalRulesBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdrawal_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalRulesBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard; a null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentWithdrawalRulesBinding((NestedScrollView) rootView);
  }
}
