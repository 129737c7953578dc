/*
 * Declares the binding type for the item_match_detail_handicap_l1c3_only_odds layout. It holds
 * final references to the layout's container, two logos, a RoundRecyclerView, a content layout,
 * title layouts and three texts, plus a @Bindable Handicap field. Its static inflate and bind
 * methods all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id and cast the result to this type. Overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class ItemMatchDetailHandicapL1c3OnlyOddsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final RoundRecyclerView list;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout llLeftTitle;

  @NonNull
  public final LinearLayout rightTitleLayout;

  @NonNull
  public final LinearLayout llRightTitle;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @Bindable
  public Market.Handicap mHandicap;

  /**
   * Stores each view as a final field; _localFieldCount goes to ViewDataBinding as the number of
   * observed local fields.
   */
  public ItemMatchDetailHandicapL1c3OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView homeTeamLogo,
      ImageView awayTeamLogo, RoundRecyclerView list, ConstraintLayout contentLayout,
      LinearLayout llLeftTitle, LinearLayout rightTitleLayout, LinearLayout llRightTitle,
      TextView primaryText, TextView secondaryText, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.homeTeamLogo = homeTeamLogo;
    this.awayTeamLogo = awayTeamLogo;
    this.list = list;
    this.contentLayout = contentLayout;
    this.llLeftTitle = llLeftTitle;
    this.rightTitleLayout = rightTitleLayout;
    this.llRightTitle = llRightTitle;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  /**
   * Inflates into the given parent, attaching it when attachToRoot is true, with the default
   * component.
   */
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below, passing this layout's id to
   * inflateInternal and casting the result to this type.
   */
  @Deprecated
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ItemMatchDetailHandicapL1c3OnlyOddsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_only_odds, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding inflate(
      LayoutInflater inflater, Object component) {
    // Null parent and false attach, so the caller must add the root view itself.
    return (ItemMatchDetailHandicapL1c3OnlyOddsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_only_odds, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding bind(View view,
      Object component) {
    // Binds with an explicit component and the same layout id, cast to this type.
    return (ItemMatchDetailHandicapL1c3OnlyOddsBinding) ViewDataBinding.bind(component, view, R.layout.item_match_detail_handicap_l1c3_only_odds);
  }
}
