/*
 * Declares the abstract binding for the handicap data-analysis layout. It holds the layout's
 * RecyclerView and Lottie animation view as final fields and keeps slots for the adapter and view
 * model handed to it. Static inflate methods build the binding from the layout resource. The
 * setters are abstract, so a concrete subclass decides how a new adapter or view model reaches the
 * views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapAdapter;

public abstract class FragmentDataAnalysisHandicapBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Adapter for the list; null until setAdapter assigns one.
   */
  @Bindable
  public DataAnalysisHandicapAdapter mAdapter;

  /**
   * View model supplying the list, loading state and toast; null until setViewModel assigns one.
   */
  @Bindable
  public MatchAnalysisViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the base class reserves; the two views arrive
   * already located in the inflated tree.
   */
  public FragmentDataAnalysisHandicapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.animationView = animationView;
  }

  public abstract void setAdapter(@Nullable DataAnalysisHandicapAdapter adapter);

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @NonNull
  public static FragmentDataAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_data_analysis_handicap and returns its binding;
    // with attachToRoot false the root parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_data_analysis_handicap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_data_analysis_handicap, null, false, component);
  }
}
