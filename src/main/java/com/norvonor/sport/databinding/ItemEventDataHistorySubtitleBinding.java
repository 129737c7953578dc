/*
 * Declares four id-only text views for the history-subtitle layout and provides the static inflate
 * entry points, which build the concrete binding through ViewDataBinding.inflateInternal. No
 * bindable variable is declared, so these views are reached by reference and are not filled from a
 * model by this type.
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

/**
 * Callers use this type to reach the date, league, results and scores labels directly.
 */
public abstract class ItemEventDataHistorySubtitleBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvLeague;
  @NonNull
  public final TextView tvResults;
  @NonNull
  public final TextView tvScores;

  /**
   * Parameter order fixes how an implementing class must pass its views, so adding or reordering
   * views also means changing that class.
   */
  public ItemEventDataHistorySubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDate, TextView tvLeague, TextView tvResults,
      TextView tvScores) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvLeague = tvLeague;
    this.tvResults = tvResults;
    this.tvScores = tvScores;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the root joins the given
   * parent.
   */
  @NonNull
  public static ItemEventDataHistorySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataHistorySubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflateWithoutGroup(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataHistorySubtitleBinding inflateWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // The cast relies on this layout resource being bound to this binding class.
    return (ItemEventDataHistorySubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_data_history_subtitle, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEventDataHistorySubtitleBinding inflateWithoutGroup(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent and a false attach flag give a detached view tree, which the caller must add
    // to a container.
    return (ItemEventDataHistorySubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_data_history_subtitle, null, false, _bindingComponent);
  }
}
