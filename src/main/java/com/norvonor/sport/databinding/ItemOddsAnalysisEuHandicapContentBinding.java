/*
 * Exposes the 37 views of the EU handicap content item of the odds analysis as final fields, along
 * with the one Handicap value its layout reads. The views are one ConstraintLayout, twelve
 * FrameLayouts, six ImageViews, three LottieAnimationViews and fifteen TextViews. A concrete
 * binding passes them into the constructor in that type order and implements setHandicap. The
 * static helpers inflate item_odds_analysis_eu_handicap_content or bind to a view already inflated
 * from it, using the default or a caller-supplied component.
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
import com.norvonor.sport.R;

/**
 * Holder for item_odds_analysis_eu_handicap_content: the views the layout binds and the variables it reads.
 */
public abstract class ItemOddsAnalysisEuHandicapContentBinding extends ViewDataBinding {
  /**
   * Three Lottie views are exposed: away live odds, handicap and home live odds. They are the only
   * animated views in the item.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView awayLiveOddsAnimation;

  /**
   * There are six ImageViews: away live odds, away opening odds, away opening win rate, away win
   * rate, handicap live odds and handicap opening odds. Unlike the plain handicap item, there is
   * no homeLiveOddsLayout.
   */
  @NonNull
  public final android.widget.ImageView awayLiveOddsLayout;

  @NonNull
  public final android.widget.TextView awayLiveOddsText;

  @NonNull
  public final android.widget.TextView awayOddsText;

  @NonNull
  public final android.widget.ImageView awayOpeningOddsLayout;

  @NonNull
  public final android.widget.ImageView awayOpeningWinRateLayout;

  @NonNull
  public final android.widget.ImageView awayWinRateLayout;

  @NonNull
  public final android.widget.TextView awayWinRateText;

  /**
   * The only ConstraintLayout in the item. It is the first view the constructor receives.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSource;

  @NonNull
  public final android.widget.TextView companyText;

  /**
   * The twelve FrameLayouts are named by side (home, away, handicap) and by odds, win rate or
   * restitution rate. Two of them are restitution-rate frames with no side in the name.
   */
  @NonNull
  public final android.widget.FrameLayout flAwayLiveOdds;

  @NonNull
  public final android.widget.FrameLayout flAwayOpeningOdds;

  @NonNull
  public final android.widget.FrameLayout flAwayOpeningWinRate;

  @NonNull
  public final android.widget.FrameLayout flAwayWinRate;

  @NonNull
  public final android.widget.FrameLayout flHandicapLiveOdds;

  @NonNull
  public final android.widget.FrameLayout flHandicapOpeningOdds;

  @NonNull
  public final android.widget.FrameLayout flHomeLiveOdds;

  @NonNull
  public final android.widget.FrameLayout flHomeLiveWinRate;

  @NonNull
  public final android.widget.FrameLayout flHomeOpeningOdds;

  @NonNull
  public final android.widget.FrameLayout flHomeWinRate;

  @NonNull
  public final android.widget.FrameLayout flLiveRestitutionRate;

  @NonNull
  public final android.widget.FrameLayout flRestitutionRate;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView handicapAnimation;

  @NonNull
  public final android.widget.ImageView handicapLiveOddsLayout;

  @NonNull
  public final android.widget.ImageView handicapOpeningOddsLayout;

  /**
   * Live text views use two naming forms. The handicap, win-rate and restitution-rate ones start
   * with live (liveHandicapText), while the odds ones put Live after the side (homeLiveOddsText).
   * Search for both forms when changing one.
   */
  @NonNull
  public final android.widget.TextView handicapText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView homeLiveOddsAnimation;

  @NonNull
  public final android.widget.TextView homeLiveOddsText;

  @NonNull
  public final android.widget.TextView homeOddsText;

  @NonNull
  public final android.widget.TextView homeWinRateText;

  @NonNull
  public final android.widget.TextView liveAwayWinRateText;

  @NonNull
  public final android.widget.TextView liveHandicapText;

  @NonNull
  public final android.widget.TextView liveHomeWinRateText;

  @NonNull
  public final android.widget.TextView liveRestitutionRateText;

  @NonNull
  public final android.widget.TextView restitutionRateText;

  /**
   * tvLiveOdds and tvOpeningOdds are text views on their own, with no home or away in the name.
   */
  @NonNull
  public final android.widget.TextView tvLiveOdds;

  @NonNull
  public final android.widget.TextView tvOpeningOdds;

  /**
   * The same OddsAnalysis.Handicap type that the plain handicap item binds, so one Handicap value
   * can feed either layout.
   */
  @Bindable
  protected com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap mHandicap;

  /**
   * Parameters are grouped by view type, not by field order. A concrete binding passes views by
   * position, so inserting or reordering a parameter changes which view lands in which field, with
   * no compile error when both have the same type.
   */
  protected ItemOddsAnalysisEuHandicapContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clSource,
      android.widget.FrameLayout flAwayLiveOdds,
      android.widget.FrameLayout flAwayOpeningOdds,
      android.widget.FrameLayout flAwayOpeningWinRate,
      android.widget.FrameLayout flAwayWinRate,
      android.widget.FrameLayout flHandicapLiveOdds,
      android.widget.FrameLayout flHandicapOpeningOdds,
      android.widget.FrameLayout flHomeLiveOdds,
      android.widget.FrameLayout flHomeLiveWinRate,
      android.widget.FrameLayout flHomeOpeningOdds,
      android.widget.FrameLayout flHomeWinRate,
      android.widget.FrameLayout flLiveRestitutionRate,
      android.widget.FrameLayout flRestitutionRate,
      android.widget.ImageView awayLiveOddsLayout,
      android.widget.ImageView awayOpeningOddsLayout,
      android.widget.ImageView awayOpeningWinRateLayout,
      android.widget.ImageView awayWinRateLayout,
      android.widget.ImageView handicapLiveOddsLayout,
      android.widget.ImageView handicapOpeningOddsLayout,
      com.airbnb.lottie.LottieAnimationView awayLiveOddsAnimation,
      com.airbnb.lottie.LottieAnimationView handicapAnimation,
      com.airbnb.lottie.LottieAnimationView homeLiveOddsAnimation,
      android.widget.TextView awayLiveOddsText,
      android.widget.TextView liveAwayWinRateText,
      android.widget.TextView awayOddsText,
      android.widget.TextView awayWinRateText,
      android.widget.TextView liveHandicapText,
      android.widget.TextView handicapText,
      android.widget.TextView homeLiveOddsText,
      android.widget.TextView liveHomeWinRateText,
      android.widget.TextView homeOddsText,
      android.widget.TextView homeWinRateText,
      android.widget.TextView tvLiveOdds,
      android.widget.TextView liveRestitutionRateText,
      android.widget.TextView tvOpeningOdds,
      android.widget.TextView restitutionRateText,
      android.widget.TextView companyText) {
    // _localFieldCount tells the base class how many observable slots the concrete binding may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSource = clSource;
    this.flAwayLiveOdds = flAwayLiveOdds;
    this.flAwayOpeningOdds = flAwayOpeningOdds;
    this.flAwayOpeningWinRate = flAwayOpeningWinRate;
    this.flAwayWinRate = flAwayWinRate;
    this.flHandicapLiveOdds = flHandicapLiveOdds;
    this.flHandicapOpeningOdds = flHandicapOpeningOdds;
    this.flHomeLiveOdds = flHomeLiveOdds;
    this.flHomeLiveWinRate = flHomeLiveWinRate;
    this.flHomeOpeningOdds = flHomeOpeningOdds;
    this.flHomeWinRate = flHomeWinRate;
    this.flLiveRestitutionRate = flLiveRestitutionRate;
    this.flRestitutionRate = flRestitutionRate;
    this.awayLiveOddsLayout = awayLiveOddsLayout;
    this.awayOpeningOddsLayout = awayOpeningOddsLayout;
    this.awayOpeningWinRateLayout = awayOpeningWinRateLayout;
    this.awayWinRateLayout = awayWinRateLayout;
    this.handicapLiveOddsLayout = handicapLiveOddsLayout;
    this.handicapOpeningOddsLayout = handicapOpeningOddsLayout;
    this.awayLiveOddsAnimation = awayLiveOddsAnimation;
    this.handicapAnimation = handicapAnimation;
    this.homeLiveOddsAnimation = homeLiveOddsAnimation;
    this.awayLiveOddsText = awayLiveOddsText;
    this.liveAwayWinRateText = liveAwayWinRateText;
    this.awayOddsText = awayOddsText;
    this.awayWinRateText = awayWinRateText;
    this.liveHandicapText = liveHandicapText;
    this.handicapText = handicapText;
    this.homeLiveOddsText = homeLiveOddsText;
    this.liveHomeWinRateText = liveHomeWinRateText;
    this.homeOddsText = homeOddsText;
    this.homeWinRateText = homeWinRateText;
    this.tvLiveOdds = tvLiveOdds;
    this.liveRestitutionRateText = liveRestitutionRateText;
    this.tvOpeningOdds = tvOpeningOdds;
    this.restitutionRateText = restitutionRateText;
    this.companyText = companyText;
  }

  /**
   * Abstract; the concrete binding decides how the handicap reaches the 37 views.
   */
  public abstract void setHandicap(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap handicap);

  /**
   * Returns the Handicap as last stored, possibly null.
   */
  @Nullable
  public com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap getHandicap() {
    return mHandicap;
  }

  @NonNull
  public static ItemOddsAnalysisEuHandicapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisEuHandicapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_odds_analysis_eu_handicap_content and returns the binding made
    // for it, cast to this type.
    return (ItemOddsAnalysisEuHandicapContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_odds_analysis_eu_handicap_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOddsAnalysisEuHandicapContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisEuHandicapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned detached, so its layout parameters come from whatever container the
    // caller later adds it to.
    return (ItemOddsAnalysisEuHandicapContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_odds_analysis_eu_handicap_content, null, false, component);
  }

  public static ItemOddsAnalysisEuHandicapContentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOddsAnalysisEuHandicapContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the views inside the given view instead of inflating a new one.
    return (ItemOddsAnalysisEuHandicapContentBinding)bind(component, view, R.layout.item_odds_analysis_eu_handicap_content);
  }
}
