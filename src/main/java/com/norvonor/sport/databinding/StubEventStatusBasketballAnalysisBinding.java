/*
 * Holds the views of the basketball analysis stub layout and its MatchAnalysisViewModel variable,
 * which together compare home and away teams stat by stat. The threePoint, shooting, freeThrow,
 * foul and remainingTimeouts stats each have a title text, a home text and an away text, and the
 * first three also have a CircleProgressBar. An instance comes from the inflate overloads, which
 * inflate the layout, or from bind, which wraps a view already inflated from it. A subclass
 * supplies the abstract setViewModel, and getViewModel returns the protected mViewModel it writes.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar;

/**
 * Holder for stub_event_status_basketball_analysis: the views the layout binds and the variables it reads.
 */
public abstract class StubEventStatusBasketballAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final TextView awayTeamNameText;

  @NonNull
  public final ConstraintLayout clAwayProgress;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final ConstraintLayout clCornerKick;

  @NonNull
  public final ConstraintLayout clYellowCards;

  @NonNull
  public final ConstraintLayout cpHome;

  @NonNull
  public final TextView foulAwayText;

  @NonNull
  public final TextView foulHomeText;

  @NonNull
  public final TextView foulTitleText;

  @NonNull
  public final TextView freeThrowAwayPercentText;

  @NonNull
  public final TextView freeThrowHomePercentText;

  /**
   * The three progress bars are the project's CircleProgressBar rather than a platform widget, so
   * what they can display is set by that class.
   */
  @NonNull
  public final CircleProgressBar freeThrowProgressBar;

  @NonNull
  public final TextView freeThrowTitleText;

  @NonNull
  public final Guideline guideVertical03;

  @NonNull
  public final Guideline guideVertical06;

  @NonNull
  public final TextView homeTeamNameText;

  /**
   * ivAwayTag and ivHomeTag are typed as plain View, so only View methods such as visibility or
   * background are reachable on them without a cast.
   */
  @NonNull
  public final View ivAwayTag;

  @NonNull
  public final ImageView ivCornerKick;

  @NonNull
  public final View ivHomeTag;

  @NonNull
  public final ImageView ivYellowCards;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView remainingTimeoutsAwayText;

  @NonNull
  public final TextView remainingTimeoutsHomeText;

  @NonNull
  public final TextView remainingTimeoutsTitleText;

  @NonNull
  public final TextView shootingAwayPercentText;

  @NonNull
  public final TextView shootingHomePercentText;

  @NonNull
  public final CircleProgressBar shootingProgressBar;

  @NonNull
  public final TextView shootingTitleText;

  @NonNull
  public final TextView threePointAwayPercentText;

  @NonNull
  public final TextView threePointHomePercentText;

  @NonNull
  public final CircleProgressBar threePointProgressBar;

  @NonNull
  public final TextView threePointTitleText;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  /**
   * The parameters are not in field order. Containers, guidelines, the tag views and llTop come
   * first, then the three progress bars, then 17 TextViews that are not grouped by stat, and the
   * two line views come last. Because so many of them are TextViews, passing them by position in
   * the wrong order would still compile and put numbers under the wrong titles.
   */
  protected StubEventStatusBasketballAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAwayProgress,
      ConstraintLayout clCards,
      ConstraintLayout clCornerKick,
      ConstraintLayout clYellowCards,
      ConstraintLayout cpHome,
      Guideline guideVertical03,
      Guideline guideVertical06,
      View ivAwayTag,
      ImageView ivCornerKick,
      View ivHomeTag,
      ImageView ivYellowCards,
      LinearLayout llTop,
      CircleProgressBar threePointProgressBar,
      CircleProgressBar shootingProgressBar,
      CircleProgressBar freeThrowProgressBar,
      TextView freeThrowAwayPercentText,
      TextView remainingTimeoutsAwayText,
      TextView shootingAwayPercentText,
      TextView awayTeamNameText,
      TextView freeThrowHomePercentText,
      TextView foulAwayText,
      TextView remainingTimeoutsTitleText,
      TextView remainingTimeoutsHomeText,
      TextView threePointHomePercentText,
      TextView shootingHomePercentText,
      TextView homeTeamNameText,
      TextView threePointAwayPercentText,
      TextView foulHomeText,
      TextView threePointTitleText,
      TextView shootingTitleText,
      TextView freeThrowTitleText,
      TextView foulTitleText,
      View vBottomLine,
      View vTopLine) {
    // The base class takes the binding component, the root view and the count of observed fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAwayProgress = clAwayProgress;
    this.clCards = clCards;
    this.clCornerKick = clCornerKick;
    this.clYellowCards = clYellowCards;
    this.cpHome = cpHome;
    this.guideVertical03 = guideVertical03;
    this.guideVertical06 = guideVertical06;
    this.ivAwayTag = ivAwayTag;
    this.ivCornerKick = ivCornerKick;
    this.ivHomeTag = ivHomeTag;
    this.ivYellowCards = ivYellowCards;
    this.llTop = llTop;
    this.threePointProgressBar = threePointProgressBar;
    this.shootingProgressBar = shootingProgressBar;
    this.freeThrowProgressBar = freeThrowProgressBar;
    this.freeThrowAwayPercentText = freeThrowAwayPercentText;
    this.remainingTimeoutsAwayText = remainingTimeoutsAwayText;
    this.shootingAwayPercentText = shootingAwayPercentText;
    this.awayTeamNameText = awayTeamNameText;
    this.freeThrowHomePercentText = freeThrowHomePercentText;
    this.foulAwayText = foulAwayText;
    this.remainingTimeoutsTitleText = remainingTimeoutsTitleText;
    this.remainingTimeoutsHomeText = remainingTimeoutsHomeText;
    this.threePointHomePercentText = threePointHomePercentText;
    this.shootingHomePercentText = shootingHomePercentText;
    this.homeTeamNameText = homeTeamNameText;
    this.threePointAwayPercentText = threePointAwayPercentText;
    this.foulHomeText = foulHomeText;
    this.threePointTitleText = threePointTitleText;
    this.shootingTitleText = shootingTitleText;
    this.freeThrowTitleText = freeThrowTitleText;
    this.foulTitleText = foulTitleText;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  /**
   * Returns null until setViewModel has run.
   */
  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params for the layout's root view, and with attachToRoot true the view is
   * also added to root.
   */
  @NonNull
  public static StubEventStatusBasketballAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubEventStatusBasketballAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (StubEventStatusBasketballAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_event_status_basketball_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static StubEventStatusBasketballAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubEventStatusBasketballAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the root view gets no parent layout params and stays
    // detached until the caller adds it.
    return (StubEventStatusBasketballAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_event_status_basketball_analysis, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from stub_event_status_basketball_analysis.
   */
  public static StubEventStatusBasketballAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubEventStatusBasketballAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // component is the DataBindingComponent that binding adapters receive while this layout's
    // expressions run.
    return (StubEventStatusBasketballAnalysisBinding)bind(component, view, R.layout.stub_event_status_basketball_analysis);
  }
}
