/*
 * Defines the binding type for the preferred-lineup title row, which holds a bindable
 * LineupAnalysis.Team.Lineup and exposes no child views. The lineup's preferredFormation is
 * rendered into the row's text. Instances are created through the static inflate overloads. The
 * non-deprecated overloads add the default component and forward to inflateInternal with
 * item_lineup_analysis_preferred_title.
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public abstract class ItemLineupAnalysisPreferredTitleBinding extends ViewDataBinding {
  /**
   * Assign it through setLineup; only preferredFormation is read from it.
   */
  @Bindable
  public LineupAnalysis.Team.Lineup mLineup;

  public ItemLineupAnalysisPreferredTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLineupAnalysisPreferredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineupAnalysisPreferredTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineupAnalysisPreferredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLineupAnalysisPreferredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_title, null, false, component);
  }
}
