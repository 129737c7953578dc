/*
 * Gives typed access to the views of the item_data_analysis_handicap_content layout and to the one
 * value it binds, a DataAnalysis.Handicap. The text fields come in sets of three per figure (home,
 * away and one without either prefix) for counts, wins, draws, losses, win rate, over, under and
 * their rates. They are held in two ConstraintLayout containers with plain View dividers and a row
 * of title labels. A concrete subclass implements setHandicap and passes every view through the
 * constructor. The static inflate and bind factories resolve to this layout resource and cast the
 * result to this type.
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
 * Holder for item_data_analysis_handicap_content: the views the layout binds and the variables it reads.
 */
public abstract class ItemDataAnalysisHandicapContentBinding extends ViewDataBinding {
  /**
   * The awayTeam fields pair up with the homeTeam fields and a third unprefixed field for each
   * figure. The constructor takes each set of three in its own order, so check that order before
   * adding or moving a set.
   */
  @NonNull
  public final android.widget.TextView awayTeamCountText;

  @NonNull
  public final android.widget.TextView awayTeamDrawsText;

  @NonNull
  public final android.widget.TextView awayTeamLossesText;

  @NonNull
  public final android.widget.TextView awayTeamOverRateText;

  @NonNull
  public final android.widget.TextView awayTeamOverText;

  @NonNull
  public final android.widget.TextView awayTeamUnderRateText;

  @NonNull
  public final android.widget.TextView awayTeamUnderText;

  @NonNull
  public final android.widget.TextView awayTeamWinRateText;

  @NonNull
  public final android.widget.TextView awayTeamWinsText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLeft;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRight;

  @NonNull
  public final android.widget.TextView dataWinAndLoseIn10L;

  @NonNull
  public final android.widget.TextView dataWinAndLoseIn10R;

  /**
   * Nine numbered dividers plus dividerLeftLast, dividerRightLast and dividerVertical are plain
   * Views. The constructor takes all twelve consecutively in this same order, so adding one means
   * inserting a parameter at the matching position.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View divider1;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.view.View divider3;

  @NonNull
  public final android.view.View divider4;

  @NonNull
  public final android.view.View divider5;

  @NonNull
  public final android.view.View divider6;

  @NonNull
  public final android.view.View divider7;

  @NonNull
  public final android.view.View divider8;

  @NonNull
  public final android.view.View dividerLeftLast;

  @NonNull
  public final android.view.View dividerRightLast;

  @NonNull
  public final android.view.View dividerVertical;

  @NonNull
  public final android.widget.TextView drawsText;

  /**
   * A ConstraintLayout Guideline only holds a position for other views' constraints and draws
   * nothing. It is exposed here because data binding creates a field for every view in the layout
   * that has an id.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideVertical55;

  @NonNull
  public final android.widget.TextView homeTeamCountText;

  @NonNull
  public final android.widget.TextView homeTeamDrawText;

  @NonNull
  public final android.widget.TextView homeTeamLossesText;

  @NonNull
  public final android.widget.TextView homeTeamOverRateText;

  @NonNull
  public final android.widget.TextView homeTeamOverText;

  @NonNull
  public final android.widget.TextView homeTeamUnderRateText;

  @NonNull
  public final android.widget.TextView homeTeamUnderText;

  @NonNull
  public final android.widget.TextView homeTeamWinRateText;

  @NonNull
  public final android.widget.TextView homeTeamWinsText;

  @NonNull
  public final android.widget.TextView lossesText;

  @NonNull
  public final android.widget.TextView overRateText;

  @NonNull
  public final android.widget.TextView overText;

  @NonNull
  public final android.widget.TextView resultsCountText;

  @NonNull
  public final android.widget.TextView teamCountText;

  /**
   * The title labels are the last constructor parameters, in the same order as these declarations,
   * which makes them the one group where declaration and parameter order agree.
   */
  @NonNull
  public final android.widget.TextView titleBigBall;

  @NonNull
  public final android.widget.TextView titleBigBallRate;

  @NonNull
  public final android.widget.TextView titleDraw;

  @NonNull
  public final android.widget.TextView titleLossSet;

  @NonNull
  public final android.widget.TextView titleMatch;

  @NonNull
  public final android.widget.TextView titleSmallBall;

  @NonNull
  public final android.widget.TextView titleSmallBallRate;

  @NonNull
  public final android.widget.TextView titleWinRate;

  @NonNull
  public final android.widget.TextView titleWinSet;

  @NonNull
  public final android.widget.TextView underRateText;

  @NonNull
  public final android.widget.TextView underText;

  @NonNull
  public final android.widget.TextView winRateText;

  @NonNull
  public final android.widget.TextView winsText;

  /**
   * Sole bound value for the layout. Unlike mBet or mHandicap in the sibling bindings, it has no m
   * prefix. Because getHandicap returns it directly, it is null until a value is set.
   */
  @Bindable
  protected com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap handicap;

  /**
   * Parameter order differs from field order. The containers come first, then the over, over-rate,
   * draw, losses, count, under and under-rate sets, the win-and-lose pair, resultsCountText, the
   * win-rate and wins sets, the dividers, the guideline and the titles. Within sets, home and away
   * swap places: awayTeamOverText precedes homeTeamOverText, but homeTeamDrawText precedes
   * awayTeamDrawsText. Since almost every parameter is a TextView, a misordered call still
   * compiles.
   */
  protected ItemDataAnalysisHandicapContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clLeft,
      androidx.constraintlayout.widget.ConstraintLayout clRight,
      android.widget.TextView overText,
      android.widget.TextView awayTeamOverText,
      android.widget.TextView homeTeamOverText,
      android.widget.TextView overRateText,
      android.widget.TextView awayTeamOverRateText,
      android.widget.TextView homeTeamOverRateText,
      android.widget.TextView homeTeamDrawText,
      android.widget.TextView drawsText,
      android.widget.TextView awayTeamDrawsText,
      android.widget.TextView homeTeamLossesText,
      android.widget.TextView lossesText,
      android.widget.TextView awayTeamLossesText,
      android.widget.TextView awayTeamCountText,
      android.widget.TextView homeTeamCountText,
      android.widget.TextView teamCountText,
      android.widget.TextView underText,
      android.widget.TextView awayTeamUnderText,
      android.widget.TextView homeTeamUnderText,
      android.widget.TextView underRateText,
      android.widget.TextView awayTeamUnderRateText,
      android.widget.TextView homeTeamUnderRateText,
      android.widget.TextView dataWinAndLoseIn10L,
      android.widget.TextView dataWinAndLoseIn10R,
      android.widget.TextView resultsCountText,
      android.widget.TextView homeTeamWinRateText,
      android.widget.TextView winRateText,
      android.widget.TextView awayTeamWinRateText,
      android.widget.TextView homeTeamWinsText,
      android.widget.TextView winsText,
      android.widget.TextView awayTeamWinsText,
      android.view.View divider,
      android.view.View divider1,
      android.view.View divider2,
      android.view.View divider3,
      android.view.View divider4,
      android.view.View divider5,
      android.view.View divider6,
      android.view.View divider7,
      android.view.View divider8,
      android.view.View dividerLeftLast,
      android.view.View dividerRightLast,
      android.view.View dividerVertical,
      androidx.constraintlayout.widget.Guideline guideVertical55,
      android.widget.TextView titleBigBall,
      android.widget.TextView titleBigBallRate,
      android.widget.TextView titleDraw,
      android.widget.TextView titleLossSet,
      android.widget.TextView titleMatch,
      android.widget.TextView titleSmallBall,
      android.widget.TextView titleSmallBallRate,
      android.widget.TextView titleWinRate,
      android.widget.TextView titleWinSet) {
    // Runs first, handing the base class the component, the root view and the count of observable
    // fields whose listeners it must keep.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.overText = overText;
    this.awayTeamOverText = awayTeamOverText;
    this.homeTeamOverText = homeTeamOverText;
    this.overRateText = overRateText;
    this.awayTeamOverRateText = awayTeamOverRateText;
    this.homeTeamOverRateText = homeTeamOverRateText;
    // From the draw set on, the home field is passed first. Each assignment copies a parameter to
    // its same-named field, so ordering mistakes can only happen at the call site, not here.
    this.homeTeamDrawText = homeTeamDrawText;
    this.drawsText = drawsText;
    this.awayTeamDrawsText = awayTeamDrawsText;
    this.homeTeamLossesText = homeTeamLossesText;
    this.lossesText = lossesText;
    this.awayTeamLossesText = awayTeamLossesText;
    this.awayTeamCountText = awayTeamCountText;
    this.homeTeamCountText = homeTeamCountText;
    this.teamCountText = teamCountText;
    this.underText = underText;
    this.awayTeamUnderText = awayTeamUnderText;
    this.homeTeamUnderText = homeTeamUnderText;
    this.underRateText = underRateText;
    this.awayTeamUnderRateText = awayTeamUnderRateText;
    this.homeTeamUnderRateText = homeTeamUnderRateText;
    // These two have no home or away partner and no unprefixed third field. They are passed
    // between the under-rate set and resultsCountText.
    this.dataWinAndLoseIn10L = dataWinAndLoseIn10L;
    this.dataWinAndLoseIn10R = dataWinAndLoseIn10R;
    this.resultsCountText = resultsCountText;
    this.homeTeamWinRateText = homeTeamWinRateText;
    this.winRateText = winRateText;
    this.awayTeamWinRateText = awayTeamWinRateText;
    this.homeTeamWinsText = homeTeamWinsText;
    this.winsText = winsText;
    this.awayTeamWinsText = awayTeamWinsText;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.dividerLeftLast = dividerLeftLast;
    this.dividerRightLast = dividerRightLast;
    this.dividerVertical = dividerVertical;
    this.guideVertical55 = guideVertical55;
    this.titleBigBall = titleBigBall;
    this.titleBigBallRate = titleBigBallRate;
    this.titleDraw = titleDraw;
    this.titleLossSet = titleLossSet;
    this.titleMatch = titleMatch;
    this.titleSmallBall = titleSmallBall;
    this.titleSmallBallRate = titleSmallBallRate;
    this.titleWinRate = titleWinRate;
    this.titleWinSet = titleWinSet;
  }

  /**
   * Abstract, so the subclass stores the value and decides when the bound text fields refresh. The
   * signature accepts null.
   */
  public abstract void setHandicap(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap handicap);

  @Nullable
  public com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap getHandicap() {
    return handicap;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null, and forwards to the overload that
   * takes a component explicitly.
   */
  @NonNull
  public static ItemDataAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the result. Whether the new view joins root depends on
    // attachToRoot. A null root means no parent layout params are generated.
    return (ItemDataAnalysisHandicapContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_handicap_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand, this defers to the two-argument overload below with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned root view is detached and has
    // to be added to a container by the caller.
    return (ItemDataAnalysisHandicapContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_handicap_content, null, false, component);
  }

  /**
   * Binds a view that already exists instead of creating one. It goes through the default
   * component, just as the inflate overloads do.
   */
  public static ItemDataAnalysisHandicapContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataAnalysisHandicapContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the protected ViewDataBinding.bind helper with this layout's id. The cast relies on the
    // view having been inflated from item_data_analysis_handicap_content.
    return (ItemDataAnalysisHandicapContentBinding)bind(component, view, R.layout.item_data_analysis_handicap_content);
  }
}
