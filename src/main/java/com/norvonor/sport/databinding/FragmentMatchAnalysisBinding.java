/*
 * Its constructor stores views that a concrete subclass has resolved. The inflate overloads route
 * to ViewDataBinding.inflateInternal with R.layout.fragment_match_analysis, supplying
 * DataBindingUtil's default component when the caller gives none and casting the returned binding
 * to this type.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_match_analysis, holding the indicator, the pager, the separator
 * and flIndicator. No variables are declared, so these view references are all it provides.
 */
public abstract class FragmentMatchAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final View topLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each field is assigned exactly once here, so the references stay fixed for the binding's life
   * and point at the views of this inflated instance.
   */
  public FragmentMatchAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout flIndicator, MagicIndicator indicator,
      View topLine, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.flIndicator = flIndicator;
    this.indicator = indicator;
    this.topLine = topLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as an Object; the cast relies on inflateInternal
    // returning the binding registered for this layout.
    return (FragmentMatchAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view that the caller must add
    // to a container.
    return (FragmentMatchAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_analysis, null, false, component);
  }
}
