/*
 * Declares the typed holder for the R.layout.item_match_list_event row: one final field for each
 * view the row exposes, plus the bindable mEvent model that drives them. The constructor only
 * stores view references that a subclass has already located, and ItemMatchListEventBindingImpl
 * supplies the actual binding logic. The static inflate and bind factories go through the androidx
 * data binding entry points with R.layout.item_match_list_event. The short overloads add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which take an
 * explicit component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.widget.BetTypeItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

/**
 * Callers get instances from inflate or bind rather than constructing one, because the concrete
 * subclass is what reads mEvent and writes the views.
 */
public abstract class ItemMatchListEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout clAwayTeam;

  @NonNull
  public final ConstraintLayout clEvents;

  @NonNull
  public final RelativeLayout clHomeTeam;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BetTypeItemView eventItemView;

  @NonNull
  public final Guideline guideHorizontal08;

  @NonNull
  public final Guideline guideV06;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivLiveIndicator;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivPartScoreLeft;

  @NonNull
  public final ImageView ivPartScoreRight;

  @NonNull
  public final LinearLayout llAwayTeamCards;

  @NonNull
  public final LinearLayout llHomeTeamCards;

  @NonNull
  public final ConstraintLayout llPartScores;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvAwayTeamRedCards;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvAwayTeamYellowCards;

  @NonNull
  public final TextView tvCornerScore;

  @NonNull
  public final TextView tvHalfScores;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvHomeTeamRedCards;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvAwayHalfScore;

  @NonNull
  public final TextView tvMoreBetTypeCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Read by every binding pass. Assign it through setEvent or setVariable rather than directly,
   * because only those paths mark the binding dirty and schedule a rebind.
   */
  @Bindable
  public EventUiModel mEvent;

  public ItemMatchListEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnim, ImageView ivFavourite, ImageView ivVideo, RelativeLayout clAwayTeam,
      ConstraintLayout clEvents, RelativeLayout clHomeTeam, ConstraintLayout container,
      BetTypeItemView eventItemView, Guideline guideHorizontal08, Guideline guideV06,
      ImageView ivAwayTeamLogo, ImageView ivLiveIndicator, ImageView ivHomeTeamLogo,
      ImageView ivPartScoreLeft, ImageView ivPartScoreRight, LinearLayout llAwayTeamCards,
      LinearLayout llHomeTeamCards, ConstraintLayout llPartScores, TextView tvAwayTeamName,
      TextView tvAwayTeamRedCards, TextView tvAwayTeamScore, TextView tvAwayTeamYellowCards,
      TextView tvCornerScore, TextView tvHalfScores, TextView tvHomeTeamName,
      TextView tvHomeTeamRedCards, TextView tvHomeTeamScore, TextView tvAwayHalfScore,
      TextView tvMoreBetTypeCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnim = ivAnim;
    this.ivFavourite = ivFavourite;
    this.ivVideo = ivVideo;
    this.clAwayTeam = clAwayTeam;
    this.clEvents = clEvents;
    this.clHomeTeam = clHomeTeam;
    this.container = container;
    this.eventItemView = eventItemView;
    this.guideHorizontal08 = guideHorizontal08;
    this.guideV06 = guideV06;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivLiveIndicator = ivLiveIndicator;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivPartScoreLeft = ivPartScoreLeft;
    this.ivPartScoreRight = ivPartScoreRight;
    this.llAwayTeamCards = llAwayTeamCards;
    this.llHomeTeamCards = llHomeTeamCards;
    this.llPartScores = llPartScores;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamRedCards = tvAwayTeamRedCards;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvAwayTeamYellowCards = tvAwayTeamYellowCards;
    this.tvCornerScore = tvCornerScore;
    this.tvHalfScores = tvHalfScores;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamRedCards = tvHomeTeamRedCards;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvAwayHalfScore = tvAwayHalfScore;
    this.tvMoreBetTypeCount = tvMoreBetTypeCount;
    this.tvTime = tvTime;
  }

  /**
   * Inflates the row with the default component. Pass attachToRoot false when a parent such as a
   * list adapter adds the view itself; root still supplies the layout params.
   */
  @NonNull
  public static ItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static ItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the data binding runtime mapping R.layout.item_match_list_event to this
   * binding type. A different layout id here would produce a different binding class and the cast
   * would fail.
   */
  @NonNull
  @Deprecated
  public static ItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMatchListEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMatchListEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.item_match_list_event, using the default
   * component, instead of inflating a new one.
   */
  public static ItemMatchListEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.item_match_list_event, so that the binding the runtime builds
   * for that layout id matches the view tree it is given.
   */
  @Deprecated
  public static ItemMatchListEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchListEventBinding)ViewDataBinding.bind(component, view, R.layout.item_match_list_event);
  }
}
