/*
 * Declares the typed binding for the novice bet-type item: three odds views for home, draw and
 * away inside a ConstraintLayout root. The event model and the match list view model are bindable
 * variables with abstract setters. The subclass implements those setters to mark dirty flags and
 * schedule a rebind. Inflation goes through ViewDataBinding.inflateInternal with
 * item_match_list_event_bet_type_novice, using the default component when none is given.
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

public abstract class ItemMatchListEventBetTypeNoviceBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView awayItem;

  @NonNull
  public final ConstraintLayout betTypeNoviceRoot;

  @NonNull
  public final OddItemView drawItem;

  @NonNull
  public final OddItemView homeItem;

  /**
   * The subclass reads this in executeBindings to pick the bet items and the tie visibility. Write
   * it through setEventUiModel so that observation and rebinding are set up.
   */
  @Bindable
  public EventUiModel mEventModel;

  @Bindable
  public MatchListViewModel mViewModel;

  /**
   * The subclass passes 2 as _localFieldCount: slot 0 observes the event model and slot 1 observes
   * the beginner-mode LiveData.
   */
  public ItemMatchListEventBetTypeNoviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView awayItem, ConstraintLayout betTypeNoviceRoot,
      OddItemView drawItem, OddItemView homeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayItem = awayItem;
    this.betTypeNoviceRoot = betTypeNoviceRoot;
    this.drawItem = drawItem;
    this.homeItem = homeItem;
  }

  /**
   * The subclass registers the model in observable slot 0, stores it, sets dirty bit 0x1 and
   * requests a rebind.
   */
  public abstract void setEventUiModel(@Nullable EventUiModel eventUiModel);

  /**
   * The subclass stores the view model and sets dirty bit 0x4. The view model's LiveData is
   * registered later, in executeBindings, not here.
   */
  public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

  @NonNull
  public static ItemMatchListEventBetTypeNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListEventBetTypeNoviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventBetTypeNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMatchListEventBetTypeNoviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event_bet_type_novice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventBetTypeNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMatchListEventBetTypeNoviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event_bet_type_novice, null, false, component);
  }
}
