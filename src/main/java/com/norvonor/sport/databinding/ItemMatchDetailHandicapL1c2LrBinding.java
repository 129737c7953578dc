/*
 * Abstract binding for the item_match_detail_handicap_l1c2_lr layout, exposing nine view
 * references and a bindable Market.Handicap. The constructor stores each view passed in. The
 * inflate overloads without a component, and bind(View), use DataBindingUtil.getDefaultComponent()
 * and forward to deprecated overloads that inflate or bind with that layout id, casting the result
 * to this type.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

/**
 * Binding for item_match_detail_handicap_l1c2_lr. The root LinearLayout holds start and end
 * parents, two arrows, a title dropdown, titleView and team text, and a recycler, plus a
 * Market.Handicap variable.
 */
public abstract class ItemMatchDetailHandicapL1c2LrBinding extends ViewDataBinding {
  /**
   * Both arrow images and both title containers are final references, each set once by the
   * constructor.
   */
  public final ImageView arrowLeft;

  public final ImageView arrowRight;

  public final LinearLayout llLeftTitle;

  public final LinearLayout llRightTitle;

  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  public final RoundRecyclerView list;

  public final LinearLayout container;

  public final TextView valueView;

  /**
   * Holds the handicap last given to the binding; nothing in this class reads it.
   */
  @Bindable
  public Market.Handicap mHandicap;

  /**
   * The parameter order differs from the field order. container comes right after the field
   * count, and valueView is last.
   */
  public ItemMatchDetailHandicapL1c2LrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView arrowLeft,
      ImageView arrowRight, RoundRecyclerView list, ConstraintLayout contentLayout,
      LinearLayout llLeftTitle, LinearLayout llRightTitle, TextView titleView, TextView valueView) {
    // Each argument goes to the field of the same name, so swapping two arguments of the same
    // type, such as arrowLeft and arrowRight or titleView and valueView, would compile yet wire
    // the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.list = list;
    this.contentLayout = contentLayout;
    this.llLeftTitle = llLeftTitle;
    this.llRightTitle = llRightTitle;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public static ItemMatchDetailHandicapL1c2LrBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMatchDetailHandicapL1c2LrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c2LrBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_lr, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c2LrBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c2LrBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_lr, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemMatchDetailHandicapL1c2LrBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c2LrBinding bind(View view,
      Object component) {
    // Delegates to the ViewDataBinding helper with this layout id and casts the result to this
    // type.
    return (ItemMatchDetailHandicapL1c2LrBinding)bind(component, view, R.layout.item_match_detail_handicap_l1c2_lr);
  }
}
