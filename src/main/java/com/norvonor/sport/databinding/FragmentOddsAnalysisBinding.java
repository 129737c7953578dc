/*
 * Declares the three views of the odds analysis layout, a root, an indicator and a view pager, and
 * inflates that layout into a binding. The layout has no variables, so the binding only gives
 * typed access to its views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentOddsAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The fields are final and set once here from views the subclass has resolved.
   */
  public FragmentOddsAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MagicIndicator indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentOddsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then the four-argument overload inflates fragment_odds_analysis.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOddsAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOddsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout mapping to this binding type; attaching follows attachToRoot.
    return (FragmentOddsAnalysisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_odds_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOddsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return (FragmentOddsAnalysisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_odds_analysis, null, false, component);
  }
}
