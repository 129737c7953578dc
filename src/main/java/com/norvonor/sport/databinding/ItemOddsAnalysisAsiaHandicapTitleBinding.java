/*
 * Declares the four text views of the Asian handicap odds header row, with no bindable variables,
 * plus static inflate overloads. The short overloads pass DataBindingUtil's default component to
 * the overloads that take a component. Those call inflateInternal with the
 * item_odds_analysis_asia_handicap_title layout.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemOddsAnalysisAsiaHandicapTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAwayOdds;

  @NonNull
  public final TextView tvHandicap;

  @NonNull
  public final TextView tvHomeOdds;

  @NonNull
  public final TextView tvSource;

  /**
   * Views are passed in the order away odds, handicap, home odds, source, and a subclass must keep
   * that order when it casts its slots.
   */
  public ItemOddsAnalysisAsiaHandicapTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView tvAwayOdds, @NonNull TextView tvHandicap,
      @NonNull TextView tvHomeOdds, @NonNull TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAwayOdds = tvAwayOdds;
    this.tvHandicap = tvHandicap;
    this.tvHomeOdds = tvHomeOdds;
    this.tvSource = tvSource;
  }

  @NonNull
  public static ItemOddsAnalysisAsiaHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root can still supply layout parameters for the inflated view
    // without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOddsAnalysisAsiaHandicapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOddsAnalysisAsiaHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisAsiaHandicapTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_asia_handicap_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOddsAnalysisAsiaHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ItemOddsAnalysisAsiaHandicapTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_asia_handicap_title, null, false, component);
  }
}
