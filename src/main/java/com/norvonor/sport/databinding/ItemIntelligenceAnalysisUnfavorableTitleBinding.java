/*
 * Defines the binding type for the unfavorable-title list item layout, which declares no bound
 * variables and exposes no child views. Callers get an instance only through the static inflate
 * overloads. The two non-deprecated overloads supply DataBindingUtil's default binding component
 * and delegate to the deprecated ones. Those pass the fixed layout resource to
 * ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemIntelligenceAnalysisUnfavorableTitleBinding extends ViewDataBinding {
  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers that need a custom component
    // must use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public ItemIntelligenceAnalysisUnfavorableTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot and the view is returned without a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_intelligence_analysis_unfavorable_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_intelligence_analysis_unfavorable_title, null, false, component);
  }
}
