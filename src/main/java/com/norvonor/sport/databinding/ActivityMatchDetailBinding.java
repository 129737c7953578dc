/*
 * Gives typed access to the match detail screen: app bar, collapsing toolbar, video surface, two
 * pagers, indicator, bet-bar views, four nested bindings for included layouts, and a bindable view
 * model. The constructor stores each reference once. A subclass locates the references in the
 * inflated tree and passes them in order. setViewModel is abstract, so the implementation decides
 * how a new model is recorded and passed on to the nested bindings. Each static inflate overload
 * ends in the base class's internal inflation of the match detail layout.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.norvonor.sport.ui.pages.detail.videoPlayer.MediaPlayerTextureView;
import com.norvonor.sport.ui.widget.ComboFloatView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMatchDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnJoinBetOrder;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ComboFloatView comboFloatView;

  @NonNull
  public final ViewPager2 contentFragmentContainer;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LottieAnimationView ivObMultiSelectOneBetOdds;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * This and the next three fields are bindings of included layouts, not views; the included
   * layout's views and variables are reached through them.
   */
  @NonNull
  public final LayoutMatchDetailMatchInfoBinding layoutMatchInfo;

  @NonNull
  public final LayoutMatchDetailScoreBoardBinding layoutScoreBoard;

  @NonNull
  public final LayoutMatchDetailVideoPlayerInfoBinding layoutVideoPlayerInfo;

  @NonNull
  public final LayoutMatchDetailToolbarBinding layoutToolbar;

  @NonNull
  public final ConstraintLayout obMultiSelectOneBetBar;

  @NonNull
  public final MediaPlayerTextureView surfaceTexture;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topFragmentContainer;

  @NonNull
  public final TextView tvObMultiSelectOneBetBar;

  @NonNull
  public final TextView tvObMultiSelectOneBetOdds;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until a model is assigned; the implementation writes it in setViewModel and reads it when
   * bindings execute.
   */
  @Bindable
  public MatchDetailViewModel mViewModel;

  /**
   * Argument position is the only link between views and fields. The parameters include three
   * TextViews, two FrameLayouts and two ViewPager2s, so a swap between same-typed arguments
   * compiles but binds the wrong view. _localFieldCount tells the base class how many observed
   * fields to track.
   */
  public ActivityMatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView btnJoinBetOrder,
      CollapsingToolbarLayout collapsingToolbarLayout, ComboFloatView comboFloatView,
      ViewPager2 contentFragmentContainer, CoordinatorLayout rootCoordinator, MagicIndicator indicator,
      LottieAnimationView ivObMultiSelectOneBetOdds, FrameLayout frameContainer,
      LayoutMatchDetailMatchInfoBinding layoutMatchInfo,
      LayoutMatchDetailScoreBoardBinding layoutScoreBoard,
      LayoutMatchDetailVideoPlayerInfoBinding layoutVideoPlayerInfo,
      LayoutMatchDetailToolbarBinding layoutToolbar, ConstraintLayout obMultiSelectOneBetBar,
      MediaPlayerTextureView surfaceTexture, Toolbar toolbar, FrameLayout topFragmentContainer,
      TextView tvObMultiSelectOneBetBar, TextView tvObMultiSelectOneBetOdds, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnJoinBetOrder = btnJoinBetOrder;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.comboFloatView = comboFloatView;
    this.contentFragmentContainer = contentFragmentContainer;
    this.rootCoordinator = rootCoordinator;
    this.indicator = indicator;
    this.ivObMultiSelectOneBetOdds = ivObMultiSelectOneBetOdds;
    this.frameContainer = frameContainer;
    this.layoutMatchInfo = layoutMatchInfo;
    this.layoutScoreBoard = layoutScoreBoard;
    this.layoutVideoPlayerInfo = layoutVideoPlayerInfo;
    this.layoutToolbar = layoutToolbar;
    this.obMultiSelectOneBetBar = obMultiSelectOneBetBar;
    this.surfaceTexture = surfaceTexture;
    this.toolbar = toolbar;
    this.topFragmentContainer = topFragmentContainer;
    this.tvObMultiSelectOneBetBar = tvObMultiSelectOneBetBar;
    this.tvObMultiSelectOneBetOdds = tvObMultiSelectOneBetOdds;
    this.viewPager = viewPager;
  }

  /**
   * Null is accepted. The implementation is responsible for marking the binding dirty so the new
   * model reaches the views on the next pass.
   */
  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component. When attachToParent is false, parent only shapes layout parameters and
    // the root is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every overload inflates this one layout resource, so the returned binding always matches
    // activity_match_detail.
    return ViewDataBinding.<ActivityMatchDetailBinding>inflateInternal(inflater, R.layout.activity_match_detail, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so nothing is attached here.
    return ViewDataBinding.<ActivityMatchDetailBinding>inflateInternal(inflater, R.layout.activity_match_detail, null, false, component);
  }
}
