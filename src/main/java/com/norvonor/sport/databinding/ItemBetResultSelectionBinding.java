/*
 * Declares the bindable bet selection for one item_bet_result_selection row and the factories that
 * inflate that layout. It exposes no view fields. The row's views are reached only through the
 * subclass, which fills them from the selection.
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
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public abstract class ItemBetResultSelectionBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setBetSelection, or through setVariable with BR.m; it is null until
   * then.
   */
  @Bindable
  public IBet.BetSelection mBetSelection;

  public ItemBetResultSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed here, because the layout defines no view IDs.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBetResultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBetResultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent and attachToParent false, the root's layout_ attributes are resolved against
    // that parent without the root being added to it.
    return ViewDataBinding.<ItemBetResultSelectionBinding>inflateInternal(inflater, R.layout.item_bet_result_selection, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBetResultSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBetResultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBetResultSelectionBinding>inflateInternal(inflater, R.layout.item_bet_result_selection, null, false, component);
  }
}
