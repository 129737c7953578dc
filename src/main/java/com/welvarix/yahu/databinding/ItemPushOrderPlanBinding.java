/*
 * Declares the holder for the push-order plan item layout: final references to its twelve views,
 * the bound ExpertRecommendedBet, and static factories that inflate or attach item_push_order_plan
 * and return the concrete binding. The factories without a component pass the default
 * DataBindingComponent to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id. A subclass's executeBindings later
 * fills the views from mBet.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet;
import com.welvarix.yahu.R;

public abstract class ItemPushOrderPlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView betOption;

  @NonNull
  public final TextView betOrderId;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final TextView copyOrderId;

  @NonNull
  public final TextView creationDateTime;

  @NonNull
  public final TextView handicapTitle;

  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  @NonNull
  public final TextView matchStartTime;

  @NonNull
  public final TextView stakeAmount;

  @NonNull
  public final TextView homeTeamVsAwayTeam;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The current bet for the row, read by the subclass during a binding pass; it may be null, and
   * then the text views receive null values.
   */
  @Bindable
  public ExpertRecommendedBet mBet;

  /**
   * Parameters arrive in a different order from the field declarations, so callers must pass views
   * in the order listed here. Swapping two TextViews would still compile but would show the data
   * in the wrong view.
   */
  public ItemPushOrderPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stakeAmount, TextView handicapTitle, TextView matchStartTime, TextView competitionName,
      ConstraintLayout rootLayout, View line01, View line02, TextView betOption,
      TextView homeTeamVsAwayTeam, TextView creationDateTime, TextView copyOrderId,
      TextView betOrderId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betOption = betOption;
    this.betOrderId = betOrderId;
    this.competitionName = competitionName;
    this.copyOrderId = copyOrderId;
    this.creationDateTime = creationDateTime;
    this.handicapTitle = handicapTitle;
    this.line01 = line01;
    this.line02 = line02;
    this.matchStartTime = matchStartTime;
    this.stakeAmount = stakeAmount;
    this.homeTeamVsAwayTeam = homeTeamVsAwayTeam;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemPushOrderPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that resolves the app-wide default DataBindingComponent and forwards to
    // the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPushOrderPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPushOrderPlanBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_push_order_plan; the view must come from that layout
    // for the cast in the two-argument bind to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushOrderPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated row is added to
    // root straight away.
    return ViewDataBinding.<ItemPushOrderPlanBinding>inflateInternal(inflater, R.layout.item_push_order_plan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPushOrderPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned row itself.
    return ViewDataBinding.<ItemPushOrderPlanBinding>inflateInternal(inflater, R.layout.item_push_order_plan, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPushOrderPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPushOrderPlanBinding)bind(component, view, R.layout.item_push_order_plan);
  }
}
