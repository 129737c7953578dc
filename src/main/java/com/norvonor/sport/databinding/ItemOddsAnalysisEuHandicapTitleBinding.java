/*
 * Holds the seven TextViews of the EU handicap title row and inflates its layout. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent(), and every overload ends
 * in inflateInternal with R.layout.item_odds_analysis_eu_handicap_title, which returns the
 * concrete binding for that layout. The views are supplied through the constructor by a subclass,
 * and this type binds no data itself.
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

public abstract class ItemOddsAnalysisEuHandicapTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAwayWin;

  @NonNull
  public final TextView tvAwayWinRate;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvHomeWin;

  @NonNull
  public final TextView tvHomeWinRate;

  @NonNull
  public final TextView tvRestitutionRate;

  @NonNull
  public final TextView tvSource;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable slots. Each TextView argument
   * is stored as given, so a subclass must pass them in exactly this order.
   */
  public ItemOddsAnalysisEuHandicapTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAwayWin, TextView tvAwayWinRate, TextView tvDraw,
      TextView tvHomeWin, TextView tvHomeWinRate, TextView tvRestitutionRate, TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAwayWin = tvAwayWin;
    this.tvAwayWinRate = tvAwayWinRate;
    this.tvDraw = tvDraw;
    this.tvHomeWin = tvHomeWin;
    this.tvHomeWinRate = tvHomeWinRate;
    this.tvRestitutionRate = tvRestitutionRate;
    this.tvSource = tvSource;
  }

  @NonNull
  public static ItemOddsAnalysisEuHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOddsAnalysisEuHandicapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the component overload that inflates with no parent and attachToRoot false, so the
    // view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These overloads take the component as a plain Object; the non-deprecated ones above reach them
   * by passing the default component.
   */
  @Deprecated
  @NonNull
  public static ItemOddsAnalysisEuHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisEuHandicapTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_eu_handicap_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOddsAnalysisEuHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisEuHandicapTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_eu_handicap_title, null, false, component);
  }
}
