/*
 * Declares the base binding for the champions league list item layout: it holds the container,
 * date title frame, bet type title row, match view and RoundRecyclerView list, plus a bindable
 * ChampionsLeagueUiModel. The static inflate and bind methods all go through ViewDataBinding using
 * the default DataBindingUtil component and the item_match_list_champions_league layout. The
 * concrete subclass fills these fields from the bindings array and binds the model.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel;

public abstract class ItemMatchListChampionsLeagueBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final FrameLayout flDateTitle;

  public final RoundRecyclerView list;

  public final LinearLayout llBetTypeTitle;

  public final View viewMatch;

  /**
   * Holds the bound model; the subclass's setUiModel writes it, and its executeBindings reads it.
   */
  @Bindable
  public ChampionsLeagueUiModel mUiModel;

  public ItemMatchListChampionsLeagueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, FrameLayout flDateTitle,
      RoundRecyclerView list, LinearLayout llBetTypeTitle, View viewMatch) {
    // The local field count tells ViewDataBinding how many observable slots to reserve; the
    // subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flDateTitle = flDateTitle;
    this.list = list;
    this.llBetTypeTitle = llBetTypeTitle;
    this.viewMatch = viewMatch;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the new item is not
   * added to it.
   */
  public static ItemMatchListChampionsLeagueBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateInternalWithGroup(inflater, root, attachToRoot, DataBindingUtil
        .getDefaultComponent());
  }

  public static ItemMatchListChampionsLeagueBinding inflate(LayoutInflater inflater) {
    return inflateInternalNoGroup(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout. The result is cast to this type, so
   * the view must come from the matching layout.
   */
  public static ItemMatchListChampionsLeagueBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchListChampionsLeagueBinding inflateInternalWithGroup(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemMatchListChampionsLeagueBinding>inflateInternal(inflater, R.layout.item_match_list_champions_league, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemMatchListChampionsLeagueBinding inflateInternalNoGroup(
      LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the root's layout parameters come from no container.
    return ViewDataBinding.<ItemMatchListChampionsLeagueBinding>inflateInternal(inflater, R.layout.item_match_list_champions_league, null, false, component);
  }

  @Deprecated
  public static ItemMatchListChampionsLeagueBinding bindInternal(View view,
      Object component) {
    return (ItemMatchListChampionsLeagueBinding) ViewDataBinding.bind(component, view, R.layout.item_match_list_champions_league);
  }
}
