/*
 * Defines the binding type for one player row in the preferred-lineup list, with a logo, a name, a
 * shirt number and a position label. The row is filled from a bindable LineupAnalysis.Team.Lineup.
 * llPosition is exposed for direct access and has no bound data. Instances come from the static
 * inflate overloads, which resolve the default component and inflate
 * item_lineup_analysis_preferred_content through inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public abstract class ItemLineupAnalysisPreferredContentBinding extends ViewDataBinding {
  /**
   * Loaded from the lineup's logo URL, with a default team logo drawable as the placeholder.
   */
  @NonNull
  public final ImageView logoView;

  /**
   * Exposed only by id; no binding expression writes to it.
   */
  @NonNull
  public final LinearLayout llPosition;

  /**
   * Shows the lineup's name.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Shows the lineup's shirtNumber string.
   */
  @NonNull
  public final TextView numberText;

  /**
   * Shows the lineup's positionString.
   */
  @NonNull
  public final TextView positionText;

  /**
   * Set through setLineup so that the row rebinds; all four bound views read from this value.
   */
  @Bindable
  public LineupAnalysis.Team.Lineup mLineup;

  /**
   * The subclass passes views in the mapped slot order, so arguments here are matched by position,
   * not by id.
   */
  public ItemLineupAnalysisPreferredContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoView, LinearLayout llPosition, TextView nameText,
      TextView numberText, TextView positionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.llPosition = llPosition;
    this.nameText = nameText;
    this.numberText = numberText;
    this.positionText = positionText;
  }

  @NonNull
  public static ItemLineupAnalysisPreferredContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineupAnalysisPreferredContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineupAnalysisPreferredContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLineupAnalysisPreferredContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_content, null, false, component);
  }
}
