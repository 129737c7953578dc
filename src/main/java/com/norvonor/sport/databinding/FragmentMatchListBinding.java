/*
 * Abstract binding for fragment_match_list that holds final references to the toolbar, filter,
 * tab, side-bar, list and divider views of that layout. It also holds two bindable variables, a
 * DataManager and a MatchListToolbarBindingState, whose setters a subclass must implement. The
 * views are handed in once through the constructor and never change afterwards; the variables
 * change only through assignment. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the fragment_match_list layout, using the default binding component unless one is supplied.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.runtime.widget.NestedScrollableHost;
import com.norvonor.sport.DataManager;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.LeagueTypeView;
import com.norvonor.sport.ui.pages.matches.MatchListToolbarBindingState;
import com.norvonor.sport.ui.pages.matches.widget.MarketTypeView;
import com.norvonor.sport.ui.pages.matches.widget.SportTypeView;
import com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarTipsView;
import com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarView;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

/**
 * Abstract binding for fragment_match_list. It exposes thirty views and the bindable variables
 * mDataManager and mToolbarState.
 */
public abstract class FragmentMatchListBinding extends ViewDataBinding {
  public final ImageView imageStart;

  public final ImageView actionBetRecord;

  public final LinearLayout actionToggleAllGroupsExpansion;

  public final LinearLayout betModeSwitch;

  public final ConstraintLayout bottomLeftActions;

  public final ConstraintLayout clSwitchPlatformsContainer;

  public final View dividerLineR;

  public final ImageView filterDate;

  public final ImageView filterList;

  public final ImageView filterSettings;

  public final ConstraintLayout constraintLayoutToolbar;

  public final ImageView ivBetModeTransform;

  public final TextView ivSwitchPlatform;

  public final ImageView ivSwitchPlatformArrow;

  public final View leagueTypeLine;

  /**
   * The main scrolling list; the refresh container and the state wrapper that hold it are the page
   * and state fields.
   */
  public final RecyclerView list;

  public final PageRefreshLayout page;

  /**
   * Together with quickSideBarView, forms the side index used by the filter screens' widget
   * classes.
   */
  public final FilterQuickSideBarTipsView quickSideBarTipsView;

  public final FilterQuickSideBarView quickSideBarView;

  public final View sportTypeLine;

  public final ImageView sportWeb;

  public final StateLayout state;

  /**
   * A plain RecyclerView, unlike the league, market and sport tab rows, which use their own view
   * classes.
   */
  public final RecyclerView tabsDateType;

  public final NestedScrollableHost nestedScrollableHost;

  public final LeagueTypeView tabsLeagueType;

  public final MarketTypeView tabsMarketType;

  public final SportTypeView tabsSportType;

  public final TextView tvBeginnerMode;

  public final TextView textLeague;

  public final TextView tvProfessionalMode;

  public final View vDivider1;

  public final View vDivider2;

  public final View vDivider3;

  @Bindable
  public DataManager mDataManager;

  /**
   * Also a layout variable with no assignment in this class; a subclass supplies it through
   * setToolbarState.
   */
  @Bindable
  public MatchListToolbarBindingState mToolbarState;

  /**
   * All thirty-three views are positional and follow the field order, so a subclass that passes
   * the wrong slot still compiles whenever the types agree, for example by swapping two ImageViews
   * such as filterDate and filterList. _localFieldCount sets how many observable slots the base
   * class tracks.
   */
  public FragmentMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageStart, ImageView actionBetRecord, LinearLayout actionToggleAllGroupsExpansion,
      LinearLayout betModeSwitch, ConstraintLayout bottomLeftActions,
      ConstraintLayout clSwitchPlatformsContainer, View dividerLineR, ImageView filterDate,
      ImageView filterList, ImageView filterSettings, ConstraintLayout constraintLayoutToolbar,
      ImageView ivBetModeTransform, TextView ivSwitchPlatform, ImageView ivSwitchPlatformArrow, View leagueTypeLine,
      RecyclerView list, PageRefreshLayout page,
      FilterQuickSideBarTipsView quickSideBarTipsView, FilterQuickSideBarView quickSideBarView, View sportTypeLine,
      ImageView sportWeb, StateLayout state, RecyclerView tabsDateType,
      NestedScrollableHost nestedScrollableHost, LeagueTypeView tabsLeagueType,
      MarketTypeView tabsMarketType, SportTypeView tabsSportType, TextView tvBeginnerMode,
      TextView textLeague, TextView tvProfessionalMode, View vDivider1, View vDivider2, View vDivider3) {
    // The base class must be built first; each view field is final and is assigned exactly once
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStart = imageStart;
    this.actionBetRecord = actionBetRecord;
    this.actionToggleAllGroupsExpansion = actionToggleAllGroupsExpansion;
    this.betModeSwitch = betModeSwitch;
    this.bottomLeftActions = bottomLeftActions;
    this.clSwitchPlatformsContainer = clSwitchPlatformsContainer;
    this.dividerLineR = dividerLineR;
    this.filterDate = filterDate;
    this.filterList = filterList;
    this.filterSettings = filterSettings;
    this.constraintLayoutToolbar = constraintLayoutToolbar;
    this.ivBetModeTransform = ivBetModeTransform;
    this.ivSwitchPlatform = ivSwitchPlatform;
    this.ivSwitchPlatformArrow = ivSwitchPlatformArrow;
    this.leagueTypeLine = leagueTypeLine;
    this.list = list;
    this.page = page;
    this.quickSideBarTipsView = quickSideBarTipsView;
    this.quickSideBarView = quickSideBarView;
    this.sportTypeLine = sportTypeLine;
    this.sportWeb = sportWeb;
    this.state = state;
    this.tabsDateType = tabsDateType;
    this.nestedScrollableHost = nestedScrollableHost;
    this.tabsLeagueType = tabsLeagueType;
    this.tabsMarketType = tabsMarketType;
    this.tabsSportType = tabsSportType;
    this.tvBeginnerMode = tvBeginnerMode;
    this.textLeague = textLeague;
    this.tvProfessionalMode = tvProfessionalMode;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
  }

  /**
   * Abstract, with no default, so every subclass decides how the manager feeds the views.
   */
  public abstract void setDataManager(DataManager mDataManager);

  public abstract void setToolbarState(MatchListToolbarBindingState mToolbarState);

  /**
   * Fragments usually pass false from onCreateView because the fragment manager attaches the view
   * itself.
   */
  public static FragmentMatchListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, no container layout params are applied to the inflated root.
   */
  public static FragmentMatchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own binding component; the overloads above delegate here
   * with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static FragmentMatchListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMatchListBinding>inflateInternal(inflater, R.layout.fragment_match_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMatchListBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root and false attach create the view detached, with no parent layout params.
    return ViewDataBinding.<FragmentMatchListBinding>inflateInternal(inflater, R.layout.fragment_match_list, null, false, component);
  }
}
