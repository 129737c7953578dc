/*
 * Declares the view references and the bindable handicap for the layout
 * R.layout.item_match_detail_handicap_l1c2_only_odds, plus static factories that inflate or bind
 * it. A subclass passes in the located views through the constructor and writes mHandicap when a
 * new value arrives. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads. Those overloads do the actual work through
 * ViewDataBinding with this layout id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailHandicapL1c2OnlyOddsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This holds the last handicap given to the binding and may be null. executeBindings in the
   * implementation treats null as an empty title list.
   */
  @Bindable
  public Market.Handicap mHandicap;

  /**
   * The views arrive already located by the subclass and are stored as given, in the parameter
   * order the subclass casts them in.
   */
  public ItemMatchDetailHandicapL1c2OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView homeTeamLogo, ImageView awayTeamLogo,
      RoundRecyclerView list, ConstraintLayout oddsLayout, LinearLayout llLeftTitle,
      LinearLayout llRightTitle, TextView homeTitle, TextView awayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.homeTeamLogo = homeTeamLogo;
    this.awayTeamLogo = awayTeamLogo;
    this.list = list;
    this.oddsLayout = oddsLayout;
    this.llLeftTitle = llLeftTitle;
    this.llRightTitle = llRightTitle;
    this.homeTitle = homeTitle;
    this.awayTitle = awayTitle;
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final RoundRecyclerView list;

  @NonNull
  public final ConstraintLayout oddsLayout;

  @NonNull
  public final LinearLayout llLeftTitle;

  @NonNull
  public final LinearLayout llRightTitle;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final TextView awayTitle;

  /**
   * The layout id is fixed, so whether the new root joins root depends only on attachToRoot.
   */
  @NonNull
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, both of which call inflateInternal with
   * this file's layout id.
   */
  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchDetailHandicapL1c2OnlyOddsBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_only_odds, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c2OnlyOddsBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_only_odds, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, instead of inflating a new one.
   */
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMatchDetailHandicapL1c2OnlyOddsBinding)bind(component, view, R.layout.item_match_detail_handicap_l1c2_only_odds);
  }
}
