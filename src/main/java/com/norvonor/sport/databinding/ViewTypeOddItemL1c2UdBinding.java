/*
 * Gives typed access to the view_type_odd_item_l1c2_ud layout, whose root is an OddItemViewL1C2UD,
 * together with the Market.Odd it presents. The inflate overloads without a component argument
 * fall back to DataBindingUtil's default component and pass through to the deprecated overloads,
 * which inflate the layout id with ViewDataBinding.inflateInternal and cast the result. The
 * subclass in this package binds mOdd onto itemView.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2UD;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c2UdBinding extends ViewDataBinding {
  /**
   * Root of the layout and the sole view the binding reaches.
   */
  @NonNull
  public final OddItemViewL1C2UD itemView;

  /**
   * Setting this field directly triggers no rebind; setOdd raises the dirty bit and requests one.
   */
  @Bindable
  public Market.Odd mOdd;

  public ViewTypeOddItemL1c2UdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemViewL1C2UD itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewTypeOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewTypeOddItemL1c2UdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_ud, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing no parent and false attach returns a root that the caller adds to a container
    // itself.
    return (ViewTypeOddItemL1c2UdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_ud, null, false, bindingComponent);
  }
}
