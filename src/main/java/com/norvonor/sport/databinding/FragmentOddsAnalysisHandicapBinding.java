/*
 * Declares the handicap odds analysis layout's recycler view and loading animation plus three
 * bindable variables: a view model, a list adapter and a text string. The concrete binding
 * implements the three setters, and the inflate helpers create the binding from
 * fragment_odds_analysis_handicap with or without a parent.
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
import com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter;

public abstract class FragmentOddsAnalysisHandicapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * The three bindable fields stay null until their setters are called.
   */
  @Bindable
  public MatchAnalysisViewModel mViewModel;

  @Bindable
  public OddsAnalysisAdapter mAdapter;

  @Bindable
  public String mText;

  /**
   * Both views are final and set once here; none of the variables are set by the constructor.
   */
  public FragmentOddsAnalysisHandicapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LottieAnimationView loadingAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.loadingAnimation = loadingAnimation;
  }

  /**
   * Each of the three setters is implemented by the concrete binding class.
   */
  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  public abstract void setAdapter(@Nullable OddsAnalysisAdapter adapter);

  public abstract void setText(@Nullable String text);

  @NonNull
  public static FragmentOddsAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the overload that uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOddsAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOddsAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_odds_analysis_handicap under root, attaching only when
    // attachToRoot is true, and the cast relies on that layout producing this binding type.
    return (FragmentOddsAnalysisHandicapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_odds_analysis_handicap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOddsAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return (FragmentOddsAnalysisHandicapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_odds_analysis_handicap, null, false, component);
  }
}
