/*
 * Holds the four TextViews of the over/under title row (source, home odds, handicap, away odds)
 * and inflates item_odds_analysis_over_under_title. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them reach inflateInternal, which returns the
 * concrete binding for that layout.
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

public abstract class ItemOddsAnalysisOverUnderTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAwayOdds;

  @NonNull
  public final TextView tvHandicap;

  @NonNull
  public final TextView tvHomeOdds;

  @NonNull
  public final TextView tvSource;

  /**
   * _localFieldCount sizes the base class's observable slots. The four views are stored as given,
   * in this parameter order.
   */
  public ItemOddsAnalysisOverUnderTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAwayOdds, TextView tvHandicap,
      TextView tvHomeOdds, TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAwayOdds = tvAwayOdds;
    this.tvHandicap = tvHandicap;
    this.tvHomeOdds = tvHomeOdds;
    this.tvSource = tvSource;
  }

  @NonNull
  public static ItemOddsAnalysisOverUnderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOddsAnalysisOverUnderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with attachToRoot false, so the returned view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These overloads take the component as a plain Object; the non-deprecated overloads pass the
   * default component into them.
   */
  @Deprecated
  @NonNull
  public static ItemOddsAnalysisOverUnderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisOverUnderTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_over_under_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOddsAnalysisOverUnderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisOverUnderTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_over_under_title, null, false, component);
  }
}
