/*
 * Abstract data-binding class for the item_match_data_analysis_no_more layout, offering static
 * inflate factories that all end in ViewDataBinding.inflateInternal with that layout id. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take an explicit component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

/**
 * Declares no view fields and no bindable variable; the concrete subclass holds the single bound
 * view.
 */
public abstract class ItemMatchDataAnalysisNoMoreBinding extends ViewDataBinding {
  public ItemMatchDataAnalysisNoMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemMatchDataAnalysisNoMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMatchDataAnalysisNoMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDataAnalysisNoMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_match_data_analysis_no_more, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemMatchDataAnalysisNoMoreBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemMatchDataAnalysisNoMoreBinding>inflateInternal(inflater, R.layout.item_match_data_analysis_no_more, null, false, component);
  }
}
