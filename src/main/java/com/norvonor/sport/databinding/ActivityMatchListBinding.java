/*
 * Gives typed, final references to the views of the match list layout. It also holds one nested
 * binding for an included banner layout, a ViewStubProxy for a view that exists only after its
 * stub is inflated, and a bindable view model. The constructor stores each reference once, in the
 * order a subclass passes them after finding them in the inflated tree. Each static inflate
 * overload creates the binding from the match list layout, using the default component unless a
 * component is passed.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.widget.ComboFloatView;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityMatchListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * A nested binding rather than a view; the banner's views are reached through it.
   */
  @NonNull
  public final MergeMatchListBannerBinding bannerInclude;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final ComboFloatView comboFloatView;

  @NonNull
  public final FrameLayout commonContainerId;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final LottieAnimationView lottieBalance;

  /**
   * Wraps a ViewStub. The view behind it is not in the tree until the stub is inflated, so code
   * has to check or inflate it before reaching that view.
   */
  @NonNull
  public final ViewStubProxy emptyStub;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionRefreshBalance;

  @Bindable
  public MatchListViewModel mViewModel;

  /**
   * Parameter order differs from field order, with actionBack and actionRefreshBalance first. Callers must
   * follow the parameters: three ImageViews, three FrameLayouts and two TextViews can be swapped
   * without a compile error.
   */
  public ActivityMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, ImageView actionRefreshBalance, AppBarLayout appbar,
      MergeMatchListBannerBinding bannerInclude, BottomNavigationBar bottomNavigationBar,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout frameOne,
      ComboFloatView comboFloatView, FrameLayout commonContainerId, FrameLayout container,
      CoordinatorLayout coordinator, ImageView ivWeb, LottieAnimationView lottieBalance,
      ViewStubProxy emptyStub, ConstraintLayout topBar, TextView tvPlatform,
      TextView tvUserBalance) {
    // The base constructor runs first, with the observed-field count, so none of these final
    // fields is set while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionRefreshBalance = actionRefreshBalance;
    this.appbar = appbar;
    this.bannerInclude = bannerInclude;
    this.bottomNavigationBar = bottomNavigationBar;
    this.collapsingToolbar = collapsingToolbar;
    this.frameOne = frameOne;
    this.comboFloatView = comboFloatView;
    this.commonContainerId = commonContainerId;
    this.container = container;
    this.coordinator = coordinator;
    this.ivWeb = ivWeb;
    this.lottieBalance = lottieBalance;
    this.emptyStub = emptyStub;
    this.topBar = topBar;
    this.tvPlatform = tvPlatform;
    this.tvUserBalance = tvUserBalance;
  }

  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component. With attachToParent true the root is added to parent; otherwise parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Each overload resolves to this layout resource, so the binding always reflects
    // activity_match_list.
    return ViewDataBinding.<ActivityMatchListBinding>inflateInternal(inflater, R.layout.activity_match_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so no container is involved during inflation.
    return ViewDataBinding.<ActivityMatchListBinding>inflateInternal(inflater, R.layout.activity_match_list, null, false, component);
  }
}
