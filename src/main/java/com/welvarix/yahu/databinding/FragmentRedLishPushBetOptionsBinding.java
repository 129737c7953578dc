/*
 * Abstract data-binding base for the fragment_red_lish_push_bet_options layout. It exposes the
 * RecyclerView and the two bindable variables, view model and adapter. All of its static inflate
 * methods go through ViewDataBinding.inflateInternal with that layout.
 * FragmentRedLishPushBetOptionsBindingImpl supplies the setters, fills list from the mapped views
 * and rebinds when a variable changes.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsAdapter;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel;
import com.welvarix.yahu.R;

/**
 * Binding of fragment_red_lish_push_bet_options: the list of a pushed plan's bet options, fed by
 * its view model through its adapter.
 */
public abstract class FragmentRedLishPushBetOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Public, but only the setters mark the binding dirty; assigning this field or mAdapter directly
   * requests no rebind.
   */
  @Bindable
  public RedListPushBetOptionsViewModel mViewModel;

  @Bindable
  public RedListPushBetOptionsAdapter mAdapter;

  /**
   * The local field count tells the base class how many observables the binding can watch; the
   * subclass passes 1.
   */
  public FragmentRedLishPushBetOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(@Nullable RedListPushBetOptionsViewModel viewModel);

  public abstract void setAdapter(@Nullable RedListPushBetOptionsAdapter adapter);

  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the ones above pass the default component
   * to them.
   */
  @Deprecated
  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedLishPushBetOptionsBinding>inflateInternal(inflater, R.layout.fragment_red_lish_push_bet_options, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedLishPushBetOptionsBinding>inflateInternal(inflater, R.layout.fragment_red_lish_push_bet_options, null, false, component);
  }
}
