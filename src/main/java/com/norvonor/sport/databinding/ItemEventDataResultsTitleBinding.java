/*
 * Declares the filter views, the last-matches views and the recentTeamResults property of the team
 * results title row, and inflates R.layout.item_event_data_results_title. The view fields match
 * those of ItemEventDataHistoryTitleBinding; only the type of the bindable property differs. Every
 * inflate overload ends in ViewDataBinding.inflateInternal. It adds
 * DataBindingUtil.getDefaultComponent() when no component is given, and a null parent with
 * attachToRoot false when no parent is given.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemEventDataResultsTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionFilterByHomeAway;

  @NonNull
  public final FrameLayout actionFilterByLeague;

  @NonNull
  public final TextView actionLast10Matches;

  @NonNull
  public final TextView actionLast15Matches;

  @NonNull
  public final TextView actionLast5Matches;

  @NonNull
  public final View vTag;

  /**
   * Null until a subclass stores a value.
   */
  @Bindable
  public DataAnalysis.Fundamentals.RecentTeamResults recentTeamResults;

  public ItemEventDataResultsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionFilterByHomeAway, FrameLayout actionFilterByLeague, TextView actionLast10Matches,
      TextView actionLast15Matches, TextView actionLast5Matches, View vTag) {
    // Stores each passed view unchanged; the subclass that calls this constructor decides which
    // inflated view fills which field.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFilterByHomeAway = actionFilterByHomeAway;
    this.actionFilterByLeague = actionFilterByLeague;
    this.actionLast10Matches = actionLast10Matches;
    this.actionLast15Matches = actionLast15Matches;
    this.actionLast5Matches = actionLast5Matches;
    this.vTag = vTag;
  }

  @NonNull
  public static ItemEventDataResultsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataResultsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params, and attachToRoot true also adds the row to it.
    return ViewDataBinding.<ItemEventDataResultsTitleBinding>inflateInternal(inflater, R.layout.item_event_data_results_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventDataResultsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataResultsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<ItemEventDataResultsTitleBinding>inflateInternal(inflater, R.layout.item_event_data_results_title, null, false, component);
  }
}
