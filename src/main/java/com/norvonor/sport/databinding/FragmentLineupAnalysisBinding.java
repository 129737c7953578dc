/*
 * Exposes the three views of the fragment_lineup_analysis layout (the root ConstraintLayout, a
 * MagicIndicator and a ViewPager2) as final fields, and offers static inflate helpers that build
 * the concrete binding for that layout. The shorter inflate overloads fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with R.layout.fragment_lineup_analysis and cast the result to
 * this type.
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

public abstract class FragmentLineupAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views that the subclass has already looked up; each field is assigned once here and
   * never reassigned.
   */
  public FragmentLineupAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MagicIndicator indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLineupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLineupAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLineupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLineupAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lineup_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLineupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (FragmentLineupAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lineup_analysis, null, false, component);
  }
}
