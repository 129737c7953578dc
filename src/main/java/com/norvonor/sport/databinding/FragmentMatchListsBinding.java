/*
 * Declares the views and the view model variable of the match lists layout and creates bindings by
 * inflating that layout. A subclass supplies setViewModel and the view lookup; the constructor
 * only stores the views it is given.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.widget.ComboFloatView;

public abstract class FragmentMatchListsBinding extends ViewDataBinding {
  @NonNull
  public final ComboFloatView comboFloatView;

  @NonNull
  public final FrameLayout commonContainerId;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewStubProxy stubNoConnection;

  /**
   * The view model reference is written by the subclass setter and stays null until it is set.
   */
  @Bindable
  public MatchListViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable listener slots; the views
   * arrive already resolved by the subclass.
   */
  public FragmentMatchListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComboFloatView comboFloatView, FrameLayout commonContainerId, FrameLayout container,
      ViewStubProxy stubNoConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comboFloatView = comboFloatView;
    this.commonContainerId = commonContainerId;
    this.container = container;
    this.stubNoConnection = stubNoConnection;
  }

  public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

  @NonNull
  public static FragmentMatchListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the overloads that
    // do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_match_lists under root and attaches it only when
    // attachToRoot is true; the cast relies on that layout producing this binding type.
    return (FragmentMatchListsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_lists, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMatchListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (FragmentMatchListsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_lists, null, false, component);
  }
}
