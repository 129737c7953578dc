/*
 * Holds the views of the soccer analysis stub layout and its MatchAnalysisViewModel variable for a
 * home-versus-away stat comparison. The possession rate, dangerous offense, corner kick, red card
 * and yellow card rows each have title, home and away texts. The first two rows each add a
 * CircleProgressBar, and the last three each add their own ConstraintLayout and ImageView. Inflate
 * builds the view tree from the layout and bind wraps an existing one, and the no-component
 * overloads pass DataBindingUtil's default component. A subclass supplies setViewModel, and
 * getViewModel reads the mViewModel it stores.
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
 * Holder for stub_event_status_soccer_analysis: the views the layout binds and the variables it reads.
 */
public abstract class StubEventStatusSoccerAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAwayProgress;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final ConstraintLayout clCornerKick;

  /**
   * clCornerKick, clRedCards and clYellowCards are separate containers, so each of those rows can
   * be shown, hidden or laid out on its own.
   */
  @NonNull
  public final ConstraintLayout clRedCards;

  @NonNull
  public final ConstraintLayout clYellowCards;

  @NonNull
  public final Guideline guideVertical05;

  /**
   * The two tag views are plain View, so any image or colour on them has to be set through View
   * methods such as setBackground.
   */
  @NonNull
  public final View ivAwayTag;

  @NonNull
  public final ImageView ivCornerKick;

  @NonNull
  public final View ivHomeTag;

  @NonNull
  public final ImageView ivRedCards;

  @NonNull
  public final ImageView ivYellowCards;

  @NonNull
  public final LinearLayout llTop;

  /**
   * pbDangerousOffense and pbPossessionRate are the project's CircleProgressBar, and what they
   * render depends on that class.
   */
  @NonNull
  public final CircleProgressBar pbDangerousOffense;

  @NonNull
  public final CircleProgressBar pbPossessionRate;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvCornerKickAway;

  @NonNull
  public final TextView tvCornerKickHome;

  @NonNull
  public final TextView tvCornerKickTitle;

  @NonNull
  public final TextView tvDangerousOffenseAway;

  @NonNull
  public final TextView tvDangerousOffenseHome;

  @NonNull
  public final TextView tvDangerousOffenseTitle;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvPossessionRateAway;

  @NonNull
  public final TextView tvPossessionRateHome;

  @NonNull
  public final TextView tvPossessionRateTitle;

  @NonNull
  public final TextView tvRedCardsAway;

  @NonNull
  public final TextView tvRedCardsHome;

  @NonNull
  public final TextView tvRedCardsTitle;

  @NonNull
  public final TextView tvYellowCardsAway;

  @NonNull
  public final TextView tvYellowCardsHome;

  @NonNull
  public final TextView tvYellowCardsTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  /**
   * The order here differs from the field declarations. Containers, the guideline and images come
   * first, then the two progress bars, then 17 TextViews not grouped by row, then the two lines. A
   * caller passing views by position has to follow exactly this order, because mixing up two
   * TextViews would compile and show a stat in the wrong cell.
   */
  protected StubEventStatusSoccerAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAwayProgress,
      ConstraintLayout clCards,
      ConstraintLayout clCornerKick,
      ConstraintLayout clRedCards,
      ConstraintLayout clYellowCards,
      Guideline guideVertical05,
      View ivAwayTag,
      ImageView ivCornerKick,
      View ivHomeTag,
      ImageView ivRedCards,
      ImageView ivYellowCards,
      LinearLayout llTop,
      CircleProgressBar pbDangerousOffense,
      CircleProgressBar pbPossessionRate,
      TextView tvPossessionRateAway,
      TextView tvCornerKickAway,
      TextView tvAwayTeamName,
      TextView tvRedCardsAway,
      TextView tvPossessionRateHome,
      TextView tvYellowCardsAway,
      TextView tvCornerKickTitle,
      TextView tvCornerKickHome,
      TextView tvDangerousOffenseHome,
      TextView tvHomeTeamName,
      TextView tvRedCardsHome,
      TextView tvDangerousOffenseAway,
      TextView tvYellowCardsHome,
      TextView tvDangerousOffenseTitle,
      TextView tvRedCardsTitle,
      TextView tvPossessionRateTitle,
      TextView tvYellowCardsTitle,
      View vBottomLine,
      View vTopLine) {
    // The count of observed fields goes to ViewDataBinding along with the component and root,
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAwayProgress = clAwayProgress;
    this.clCards = clCards;
    this.clCornerKick = clCornerKick;
    this.clRedCards = clRedCards;
    this.clYellowCards = clYellowCards;
    this.guideVertical05 = guideVertical05;
    this.ivAwayTag = ivAwayTag;
    this.ivCornerKick = ivCornerKick;
    this.ivHomeTag = ivHomeTag;
    this.ivRedCards = ivRedCards;
    this.ivYellowCards = ivYellowCards;
    this.llTop = llTop;
    this.pbDangerousOffense = pbDangerousOffense;
    this.pbPossessionRate = pbPossessionRate;
    this.tvPossessionRateAway = tvPossessionRateAway;
    this.tvCornerKickAway = tvCornerKickAway;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvRedCardsAway = tvRedCardsAway;
    this.tvPossessionRateHome = tvPossessionRateHome;
    this.tvYellowCardsAway = tvYellowCardsAway;
    this.tvCornerKickTitle = tvCornerKickTitle;
    this.tvCornerKickHome = tvCornerKickHome;
    this.tvDangerousOffenseHome = tvDangerousOffenseHome;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvRedCardsHome = tvRedCardsHome;
    this.tvDangerousOffenseAway = tvDangerousOffenseAway;
    this.tvYellowCardsHome = tvYellowCardsHome;
    this.tvDangerousOffenseTitle = tvDangerousOffenseTitle;
    this.tvRedCardsTitle = tvRedCardsTitle;
    this.tvPossessionRateTitle = tvPossessionRateTitle;
    this.tvYellowCardsTitle = tvYellowCardsTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  /**
   * Null until a view model has been set.
   */
  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root is used for the root view's layout params, and attachToRoot decides whether the view is
   * also added to it.
   */
  @NonNull
  public static StubEventStatusSoccerAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubEventStatusSoccerAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (StubEventStatusSoccerAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_event_status_soccer_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static StubEventStatusSoccerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubEventStatusSoccerAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root and no attaching, the caller places the returned root view itself.
    return (StubEventStatusSoccerAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_event_status_soccer_analysis, null, false, component);
  }

  /**
   * Works only on the root of a tree inflated from stub_event_status_soccer_analysis.
   */
  public static StubEventStatusSoccerAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubEventStatusSoccerAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The given component, not the default one, is what binding adapters get during binding.
    return (StubEventStatusSoccerAnalysisBinding)bind(component, view, R.layout.stub_event_status_soccer_analysis);
  }
}
