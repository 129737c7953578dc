/*
 * Declares the view references and the bindable handicap for the layout
 * R.layout.item_match_detail_handicap_l1c2_ud, plus static factories that inflate it or bind an
 * existing view of it. A subclass supplies the located views through the constructor and writes
 * mHandicap when a value arrives. The factory overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding with this file's layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailHandicapL1c2UdBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is the last handicap handed to the binding and may be null.
   */
  @Bindable
  public Market.Handicap mHandicap;

  /**
   * The views come in already located and are kept as given; the caller's casts must follow this
   * parameter order.
   */
  public ItemMatchDetailHandicapL1c2UdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView homeTeamLogo, ImageView awayTeamLogo,
      RoundRecyclerView list, ConstraintLayout oddsLayout, LinearLayout llLeftTitle,
      LinearLayout llRightTitle, TextView homeTitle, TextView awayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.homeTeamLogo = homeTeamLogo;
    this.awayTeamLogo = awayTeamLogo;
    this.list = list;
    this.oddsLayout = oddsLayout;
    this.llLeftTitle = llLeftTitle;
    this.llRightTitle = llRightTitle;
    this.homeTitle = homeTitle;
    this.awayTitle = awayTitle;
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final RoundRecyclerView list;

  @NonNull
  public final ConstraintLayout oddsLayout;

  @NonNull
  public final LinearLayout llLeftTitle;

  @NonNull
  public final LinearLayout llRightTitle;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final TextView awayTitle;

  /**
   * The layout id is fixed here, so attachToRoot alone decides whether the new root joins root.
   */
  @NonNull
  public static ItemMatchDetailHandicapL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c2UdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends in this inflateInternal call with the fixed layout id.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c2UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_ud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c2UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_ud, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static ItemMatchDetailHandicapL1c2UdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c2UdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMatchDetailHandicapL1c2UdBinding)bind(component, view, R.layout.item_match_detail_handicap_l1c2_ud);
  }
}
