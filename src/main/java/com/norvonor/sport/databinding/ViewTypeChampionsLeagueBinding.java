/*
 * Abstract binding for R.layout.view_type_champions_league that exposes one
 * ChampionsLeagueItemView. It also carries two bindable variables, a MatchListFragment host and a
 * BetItem model, which the subclass sets and reads when binding. Besides the inflate overloads, it
 * offers bind, which wraps an already inflated view as this layout's binding.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.widget.ChampionsLeagueItemView;
import com.norvonor.sport.ui.pages.matches.MatchListFragment;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public abstract class ViewTypeChampionsLeagueBinding extends ViewDataBinding {
  public final ChampionsLeagueItemView itemView;

  /**
   * Written by the subclass's setHost, which also marks the binding dirty; assigning the field
   * directly skips that step.
   */
  @Bindable
  public MatchListFragment mHost;

  /**
   * Written by setAnnouncementUiModel, which sets its dirty bit and requests a rebind; assigning
   * the field directly does neither.
   */
  @Bindable
  public BetItem mAnnouncementUiModel;

  public ViewTypeChampionsLeagueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChampionsLeagueItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  public static ViewTypeChampionsLeagueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTypeChampionsLeagueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeChampionsLeagueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_type_champions_league, parent, attachToParent, component);
  }

  @Deprecated
  public static ViewTypeChampionsLeagueBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_type_champions_league, null, false, component);
  }

  /**
   * Wraps an existing view using DataBindingUtil's default component.
   */
  public static ViewTypeChampionsLeagueBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeChampionsLeagueBinding bind(View view,
      Object component) {
    // Casts the base-class result to this type; the layout id chooses which binding is built.
    return (ViewTypeChampionsLeagueBinding)bind(component, view, R.layout.view_type_champions_league);
  }
}
