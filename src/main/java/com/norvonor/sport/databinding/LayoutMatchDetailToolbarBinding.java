/*
 * Abstract holder for the views of the match detail toolbar layout and its bindable
 * MatchDetailViewModel. The constructor only stores the views handed in by a subclass, which also
 * implements setViewModel. The static inflate methods create an instance from
 * R.layout.layout_match_detail_toolbar through ViewDataBinding.inflateInternal. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;

/**
 * Every view field is final and set once in the constructor, so the same view objects stay
 * attached for the binding's lifetime.
 */
public abstract class LayoutMatchDetailToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView favouriteButton;

  @NonNull
  public final ImageView actionNavOrderListPage;

  @NonNull
  public final View actionShowMatchesBottomSheet;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flCollapsedCenterTitle;

  @NonNull
  public final ConstraintLayout flTitle;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView liveIndicator;

  @NonNull
  public final LinearLayout llCollapsedTitle;

  @NonNull
  public final LinearLayout collapsedLayout;

  @NonNull
  public final TextView leagueNameView;

  @NonNull
  public final TextView virtualHomeTeamX;

  @Bindable
  public MatchDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track. The
   * view arguments must arrive in exactly this order, because the subclass passes them
   * positionally.
   */
  public LayoutMatchDetailToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, ImageView favouriteButton, ImageView actionNavOrderListPage,
      View actionShowMatchesBottomSheet, ConstraintLayout rootLayout,
      FrameLayout flCollapsedCenterTitle, ConstraintLayout flTitle, ImageView titleIcon,
      ImageView liveIndicator, LinearLayout llCollapsedTitle, LinearLayout collapsedLayout,
      TextView leagueNameView, TextView virtualHomeTeamX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.favouriteButton = favouriteButton;
    this.actionNavOrderListPage = actionNavOrderListPage;
    this.actionShowMatchesBottomSheet = actionShowMatchesBottomSheet;
    this.rootLayout = rootLayout;
    this.flCollapsedCenterTitle = flCollapsedCenterTitle;
    this.flTitle = flTitle;
    this.titleIcon = titleIcon;
    this.liveIndicator = liveIndicator;
    this.llCollapsedTitle = llCollapsedTitle;
    this.collapsedLayout = collapsedLayout;
    this.leagueNameView = leagueNameView;
    this.virtualHomeTeamX = virtualHomeTeamX;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  @NonNull
  public static LayoutMatchDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding adapters come from whatever
    // DataBindingUtil has set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMatchDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMatchDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout params but the view is not
    // added to it.
    return ViewDataBinding.<LayoutMatchDetailToolbarBinding>inflateInternal(inflater, R.layout.layout_match_detail_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMatchDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutMatchDetailToolbarBinding>inflateInternal(inflater, R.layout.layout_match_detail_toolbar, null, false, component);
  }
}
