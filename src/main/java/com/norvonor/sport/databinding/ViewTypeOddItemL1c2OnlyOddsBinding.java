/*
 * Gives typed access to the view_type_odd_item_l1c2_only_odds layout, whose root is an
 * OddItemViewL1C2OnlyOdds, and to the Market.Odd the root shows. The inflate overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads. Those inflate the layout through ViewDataBinding.inflateInternal and cast the result.
 * The subclass in this package reads mOdd and itemView when its bindings execute.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2OnlyOdds;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c2OnlyOddsBinding extends ViewDataBinding {
  /**
   * The root view of the layout; the binding call targets this view, since the layout exposes no
   * other.
   */
  @NonNull
  public final OddItemViewL1C2OnlyOdds itemView;

  /**
   * A plain field: changing it without setOdd leaves the binding unaware, and the view keeps the
   * old odd until something else triggers a rebind.
   */
  @Bindable
  public Market.Odd mOdd;

  public ViewTypeOddItemL1c2OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemViewL1C2OnlyOdds itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewTypeOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewTypeOddItemL1c2OnlyOddsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_only_odds, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false attach give a standalone root that the caller attaches later.
    return (ViewTypeOddItemL1c2OnlyOddsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_only_odds, null, false, bindingComponent);
  }
}
