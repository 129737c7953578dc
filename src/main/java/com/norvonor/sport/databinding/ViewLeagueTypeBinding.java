/*
 * Abstract binding for R.layout.view_league_type that holds the root LinearLayout and the
 * MagicIndicator inside it. Its inflate overloads delegate to ViewDataBinding.inflateInternal with
 * that layout. The short forms use DataBindingUtil's default component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ViewLeagueTypeBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final MagicIndicator indicatorSportType;

  /**
   * Stores the two views the subclass located. Both fields are final, so they keep these views for
   * the binding's lifetime.
   */
  public ViewLeagueTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, MagicIndicator indicatorSportType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.indicatorSportType = indicatorSportType;
  }

  public static ViewLeagueTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root comes back unattached and the caller must add it to a
   * hierarchy.
   */
  public static ViewLeagueTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeagueTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_league_type, parent, attachToParent, component);
  }

  @Deprecated
  public static ViewLeagueTypeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_league_type, null, false, component);
  }
}
