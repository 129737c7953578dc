/*
 * Abstract binding for the item_match_detail_handicap_l1c1 layout, holding a FrameLayout, a
 * RoundRecyclerView and a bindable Market.Handicap. Its inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that inflate that
 * layout id. Unlike the other abstract bindings here, it offers no bind(View) factory.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailHandicapL1c1Binding extends ViewDataBinding {
  public final FrameLayout contentLayout;

  public final RoundRecyclerView list;

  /**
   * Set through the subclass's setHandicap, which only stores it.
   */
  @Bindable
  public Market.Handicap mHandicap;

  /**
   * The subclass passes the frame from slot 0 and the list from slot 1.
   */
  public ItemMatchDetailHandicapL1c1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentLayout, RoundRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.list = list;
  }

  public static ItemMatchDetailHandicapL1c1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMatchDetailHandicapL1c1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c1, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c1Binding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c1Binding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c1, null, false, component);
  }
}
