/*
 * Abstract binding for fragment_match_detail that holds six final view references and two bindable
 * variables, an EventUiModel and a MatchDetailViewModel, whose setters the generated subclass
 * implements. Every static inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout. The default binding component is used unless the caller passes one. The object returned
 * is the subclass, which fills the view fields through this constructor.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMatchDetailBinding extends ViewDataBinding {
  public final FrameLayout actionCollapsedAll;

  public final ConstraintLayout constraintLayout;

  public final MagicIndicator indicator;

  public final LottieAnimationView lottieView;

  public final RelativeLayout relativeLayout;

  public final ViewPager2 viewPager;

  /**
   * Read by the subclass during executeBindings; assign it through setEvent, because writing the
   * field directly marks nothing dirty and requests no rebind.
   */
  @Bindable
  public EventUiModel event;

  @Bindable
  public MatchDetailViewModel viewModel;

  /**
   * Views arrive by position from the subclass's bindings array, so any change to the parameter
   * order must match that call; _localFieldCount is the number of observable slots the base class
   * tracks.
   */
  public FragmentMatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionCollapsedAll, ConstraintLayout constraintLayout, MagicIndicator indicator,
      LottieAnimationView lottieView, RelativeLayout relativeLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCollapsedAll = actionCollapsedAll;
    this.constraintLayout = constraintLayout;
    this.indicator = indicator;
    this.lottieView = lottieView;
    this.relativeLayout = relativeLayout;
    this.viewPager = viewPager;
  }

  /**
   * The subclass also registers the event so that its change notifications trigger rebinds.
   */
  public abstract void setEvent(EventUiModel event);

  public abstract void setViewModel(MatchDetailViewModel viewModel);

  public static FragmentMatchDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMatchDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The other overloads delegate here or to the detached variant below.
    return ViewDataBinding.<FragmentMatchDetailBinding>inflateInternal(inflater, R.layout.fragment_match_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMatchDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent, no container layout params are applied and the view stays detached.
    return ViewDataBinding.<FragmentMatchDetailBinding>inflateInternal(inflater, R.layout.fragment_match_detail, null, false, component);
  }
}
