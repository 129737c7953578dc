/*
 * Defines the binding type for the column header row of the preferred-lineup list. It exposes
 * three text views, for name, number and position, and declares no bindable variable. Instances
 * are created only through the static inflate overloads. These resolve the default component and
 * inflate item_lineup_analysis_preferred_subtitle via inflateInternal.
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

public abstract class ItemLineupAnalysisPreferredSubtitleBinding extends ViewDataBinding {
  /**
   * Text is not written by this binding; whatever the layout itself gives it stays in place.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Also left as the layout sets it.
   */
  @NonNull
  public final TextView tvNumber;

  /**
   * Also left as the layout sets it.
   */
  @NonNull
  public final TextView tvPosition;

  /**
   * Views arrive in the constructor's parameter order (name, number, position), which differs from
   * their slot numbers in the layout.
   */
  public ItemLineupAnalysisPreferredSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvNumber, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPosition = tvPosition;
  }

  /**
   * Forwards with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemLineupAnalysisPreferredSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineupAnalysisPreferredSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineupAnalysisPreferredSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_subtitle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLineupAnalysisPreferredSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_subtitle, null, false, component);
  }
}
