/*
 * Declares the single tagged view and the bindable schedule for the future-schedule title layout.
 * It also provides the static inflate entry points, which build the concrete binding through
 * ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

/**
 * Callers use this type; the implementing subclass supplies the view from its bindings array.
 */
public abstract class ItemEventDataFutureScheduleTitleBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View vTag;
  // variables
  @Bindable
  public DataAnalysis.Fundamentals.FutureSchedule futureSchedule;

  /**
   * The subclass passes the view found in slot 1 of its bindings array as vTag.
   */
  public ItemEventDataFutureScheduleTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View vTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTag = vTag;
  }

  /**
   * Uses the default DataBindingComponent and, when attachToRoot is true, adds the new root to the
   * given parent.
   */
  @NonNull
  public static ItemEventDataFutureScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataFutureScheduleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflateWithoutGroup(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataFutureScheduleTitleBinding inflateWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // The cast relies on this layout resource being bound to this class.
    return (ItemEventDataFutureScheduleTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_data_future_schedule_title, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEventDataFutureScheduleTitleBinding inflateWithoutGroup(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent and false attach flag give a detached tree, which the caller must add to a
    // container.
    return (ItemEventDataFutureScheduleTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_data_future_schedule_title, null, false, _bindingComponent);
  }
}
