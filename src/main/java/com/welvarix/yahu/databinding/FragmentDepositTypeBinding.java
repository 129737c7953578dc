/*
 * Declares the abstract data-binding type for fragment_deposit_type, with static factories that
 * inflate that layout through ViewDataBinding.inflateInternal. The two non-deprecated inflate
 * overloads fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take one explicitly. All four paths therefore end in the same call with the same layout ID,
 * and subclasses supply the concrete binding work.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.yahu.R;

/**
 * The base binding class of `fragment_deposit_type.xml`.
 */
public abstract class FragmentDepositTypeBinding extends ViewDataBinding {
  @NonNull
  public static FragmentDepositTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepositTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentDepositTypeBinding>inflateInternal(inflater, R.layout.fragment_deposit_type, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentDepositTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Fixes root to null and attachToRoot to false, so the inflated view is left unattached for
    // the caller to place.
    return ViewDataBinding.<FragmentDepositTypeBinding>inflateInternal(inflater, R.layout.fragment_deposit_type, null, false, bindingComponent);
  }

  public FragmentDepositTypeBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    // The count is passed on to ViewDataBinding, which sizes its tracking of observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
