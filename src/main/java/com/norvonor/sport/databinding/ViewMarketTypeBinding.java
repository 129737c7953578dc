/*
 * Abstract binding for R.layout.view_market_type that exposes a single DisableClicksTabLayout as
 * tabs. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout. The short
 * forms supply DataBindingUtil's default component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.DisableClicksTabLayout;
import com.norvonor.sport.R;

public abstract class ViewMarketTypeBinding extends ViewDataBinding {
  public final DisableClicksTabLayout tabs;

  /**
   * The one view is assigned once, from what the subclass located.
   */
  public ViewMarketTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DisableClicksTabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
  }

  public static ViewMarketTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root.
   */
  public static ViewMarketTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMarketTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_market_type, parent, attachToParent, component);
  }

  @Deprecated
  public static ViewMarketTypeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_market_type, null, false, component);
  }
}
