/*
 * Declares the views and the historicalBattles property of the history title row, and inflates
 * that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_event_data_history_title. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and those without a parent pass a null root with
 * attachToRoot false. The constructor only stores the views it receives, so the subclass decides
 * which inflated view fills each field.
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

public abstract class ItemEventDataHistoryTitleBinding extends ViewDataBinding {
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
   * Null until a subclass setter assigns it.
   */
  @Bindable
  public DataAnalysis.Fundamentals.HistoricalBattles historicalBattles;

  public ItemEventDataHistoryTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionFilterByHomeAway, FrameLayout actionFilterByLeague,
      TextView actionLast10Matches, TextView actionLast15Matches, TextView actionLast5Matches,
      View vTag) {
    // The subclass passes 0 for _localFieldCount because its onFieldChange handles no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFilterByHomeAway = actionFilterByHomeAway;
    this.actionFilterByLeague = actionFilterByLeague;
    this.actionLast10Matches = actionLast10Matches;
    this.actionLast15Matches = actionLast15Matches;
    this.actionLast5Matches = actionLast5Matches;
    this.vTag = vTag;
  }

  @NonNull
  public static ItemEventDataHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater honours attachToRoot only when root is non-null, since it needs a parent to
    // attach to.
    return ViewDataBinding.<ItemEventDataHistoryTitleBinding>inflateInternal(inflater, R.layout.item_event_data_history_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventDataHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataHistoryTitleBinding>inflateInternal(inflater, R.layout.item_event_data_history_title, null, false, component);
  }
}
