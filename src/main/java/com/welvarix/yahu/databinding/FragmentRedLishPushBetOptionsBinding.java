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
 * Binding for fragment_red_lish_push_bet_options: the handicap list, with the adapter and view
 * model that its layout expressions read.
 */
public abstract class FragmentRedLishPushBetOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  public RedListPushBetOptionsAdapter mAdapter;

  @Bindable
  public RedListPushBetOptionsViewModel mViewModel;

  public FragmentRedLishPushBetOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setAdapter(@Nullable RedListPushBetOptionsAdapter adapter);

  public abstract void setViewModel(@Nullable RedListPushBetOptionsViewModel viewModel);

  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_red_lish_push_bet_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_red_lish_push_bet_options, null, false, component);
  }
}
