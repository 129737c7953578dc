/*
 * Holds typed references to the seven views of the layout_odd_item_l1c2_ud layout, together with
 * the bindable odd and HandicapItemView. The layout has a LinearLayout action area, a bottom
 * FrameLayout, and both a bet-type and an odd text view. The setters are abstract and implemented
 * by a generated subclass. The two public inflate overloads add the default binding component and
 * forward to the deprecated overloads, which inflate this layout through
 * ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

/**
 * Typed view references and bindable variables for layout_odd_item_l1c2_ud. Unlike the other two
 * layouts, it has two text views, tvBetType and secondText, under a LinearLayout root.
 */
public abstract class LayoutOddItemL1c2UdBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout and FrameLayout used for the same field in
   * the lr and only-odds bindings.
   */
  public final LinearLayout actionComboSelected;

  public final FrameLayout container;

  public final FrameLayout flBottom;

  public final ImageView imageView;

  public final LottieAnimationView lottieOddChanged;

  public final TextView tvBetType;

  public final TextView tvOdd;

  @Bindable
  public Market.Odd odd;

  @Bindable
  public HandicapItemView handicapItemView;

  /**
   * Stores each view argument in its matching final field; _localFieldCount is forwarded to
   * ViewDataBinding to size its observable registrations.
   */
  public LayoutOddItemL1c2UdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionComboSelected, FrameLayout container, FrameLayout flBottom, ImageView imageView,
      LottieAnimationView lottieOddChanged, TextView tvBetType, TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComboSelected = actionComboSelected;
    this.container = container;
    this.flBottom = flBottom;
    this.imageView = imageView;
    this.lottieOddChanged = lottieOddChanged;
    this.tvBetType = tvBetType;
    this.tvOdd = tvOdd;
  }

  public abstract void setOdd(Market.Odd odd);

  public abstract void setHandicapItemView(HandicapItemView handicapItemView);

  public static LayoutOddItemL1c2UdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the caller must attach the returned root view itself.
   */
  public static LayoutOddItemL1c2UdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOddItemL1c2UdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<LayoutOddItemL1c2UdBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c2_ud, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutOddItemL1c2UdBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutOddItemL1c2UdBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c2_ud, null, false, component);
  }
}
