/*
 * Declares the typed binding for the bet-type item layout, with seven non-null view references and
 * two bindable variables: an event model and the match list view model. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the item_match_list_event_bet_type layout. The
 * overloads that take no component fill in DataBindingUtil's default one. The concrete subclass
 * supplies the view lookup and the dirty-flag handling.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.runtime.widget.NestedScrollableHost;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ItemMatchListEventBetTypeBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollableHost betTypeOddsHost;

  @NonNull
  public final RecyclerView betTypeOddsRecycler;

  @NonNull
  public final MagicIndicator betTypePageIndicator;

  @NonNull
  public final ImageView ivMoveLeft;

  @NonNull
  public final ImageView ivMoveRight;

  @NonNull
  public final LinearLayout llMoveLeft;

  @NonNull
  public final LinearLayout llMoveRight;

  /**
   * Set through the BR.m variable id. The subclass setter only stores the value, so assigning it
   * neither marks the binding dirty nor schedules a rebind.
   */
  @Bindable
  public EventUiModel mEventModel;

  @Bindable
  public MatchListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 1, and onFieldChange treats slot 0 as the event model.
   */
  public ItemMatchListEventBetTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollableHost betTypeOddsHost, RecyclerView betTypeOddsRecycler,
      MagicIndicator betTypePageIndicator, ImageView ivMoveLeft, ImageView ivMoveRight,
      LinearLayout llMoveLeft, LinearLayout llMoveRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betTypeOddsHost = betTypeOddsHost;
    this.betTypeOddsRecycler = betTypeOddsRecycler;
    this.betTypePageIndicator = betTypePageIndicator;
    this.ivMoveLeft = ivMoveLeft;
    this.ivMoveRight = ivMoveRight;
    this.llMoveLeft = llMoveLeft;
    this.llMoveRight = llMoveRight;
  }

  @NonNull
  public static ItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once. With false, root only
    // supplies layout params and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The ViewDataBinding returned for item_match_list_event_bet_type is cast to this type, so the
    // binding created for that layout must be this class or a subclass.
    return (ItemMatchListEventBetTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event_bet_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMatchListEventBetTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event_bet_type, null, false, component);
  }
}
