/*
 * Declares the view references and the bindable schedule for the future-schedule subtitle layout,
 * and provides the static inflate entry points. The layout is inflated through
 * ViewDataBinding.inflateInternal, which builds the concrete binding registered for that layout.
 * Code that fills the views lives in the implementing subclass.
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

/**
 * Callers hold this abstract type; the views come from the layout and the schedule is set through
 * the subclass setter.
 */
public abstract class ItemEventDataFutureScheduleSubtitleBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView logoView;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvLeague;
  @NonNull
  public final TextView tvResults;
  @NonNull
  public final TextView tvScores;
  @NonNull
  public final TextView teamNameView;
  // variables
  @Bindable
  public DataAnalysis.Fundamentals.FutureSchedule futureSchedule;

  /**
   * The subclass passes views in this exact parameter order, so adding or reordering parameters
   * also means changing its casts.
   */
  public ItemEventDataFutureScheduleSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoView, TextView tvDate, TextView tvLeague,
      TextView tvResults, TextView tvScores, TextView teamNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.tvDate = tvDate;
    this.tvLeague = tvLeague;
    this.tvResults = tvResults;
    this.tvScores = tvScores;
    this.teamNameView = teamNameView;
  }

  /**
   * Inflates with the app's default DataBindingComponent; attachToRoot decides whether the root
   * view is added to the given parent.
   */
  @NonNull
  public static ItemEventDataFutureScheduleSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataFutureScheduleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutGroup(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataFutureScheduleSubtitleBinding inflateWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // The cast holds only as long as this layout resource is bound to this class.
    return (ItemEventDataFutureScheduleSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_data_future_schedule_subtitle, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEventDataFutureScheduleSubtitleBinding inflateWithoutGroup(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false yields a detached view tree for the caller to place
    // later.
    return (ItemEventDataFutureScheduleSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_data_future_schedule_subtitle, null, false, _bindingComponent);
  }
}
