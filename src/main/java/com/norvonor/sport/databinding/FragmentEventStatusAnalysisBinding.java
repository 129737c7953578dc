/*
 * Declares the abstract binding for the event-status analysis layout. It exposes two constraint
 * layouts, a RecyclerView, a Lottie animation view and two ViewStubProxy wrappers as final fields,
 * and keeps slots for an event-status adapter and a match-analysis view model. The static inflate
 * methods build it from R.layout.fragment_event_status_analysis, and the setters are abstract, so
 * a concrete subclass decides how new values reach the views. The stub fields give access to parts
 * of the layout that exist only after their stubs are inflated.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisAdapter;

public abstract class FragmentEventStatusAnalysisBinding extends ViewDataBinding {

  /**
   * Container for the stub views.
   */
  @NonNull
  public final ConstraintLayout clViewStub;

  /**
   * Main content container, distinct from the stub container.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * ViewStubProxy wraps a ViewStub; its real view and binding are available only after the stub
   * has been inflated, so check isInflated before using them.
   */
  @NonNull
  public final ViewStubProxy topStub;

  /**
   * Same lazy rule as topStub: nothing inside it exists until inflation.
   */
  @NonNull
  public final ViewStubProxy bottomStub;

  /**
   * Status adapter for the list; null until setAdapter assigns one.
   */
  @Bindable
  public EventStatusAnalysisAdapter mAdapter;

  /**
   * Shared analysis view model; null until set.
   */
  @Bindable
  public MatchAnalysisViewModel mViewModel;

  /**
   * Takes the six views already located in the inflated tree, plus the observed-slot count for the
   * base class.
   */
  public FragmentEventStatusAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clViewStub, ConstraintLayout contentLayout,
      RecyclerView recyclerView, LottieAnimationView animationView, ViewStubProxy topStub,
      ViewStubProxy bottomStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewStub = clViewStub;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
    this.topStub = topStub;
    this.bottomStub = bottomStub;
  }

  public abstract void setAdapter(@Nullable EventStatusAnalysisAdapter adapter);

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @NonNull
  public static FragmentEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
    // parent only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_status_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_status_analysis, null, false, component);
  }
}
