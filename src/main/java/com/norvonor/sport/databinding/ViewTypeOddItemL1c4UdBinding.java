/*
 * Declares the binding type for layout view_type_odd_item_l1c4_ud: it holds the OddItemViewL1C4UD
 * view and a bindable odd, and builds instances through ViewDataBinding.inflateInternal. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads, which take the component explicitly.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C4UD;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c4UdBinding extends ViewDataBinding {
  @NonNull
  public final OddItemViewL1C4UD oddItemView;

  /**
   * Writing this field directly does not mark the binding dirty; setOdd in the implementation does
   * both, so a rebind follows.
   */
  @Bindable
  public Market.Odd odd;

  public ViewTypeOddItemL1c4UdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemViewL1C4UD oddItemView) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.oddItemView = oddItemView;
  }

  @NonNull
  public static ViewTypeOddItemL1c4UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c4UdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c4UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null, in which
    // case the view has no parent.
    return ViewDataBinding.<ViewTypeOddItemL1c4UdBinding>inflateInternal(inflater, R.layout.view_type_odd_item_l1c4_ud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c4UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot return the view unattached, so the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<ViewTypeOddItemL1c4UdBinding>inflateInternal(inflater, R.layout.view_type_odd_item_l1c4_ud, null, false, component);
  }
}
