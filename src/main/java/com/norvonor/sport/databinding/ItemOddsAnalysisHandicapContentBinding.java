/*
 * Exposes the 20 views of the plain handicap content item of the odds analysis, along with the
 * Handicap value its layout reads. It has one ConstraintLayout, six FrameLayouts, two ImageViews,
 * two LottieAnimationViews and nine TextViews. A concrete binding supplies them to the constructor
 * in that type order and implements setHandicap. The static helpers inflate
 * item_odds_analysis_handicap_content or bind to an existing view of it, with the default or a
 * caller-given component.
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
 * Holder for item_odds_analysis_handicap_content: the views the layout binds and the variables it reads.
 */
public abstract class ItemOddsAnalysisHandicapContentBinding extends ViewDataBinding {
  /**
   * The two Lottie views are one per side for live odds. This item has no handicap animation,
   * unlike the EU item.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView awayLiveOddsAnimation;

  /**
   * The ImageViews are one per side for live odds, awayLiveOddsLayout and homeLiveOddsLayout.
   * Opening odds have no ImageView here.
   */
  @NonNull
  public final android.widget.ImageView awayLiveOddsLayout;

  @NonNull
  public final android.widget.TextView awayLiveOddsText;

  @NonNull
  public final android.widget.TextView awayOddsText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSource;

  @NonNull
  public final android.widget.TextView companyText;

  /**
   * The six FrameLayouts come in opening and live pairs for home, away and handicap. There are no
   * win-rate or restitution-rate frames in this item.
   */
  @NonNull
  public final android.widget.FrameLayout flAwayLiveOdds;

  @NonNull
  public final android.widget.FrameLayout flAwayOpeningOdds;

  @NonNull
  public final android.widget.FrameLayout flHandicapLiveOdds;

  @NonNull
  public final android.widget.FrameLayout flHandicapOpeningOdds;

  @NonNull
  public final android.widget.FrameLayout flHomeLiveOdds;

  @NonNull
  public final android.widget.FrameLayout flHomeOpeningOdds;

  /**
   * handicapText and liveHandicapText carry the handicap line. The odds texts instead put Live
   * after the side, as in homeLiveOddsText.
   */
  @NonNull
  public final android.widget.TextView handicapText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView homeLiveOddsAnimation;

  @NonNull
  public final android.widget.ImageView homeLiveOddsLayout;

  @NonNull
  public final android.widget.TextView homeLiveOddsText;

  @NonNull
  public final android.widget.TextView homeOddsText;

  @NonNull
  public final android.widget.TextView liveHandicapText;

  @NonNull
  public final android.widget.TextView tvLiveOdds;

  @NonNull
  public final android.widget.TextView tvOpeningOdds;

  /**
   * Same Handicap type as the EU item, so one value can drive either layout.
   */
  @Bindable
  protected com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap mHandicap;

  /**
   * Parameters are ordered by view type, not by field order. A concrete binding passes views by
   * position, so reordering same-typed parameters silently swaps views.
   */
  protected ItemOddsAnalysisHandicapContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clSource,
      android.widget.FrameLayout flAwayLiveOdds,
      android.widget.FrameLayout flAwayOpeningOdds,
      android.widget.FrameLayout flHandicapLiveOdds,
      android.widget.FrameLayout flHandicapOpeningOdds,
      android.widget.FrameLayout flHomeLiveOdds,
      android.widget.FrameLayout flHomeOpeningOdds,
      android.widget.ImageView awayLiveOddsLayout,
      android.widget.ImageView homeLiveOddsLayout,
      com.airbnb.lottie.LottieAnimationView awayLiveOddsAnimation,
      com.airbnb.lottie.LottieAnimationView homeLiveOddsAnimation,
      android.widget.TextView awayLiveOddsText,
      android.widget.TextView awayOddsText,
      android.widget.TextView liveHandicapText,
      android.widget.TextView handicapText,
      android.widget.TextView homeLiveOddsText,
      android.widget.TextView homeOddsText,
      android.widget.TextView tvLiveOdds,
      android.widget.TextView tvOpeningOdds,
      android.widget.TextView companyText) {
    // _localFieldCount sets how many observable slots the concrete binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSource = clSource;
    this.flAwayLiveOdds = flAwayLiveOdds;
    this.flAwayOpeningOdds = flAwayOpeningOdds;
    this.flHandicapLiveOdds = flHandicapLiveOdds;
    this.flHandicapOpeningOdds = flHandicapOpeningOdds;
    this.flHomeLiveOdds = flHomeLiveOdds;
    this.flHomeOpeningOdds = flHomeOpeningOdds;
    this.awayLiveOddsLayout = awayLiveOddsLayout;
    this.homeLiveOddsLayout = homeLiveOddsLayout;
    this.awayLiveOddsAnimation = awayLiveOddsAnimation;
    this.homeLiveOddsAnimation = homeLiveOddsAnimation;
    this.awayLiveOddsText = awayLiveOddsText;
    this.awayOddsText = awayOddsText;
    this.liveHandicapText = liveHandicapText;
    this.handicapText = handicapText;
    this.homeLiveOddsText = homeLiveOddsText;
    this.homeOddsText = homeOddsText;
    this.tvLiveOdds = tvLiveOdds;
    this.tvOpeningOdds = tvOpeningOdds;
    this.companyText = companyText;
  }

  /**
   * Abstract; the concrete binding stores the handicap and applies it to the twenty views.
   */
  public abstract void setHandicap(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap handicap);

  /**
   * Returns the Handicap as last stored; null until one is set.
   */
  @Nullable
  public com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap getHandicap() {
    return mHandicap;
  }

  @NonNull
  public static ItemOddsAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and calls the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_odds_analysis_handicap_content into the given parent and casts
    // the binding created for it.
    return (ItemOddsAnalysisHandicapContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_odds_analysis_handicap_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOddsAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container
    // itself.
    return (ItemOddsAnalysisHandicapContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_odds_analysis_handicap_content, null, false, component);
  }

  public static ItemOddsAnalysisHandicapContentBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOddsAnalysisHandicapContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind locates the views inside the given view rather than inflating.
    return (ItemOddsAnalysisHandicapContentBinding)bind(component, view, R.layout.item_odds_analysis_handicap_content);
  }
}
