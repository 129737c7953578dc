/*
 * Declares the seven views and the recentTeamResults property of a recent-results row, and
 * inflates R.layout.item_event_data_results_content. The inflate overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(), and those without a parent inflate the row
 * detached. Field values come only from the constructor, which the subclass calls with views taken
 * from the inflated tree.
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

public abstract class ItemEventDataResultsContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llScores;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScores;

  /**
   * Null until the subclass setter assigns it; the subclass reads it when it rebinds.
   */
  @Bindable
  public DataAnalysis.Fundamentals.RecentTeamResults recentTeamResults;

  public ItemEventDataResultsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llScores, TextView tvAwayTeamName, TextView tvDate,
      TextView tvHomeTeamName, TextView tvLeague, TextView tvResult, TextView tvScores) {
    // The subclass passes 0 for _localFieldCount because its onFieldChange handles no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llScores = llScores;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvDate = tvDate;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvLeague = tvLeague;
    this.tvResult = tvResult;
    this.tvScores = tvScores;
  }

  @NonNull
  public static ItemEventDataResultsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataResultsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies the layout params, and attachToRoot true also adds the row to that
    // parent.
    return ViewDataBinding.<ItemEventDataResultsContentBinding>inflateInternal(inflater, R.layout.item_event_data_results_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventDataResultsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataResultsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the row gets no parent and no parent layout params.
    return ViewDataBinding.<ItemEventDataResultsContentBinding>inflateInternal(inflater, R.layout.item_event_data_results_content, null, false, component);
  }
}
