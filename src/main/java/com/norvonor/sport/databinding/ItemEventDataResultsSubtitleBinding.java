/*
 * Declares the team logo, the five text views and the recentTeamResults property of a team results
 * subtitle row, and inflates R.layout.item_event_data_results_subtitle. Each inflate overload
 * reaches ViewDataBinding.inflateInternal. It adds DataBindingUtil.getDefaultComponent() when no
 * component is given, and a null parent when none is given.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemEventDataResultsSubtitleBinding extends ViewDataBinding {
  /**
   * The subclass fills this view from the team info's logo URL.
   */
  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final TextView tvScores;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Null until the subclass setter stores a value; the subclass reads the team info from it.
   */
  @Bindable
  public DataAnalysis.Fundamentals.RecentTeamResults recentTeamResults;

  public ItemEventDataResultsSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTeamLogo, TextView tvDate, TextView tvLeague,
      TextView tvResults, TextView tvScores, TextView tvTeamName) {
    // The subclass passes 0 here because its onFieldChange handles no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeamLogo = ivTeamLogo;
    this.tvDate = tvDate;
    this.tvLeague = tvLeague;
    this.tvResults = tvResults;
    this.tvScores = tvScores;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static ItemEventDataResultsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataResultsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataResultsSubtitleBinding>inflateInternal(inflater, R.layout.item_event_data_results_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventDataResultsSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataResultsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<ItemEventDataResultsSubtitleBinding>inflateInternal(inflater, R.layout.item_event_data_results_subtitle, null, false, component);
  }
}
