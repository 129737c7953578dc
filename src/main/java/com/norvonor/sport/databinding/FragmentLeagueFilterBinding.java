/*
 * Holds the league filter screen's views and its two bindable variables: a DataManager and a
 * SearchAndFilterViewModel. The views include a confirm RippleButton, a select-all check box, two
 * StateLayout containers, the hot-league and main league lists, the quick side bar with its tips
 * view, and several text views, among them the selected-count label. The constructor only stores
 * the views passed in. Static factories inflate fragment_league_filter; the plain overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal. Setting the variables is left to the concrete subclass.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.DataManager;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel;
import com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarTipsView;
import com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarView;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.drake.statelayout.StateLayout;

public abstract class FragmentLeagueFilterBinding extends ViewDataBinding {
  /**
   * The confirm button, whose enabled state the concrete binding derives from how many leagues are
   * selected.
   */
  public final RippleButton rippleButton;

  public final AppCompatCheckBox cbLeagueSelectAll;

  public final ConstraintLayout clBottom;

  public final ConstraintLayout clSearchHotLeague;

  public final RecyclerView list;

  public final FilterQuickSideBarTipsView quickSideBarTipsView;

  public final FilterQuickSideBarView quickSideBarView;

  public final RecyclerView rvSearchHotLeague;

  public final StateLayout state;

  public final StateLayout stateHotLeagues;

  /**
   * Shows the formatted selected-league count that executeBindings writes.
   */
  public final TextView selectedCountText;

  public final TextView tvReverse;

  public final TextView tvSearchHotLeagueTitle;

  public final TextView tvTitle;

  @Bindable
  public DataManager mDataManager;

  @Bindable
  public SearchAndFilterViewModel mViewModel;

  /**
   * The views are passed in by the concrete binding, each already located in the inflated layout,
   * and are stored one to one in the final fields.
   */
  public FragmentLeagueFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleButton rippleButton, AppCompatCheckBox cbLeagueSelectAll,
      ConstraintLayout clBottom, ConstraintLayout clSearchHotLeague, RecyclerView list,
      FilterQuickSideBarTipsView quickSideBarTipsView, FilterQuickSideBarView quickSideBarView,
      RecyclerView rvSearchHotLeague, StateLayout state, StateLayout stateHotLeagues,
      TextView selectedCountText, TextView tvReverse, TextView tvSearchHotLeagueTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rippleButton = rippleButton;
    this.cbLeagueSelectAll = cbLeagueSelectAll;
    this.clBottom = clBottom;
    this.clSearchHotLeague = clSearchHotLeague;
    this.list = list;
    this.quickSideBarTipsView = quickSideBarTipsView;
    this.quickSideBarView = quickSideBarView;
    this.rvSearchHotLeague = rvSearchHotLeague;
    this.state = state;
    this.stateHotLeagues = stateHotLeagues;
    this.selectedCountText = selectedCountText;
    this.tvReverse = tvReverse;
    this.tvSearchHotLeagueTitle = tvSearchHotLeagueTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding; setVariable forwards BR.dataManager here.
   */
  public abstract void setDataManager(DataManager dataManager);

  public abstract void setViewModel(SearchAndFilterViewModel viewModel);

  public static FragmentLeagueFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLeagueFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeagueFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_league_filter under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentLeagueFilterBinding>inflateInternal(inflater, R.layout.fragment_league_filter, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLeagueFilterBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and never attaches; the caller adds the root view itself.
    return ViewDataBinding.<FragmentLeagueFilterBinding>inflateInternal(inflater, R.layout.fragment_league_filter, null, false, component);
  }
}
