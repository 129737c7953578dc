/*
 * Gives typed access to the view_type_odd_item_l1c2_lr layout, whose root is an OddItemViewL1C2LR,
 * together with the Market.Odd it displays. Callers go through the static inflate overloads: those
 * lacking a component use DataBindingUtil's default one and forward to the deprecated pair, which
 * inflate the layout id through ViewDataBinding.inflateInternal and cast. The subclass in this
 * package performs the binding of mOdd onto itemView.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2LR;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c2LrBinding extends ViewDataBinding {
  /**
   * Root of the inflated layout; it is also the target handed to the binding call.
   */
  @NonNull
  public final OddItemViewL1C2LR itemView;

  /**
   * Assigning here skips the dirty flag and the rebind request, so use setOdd on the subclass
   * instead.
   */
  @Bindable
  public Market.Odd mOdd;

  public ViewTypeOddItemL1c2LrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemViewL1C2LR itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewTypeOddItemL1c2LrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c2LrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c2LrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewTypeOddItemL1c2LrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_lr, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c2LrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attach false, the returned root is unattached and has no parent layout
    // params.
    return (ViewTypeOddItemL1c2LrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_lr, null, false, bindingComponent);
  }
}
