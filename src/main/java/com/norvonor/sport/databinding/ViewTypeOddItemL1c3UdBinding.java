/*
 * Gives typed access to the view_type_odd_item_l1c3_ud layout, whose root is an OddItemViewL1C3UD,
 * together with the Market.Odd it shows. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated pair, which inflate the layout id through
 * ViewDataBinding.inflateInternal and cast the result to this type. A concrete subclass is
 * expected to bind mOdd onto itemView.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C3UD;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c3UdBinding extends ViewDataBinding {
  /**
   * The inflated layout's root, and the only view this binding holds.
   */
  @NonNull
  public final OddItemViewL1C3UD itemView;

  /**
   * A plain field: writing it directly does not mark the binding dirty or request a rebind.
   */
  @Bindable
  public Market.Odd mOdd;

  public ViewTypeOddItemL1c3UdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemViewL1C3UD itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewTypeOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewTypeOddItemL1c3UdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c3_ud, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewTypeOddItemL1c3UdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c3_ud, null, false, bindingComponent);
  }
}
