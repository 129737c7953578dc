/*
 * Declares the views and bindable variables of the handicap odd item layout and provides static
 * factories that inflate it. A subclass implements setView, setOdd and the rebinding, and the view
 * fields are set once in the constructor.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class LayoutOddItemL1c1LrBinding extends ViewDataBinding {
  public final ConstraintLayout actionComboSelected;

  public final FrameLayout container;

  public final ImageView ivLock;

  public final LottieAnimationView lottieOddChanged;

  public final TextView tvBetType;

  public final TextView tvOdd;

  @Bindable
  public HandicapItemView mView;

  @Bindable
  public Market.Odd mOdd;

  /**
   * _localFieldCount is the number of observables the subclass may register, and the views come
   * already cast from the mapped layout.
   */
  public LayoutOddItemL1c1LrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionComboSelected, FrameLayout container, ImageView ivLock,
      LottieAnimationView lottieOddChanged, TextView tvBetType, TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComboSelected = actionComboSelected;
    this.container = container;
    this.ivLock = ivLock;
    this.lottieOddChanged = lottieOddChanged;
    this.tvBetType = tvBetType;
    this.tvOdd = tvOdd;
  }

  public abstract void setView(HandicapItemView view);

  public abstract void setOdd(Market.Odd odd);

  /**
   * The plain factories pass DataBindingUtil's default component to the deprecated overloads,
   * which do the actual inflation.
   */
  public static LayoutOddItemL1c1LrBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOddItemL1c1LrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOddItemL1c1LrBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutOddItemL1c1LrBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c1_lr, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutOddItemL1c1LrBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<LayoutOddItemL1c1LrBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c1_lr, null, false, component);
  }
}
