/*
 * Declares the view references and the bindable HistoricalBattles record for the history-content
 * row. It also provides static inflate entry points that build the concrete binding for that
 * layout through ViewDataBinding.inflateInternal. Filling the views is left to the implementing
 * subclass.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

/**
 * Callers work with this abstract type; the views are supplied by the subclass from its bindings
 * array.
 */
public abstract class ItemEventDataHistoryContentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView awayTeamNameView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final TextView homeTeamNameView;
  @NonNull
  public final LinearLayout llScores;
  /**
   * Receives the short league name in the implementing subclass.
   */
  @NonNull
  public final TextView leagueView;
  /**
   * In the implementing subclass this view only gets a text colour, never text.
   */
  @NonNull
  public final TextView awayTeamScoreView;
  /**
   * Receives the combined home-away score text in the implementing subclass.
   */
  @NonNull
  public final TextView scoreView;
  // variables
  @Bindable
  public DataAnalysis.Fundamentals.HistoricalBattles historicalBattles;

  /**
   * The parameter order differs from the field order, with llScores first. The subclass passes
   * views by slot, so reordering these parameters breaks its casts.
   */
  public ItemEventDataHistoryContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llScores, TextView awayTeamNameView, TextView dateView,
      TextView homeTeamNameView, TextView leagueView, TextView awayTeamScoreView,
      TextView scoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamNameView = awayTeamNameView;
    this.dateView = dateView;
    this.homeTeamNameView = homeTeamNameView;
    this.llScores = llScores;
    this.leagueView = leagueView;
    this.awayTeamScoreView = awayTeamScoreView;
    this.scoreView = scoreView;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot controls whether the root is added to the
   * given parent.
   */
  @NonNull
  public static ItemEventDataHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflateWithoutGroup(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataHistoryContentBinding inflateWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // The cast depends on this layout resource being bound to this binding class.
    return (ItemEventDataHistoryContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_data_history_content, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEventDataHistoryContentBinding inflateWithoutGroup(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Null parent and a false attach flag: the caller places the returned root itself.
    return (ItemEventDataHistoryContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_data_history_content, null, false, _bindingComponent);
  }
}
