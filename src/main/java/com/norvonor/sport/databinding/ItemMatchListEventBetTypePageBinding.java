/*
 * Declares the typed binding for one page of the bet-type item: three odds views, three
 * ConstraintLayout containers and two included odds sub-bindings. Five bindable variables are
 * written through abstract setters: three market indexes, the event model and the view model. The
 * subclass uses the first index for the three odds views, and the second and third indexes for the
 * two sub-bindings. Inflation goes through ViewDataBinding.inflateInternal with
 * item_match_list_event_bet_type_page.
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

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class ItemMatchListEventBetTypePageBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView thirdOddItem;

  /**
   * Is filled from slot 0, the layout's root view.
   */
  @NonNull
  public final ConstraintLayout lllMoveLeft;

  @NonNull
  public final ConstraintLayout llBetType1;

  @NonNull
  public final ConstraintLayout llBetType2;

  @NonNull
  public final ConstraintLayout llBetType3;

  @NonNull
  public final OddItemView secondOddItem;

  /**
   * Child binding for an included layout. The parent forwards the event, the view model,
   * marketIndex2 and the lifecycle owner to it, and runs its bindings after its own.
   */
  @NonNull
  public final LayoutOdds2xBinding oddsA;

  @NonNull
  public final LayoutOdds2xBinding oddsB;

  @NonNull
  public final OddItemView firstOddItem;

  /**
   * Market index used for all three odds views. The subclass unboxes a null value to 0.
   */
  @Bindable
  public Integer mMarketIndex1;

  /**
   * Forwarded unchanged, including null, to oddsA as its bet-type position.
   */
  @Bindable
  public Integer mMarketIndex2;

  /**
   * Forwarded unchanged, including null, to oddsB as its bet-type position.
   */
  @Bindable
  public Integer mMarketIndex3;

  @Bindable
  public EventUiModel mEventModel;

  @Bindable
  public MatchListViewModel mViewModel;

  /**
   * The subclass passes 3 observable slots: slot 0 for the event model and slots 1 and 2 for the
   * two included bindings.
   */
  public ItemMatchListEventBetTypePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView thirdOddItem, ConstraintLayout lllMoveLeft,
      ConstraintLayout llBetType1, ConstraintLayout llBetType2, ConstraintLayout llBetType3,
      OddItemView secondOddItem, LayoutOdds2xBinding oddsA, LayoutOdds2xBinding oddsB,
      OddItemView firstOddItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thirdOddItem = thirdOddItem;
    this.lllMoveLeft = lllMoveLeft;
    this.llBetType1 = llBetType1;
    this.llBetType2 = llBetType2;
    this.llBetType3 = llBetType3;
    this.secondOddItem = secondOddItem;
    this.oddsA = oddsA;
    this.oddsB = oddsB;
    this.firstOddItem = firstOddItem;
  }

  public abstract void setMarketIndex1(@Nullable Integer marketIndex1);

  public abstract void setMarketIndex2(@Nullable Integer marketIndex2);

  public abstract void setMarketIndex3(@Nullable Integer marketIndex3);

  public abstract void setEventUiModel(@Nullable EventUiModel eventUiModel);

  public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

  @NonNull
  public static ItemMatchListEventBetTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListEventBetTypePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventBetTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the page layout id. The overloads without a component pass DataBindingUtil's default
    // one.
    return (ItemMatchListEventBetTypePageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event_bet_type_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventBetTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMatchListEventBetTypePageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event_bet_type_page, null, false, component);
  }
}
