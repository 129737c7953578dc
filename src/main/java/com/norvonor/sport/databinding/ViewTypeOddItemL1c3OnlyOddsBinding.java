/*
 * Gives typed access to the view_type_odd_item_l1c3_only_odds layout, whose root is an
 * OddItemViewL1C3OnlyOdds, along with the Market.Odd it displays. The inflate overloads without a
 * component argument use DataBindingUtil's default component and forward to the deprecated ones.
 * Those run ViewDataBinding.inflateInternal on the layout id and cast the result. The subclass in
 * this package binds mOdd to itemView through HandicapItemView.bindOddView whenever its dirty
 * flags call for it.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C3OnlyOdds;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c3OnlyOddsBinding extends ViewDataBinding {
  /**
   * The layout's root view; nothing else in the layout is exposed.
   */
  @NonNull
  public final OddItemViewL1C3OnlyOdds itemView;

  /**
   * Assigning here directly schedules nothing; setOdd on the subclass marks the binding dirty and
   * requests the rebind.
   */
  @Bindable
  public Market.Odd mOdd;

  public ViewTypeOddItemL1c3OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemViewL1C3OnlyOdds itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewTypeOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewTypeOddItemL1c3OnlyOddsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c3_only_odds, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false attach, the root comes back detached and without parent layout
    // params.
    return (ViewTypeOddItemL1c3OnlyOddsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c3_only_odds, null, false, bindingComponent);
  }
}
