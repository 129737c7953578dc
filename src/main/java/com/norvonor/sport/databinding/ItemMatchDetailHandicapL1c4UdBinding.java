/*
 * Base binding for the item_match_detail_handicap_l1c4_ud layout, holding its container
 * FrameLayout and RoundRecyclerView together with the bindable Market.Handicap. Static inflate and
 * bind factories create the binding. The overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated ones that take it explicitly.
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

public abstract class ItemMatchDetailHandicapL1c4UdBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final RoundRecyclerView list;

  @Bindable
  public Market.Handicap mHandicap;

  /**
   * container and list arrive in the order the subclass takes them from their slots.
   */
  public ItemMatchDetailHandicapL1c4UdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RoundRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
  }

  public static ItemMatchDetailHandicapL1c4UdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Default component, delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c4UdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the l1c4_ud layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c4UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c4_ud, root, attachToRoot, component);
  }

  public static ItemMatchDetailHandicapL1c4UdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c4UdBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c4UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c4_ud, null, false, component);
  }

  public static ItemMatchDetailHandicapL1c4UdBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c4UdBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from the l1c4_ud layout.
    return (ItemMatchDetailHandicapL1c4UdBinding)ViewDataBinding.bind(component, view, R.layout.item_match_detail_handicap_l1c4_ud);
  }
}
