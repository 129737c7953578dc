/*
 * Abstract binding for fragment_match_detail_handicap that exposes a RecyclerView and a
 * StateLayout and has no bindable variables. In the generated subclass the StateLayout is the
 * layout's root. Every inflate overload resolves to ViewDataBinding.inflateInternal with that
 * layout id. The default binding component is used when none is given.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.drake.statelayout.StateLayout;

public abstract class FragmentMatchDetailHandicapBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final StateLayout stateLayout;

  /**
   * Views are passed by position, so the order must match the subclass's call.
   */
  public FragmentMatchDetailHandicapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.stateLayout = stateLayout;
  }

  public static FragmentMatchDetailHandicapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMatchDetailHandicapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchDetailHandicapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentMatchDetailHandicapBinding>inflateInternal(inflater, R.layout.fragment_match_detail_handicap, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMatchDetailHandicapBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means no container layout params are applied and the view stays detached.
    return ViewDataBinding.<FragmentMatchDetailHandicapBinding>inflateInternal(inflater, R.layout.fragment_match_detail_handicap, null, false, component);
  }
}
