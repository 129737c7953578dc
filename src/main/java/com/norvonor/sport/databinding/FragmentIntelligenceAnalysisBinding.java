/*
 * Holds the intelligence analysis screen's root ConstraintLayout, its MagicIndicator and its
 * ViewPager2 as final fields, and offers static factories that inflate
 * fragment_intelligence_analysis. The two plain inflate overloads supply DataBindingUtil's default
 * component and delegate to the deprecated overloads. These in turn hand the layout id to
 * ViewDataBinding.inflateInternal, which returns the concrete binding.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentIntelligenceAnalysisBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final MagicIndicator indicator;

  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable slots the concrete binding uses; the view
   * arguments are stored as they are, and nothing is observed here.
   */
  public FragmentIntelligenceAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, MagicIndicator indicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  public static FragmentIntelligenceAnalysisBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIntelligenceAnalysisBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the inflated view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntelligenceAnalysisBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding typed as this class; attachToRoot decides whether the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentIntelligenceAnalysisBinding>inflateInternal(inflater, R.layout.fragment_intelligence_analysis, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentIntelligenceAnalysisBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentIntelligenceAnalysisBinding>inflateInternal(inflater, R.layout.fragment_intelligence_analysis, null, false, component);
  }
}
