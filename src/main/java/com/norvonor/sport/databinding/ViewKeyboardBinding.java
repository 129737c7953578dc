/*
 * Abstract binding for R.layout.view_keyboard that holds final references to the layout's views
 * for callers to use. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout. The short forms supply DataBindingUtil's default component and pass the rest through
 * unchanged.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.norvonor.sport.ui.widget.ripple.RippleImageView;

public abstract class ViewKeyboardBinding extends ViewDataBinding {
  public final RippleImageView actionCollapsed;

  public final RippleImageView actionDelete;

  public final RippleButton actionMaxBetAmount;

  public final RecyclerView list;

  public final LinearLayout llRightContainer;

  public final ConstraintLayout rootLayout;

  /**
   * Each field is assigned once here from the views the subclass located. _localFieldCount goes to
   * the base class as given.
   */
  public ViewKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleImageView actionCollapsed, RippleImageView actionDelete,
      RippleButton actionMaxBetAmount, RecyclerView list, LinearLayout llRightContainer,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCollapsed = actionCollapsed;
    this.actionDelete = actionDelete;
    this.actionMaxBetAmount = actionMaxBetAmount;
    this.list = list;
    this.llRightContainer = llRightContainer;
    this.rootLayout = rootLayout;
  }

  public static ViewKeyboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static ViewKeyboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKeyboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The component is passed through as given. Both deprecated overloads differ only in whether a
    // parent and attachToParent are supplied, or null and false are used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_keyboard, parent, attachToParent, component);
  }

  @Deprecated
  public static ViewKeyboardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_keyboard, null, false, component);
  }
}
