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
 * dataManager and toolbarState.
 */
public abstract class FragmentMatchListBinding extends ViewDataBinding {
  public final ImageView imageStart;

  public final ImageView imageEnd;

  public final LinearLayout linearLayoutStart;

  public final LinearLayout linearLayoutEnd;

  public final ConstraintLayout constraintLayoutMain;

  public final ConstraintLayout constraintLayoutFilter;

  public final View viewDivider;

  public final ImageView imageSport;

  public final ImageView imageMarket;

  public final ImageView imageLeague;

  public final ConstraintLayout constraintLayoutToolbar;

  public final ImageView imageFilter;

  public final TextView textTitle;

  public final ImageView imageArrow;

  public final View viewHeader;

  public final RecyclerView recyclerViewLeague;

  public final PageRefreshLayout pageRefreshLayout;

  public final FilterQuickSideBarTipsView sideBarTips;

  public final FilterQuickSideBarView sideBarView;

  public final View viewSpacer;

  public final ImageView imageClose;

  public final StateLayout stateLayout;

  public final RecyclerView recyclerViewMatch;

  public final NestedScrollableHost nestedScrollableHost;

  public final LeagueTypeView leagueTypeView;

  public final MarketTypeView marketTypeView;

  public final SportTypeView sportTypeView;

  public final TextView textSport;

  public final TextView textLeague;

  public final TextView textMarket;

  public final View viewLine1;

  public final View viewLine2;

  public final View viewLine3;

  /**
   * These fields are changed through setDataManager and setToolbarState. The concrete subclass
   * decides which views read them and when they rebind.
   */
  @Bindable
  public DataManager dataManager;

  @Bindable
  public MatchListToolbarBindingState toolbarState;

  /**
   * Arguments are assigned purely by position. Many share a type (ImageView, TextView, View,
   * ConstraintLayout), so a caller that swaps two of them still compiles but wires the wrong view
   * to the field. Keep this order in step with the call in the concrete class.
   */
  public FragmentMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageStart, ImageView imageEnd, LinearLayout linearLayoutStart,
      LinearLayout linearLayoutEnd, ConstraintLayout constraintLayoutMain,
      ConstraintLayout constraintLayoutFilter, View viewDivider, ImageView imageSport,
      ImageView imageMarket, ImageView imageLeague, ConstraintLayout constraintLayoutToolbar,
      ImageView imageFilter, TextView textTitle, ImageView imageArrow, View viewHeader,
      RecyclerView recyclerViewLeague, PageRefreshLayout pageRefreshLayout,
      FilterQuickSideBarTipsView sideBarTips, FilterQuickSideBarView sideBarView, View viewSpacer,
      ImageView imageClose, StateLayout stateLayout, RecyclerView recyclerViewMatch,
      NestedScrollableHost nestedScrollableHost, LeagueTypeView leagueTypeView,
      MarketTypeView marketTypeView, SportTypeView sportTypeView, TextView textSport,
      TextView textLeague, TextView textMarket, View viewLine1, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.linearLayoutStart = linearLayoutStart;
    this.linearLayoutEnd = linearLayoutEnd;
    this.constraintLayoutMain = constraintLayoutMain;
    this.constraintLayoutFilter = constraintLayoutFilter;
    this.viewDivider = viewDivider;
    this.imageSport = imageSport;
    this.imageMarket = imageMarket;
    this.imageLeague = imageLeague;
    this.constraintLayoutToolbar = constraintLayoutToolbar;
    this.imageFilter = imageFilter;
    this.textTitle = textTitle;
    this.imageArrow = imageArrow;
    this.viewHeader = viewHeader;
    this.recyclerViewLeague = recyclerViewLeague;
    this.pageRefreshLayout = pageRefreshLayout;
    this.sideBarTips = sideBarTips;
    this.sideBarView = sideBarView;
    this.viewSpacer = viewSpacer;
    this.imageClose = imageClose;
    this.stateLayout = stateLayout;
    this.recyclerViewMatch = recyclerViewMatch;
    this.nestedScrollableHost = nestedScrollableHost;
    this.leagueTypeView = leagueTypeView;
    this.marketTypeView = marketTypeView;
    this.sportTypeView = sportTypeView;
    this.textSport = textSport;
    this.textLeague = textLeague;
    this.textMarket = textMarket;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  public abstract void setDataManager(DataManager dataManager);

  public abstract void setToolbarState(MatchListToolbarBindingState toolbarState);

  public static FragmentMatchListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMatchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component overloads inflate fragment_match_list through the library helper. The returned
    // instance is the concrete subclass chosen for that layout.
    return ViewDataBinding.<FragmentMatchListBinding>inflateInternal(inflater, R.layout.fragment_match_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMatchListBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root's layout_ attributes are ignored until the view is attached. Pass
    // the parent with attachToRoot false to keep them.
    return ViewDataBinding.<FragmentMatchListBinding>inflateInternal(inflater, R.layout.fragment_match_list, null, false, component);
  }
}
