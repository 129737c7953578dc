/*
 * Abstract binding for the betting slip layout with no bindable variables. It holds the toolbar,
 * back and customer service buttons, status bar view, tabs and ViewPager2 as final fields, and it
 * offers inflate factories. Each overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_betting_slip. ActivityBettingSlipBindingImpl maps the inflated views into the
 * constructor's arguments.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBettingSlipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final FrameLayout actionCustomerService;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final View vStausBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The root ConstraintLayout is not among these fields; the implementation keeps it as
   * mboundView0.
   */
  public ActivityBettingSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, FrameLayout actionCustomerService, TabLayout tabs, ConstraintLayout topbar,
      View vStausBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionCustomerService = actionCustomerService;
    this.tabs = tabs;
    this.topbar = topbar;
    this.vStausBar = vStausBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent to the deprecated
    // forms, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBettingSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBettingSlipBinding>inflateInternal(inflater, R.layout.activity_betting_slip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ActivityBettingSlipBinding>inflateInternal(inflater, R.layout.activity_betting_slip, null, false, component);
  }
}
