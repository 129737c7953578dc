/*
 * Declares the views and the four bindable variables of the fragment_lineup_analysis_teams layout:
 * two lineup adapters, a team selector string and a MatchAnalysisViewModel. The concrete subclass
 * implements the setters, which store each value in its m-prefixed field and schedule a rebind.
 * The two RecyclerViews are then filled from the view model's lineup data for whichever team the
 * string selects. The inflate overloads resolve the default component when none is given and cast
 * the result of inflateInternal for R.layout.fragment_lineup_analysis_teams.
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
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.PreferredLineupAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.SubstitutesLineupAdapter;

public abstract class FragmentLineupAnalysisTeamsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpaceView;

  @NonNull
  public final ConstraintLayout clViewStub;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView preferredLineupList;

  @NonNull
  public final RecyclerView substitutesLineupList;

  /**
   * Both stubs are wrapped in ViewStubProxy so the binding keeps a handle before and after the
   * stub inflates; the concrete class runs their inner bindings during its own executeBindings.
   */
  @NonNull
  public final ViewStubProxy viewStubBasketball;

  @NonNull
  public final ViewStubProxy viewStubSoccer;

  @Bindable
  public SubstitutesLineupAdapter mSubstitutesLineupAdapter;

  /**
   * In the concrete binding, only the exact string "home" selects the home team's lineups; any
   * other value, including null, selects the away team.
   */
  @Bindable
  public String mWhichTeam;

  @Bindable
  public PreferredLineupAdapter mPreferredLineupAdapter;

  @Bindable
  public MatchAnalysisViewModel mViewModel;

  public FragmentLineupAnalysisTeamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSpaceView, ConstraintLayout clViewStub,
      LottieAnimationView lottieAnimationView, RecyclerView preferredLineupList,
      RecyclerView substitutesLineupList, ViewStubProxy viewStubBasketball,
      ViewStubProxy viewStubSoccer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpaceView = bottomSpaceView;
    this.clViewStub = clViewStub;
    this.lottieAnimationView = lottieAnimationView;
    this.preferredLineupList = preferredLineupList;
    this.substitutesLineupList = substitutesLineupList;
    this.viewStubBasketball = viewStubBasketball;
    this.viewStubSoccer = viewStubSoccer;
  }

  public abstract void setSubstitutesLineupAdapter(
      @Nullable SubstitutesLineupAdapter substitutesLineupAdapter);

  /**
   * Setting this triggers a rebind of both lineup lists, because the selected team decides which
   * lists are submitted.
   */
  public abstract void setWhichTeam(@Nullable String whichTeam);

  public abstract void setPreferredLineupAdapter(
      @Nullable PreferredLineupAdapter preferredLineupAdapter);

  /**
   * The view model supplies the toast LiveData, the loading state and the ui model that holds the
   * lineup analysis.
   */
  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @NonNull
  public static FragmentLineupAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLineupAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLineupAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLineupAnalysisTeamsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lineup_analysis_teams, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLineupAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLineupAnalysisTeamsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lineup_analysis_teams, null, false, component);
  }
}
