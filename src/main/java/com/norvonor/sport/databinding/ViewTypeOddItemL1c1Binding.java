/*
 * Gives typed access to the view_type_odd_item_l1c1 layout, whose root is an OddItemViewL1C1LR,
 * along with the Market.Odd shown in it. The two inflate overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated pair. Those pass the layout id
 * to ViewDataBinding.inflateInternal and cast the result to this type. The concrete subclass in
 * this package later hands mOdd and itemView to HandicapItemView.bindOddView when bindings run.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C1LR;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c1Binding extends ViewDataBinding {
  /**
   * The layout root itself, and the only view this binding exposes.
   */
  @NonNull
  public final OddItemViewL1C1LR itemView;

  /**
   * Writing this field directly raises no dirty flag, so nothing rebinds; setOdd in the subclass
   * both stores the value and schedules the pass.
   */
  @Bindable
  public Market.Odd mOdd;

  public ViewTypeOddItemL1c1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemViewL1C1LR itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewTypeOddItemL1c1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewTypeOddItemL1c1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false yields a detached view that the caller must add to a parent
    // itself.
    return (ViewTypeOddItemL1c1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c1, null, false, bindingComponent);
  }
}
