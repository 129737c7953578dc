/*
 * Holds the views of the match detail video player info layout together with a bindable
 * MatchDetailViewModel. The constructor only stores views supplied by a subclass, and setViewModel
 * is left for that subclass to implement. The static inflate methods build an instance from
 * R.layout.layout_match_detail_video_player_info through ViewDataBinding.inflateInternal. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that accept one.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;

public abstract class LayoutMatchDetailVideoPlayerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ImageView ivFirstIcon;

  @NonNull
  public final ImageView ivSecondIcon;

  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final LinearLayout llInfoContainer;

  @Bindable
  public MatchDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The views
   * must be passed in this exact order.
   */
  public LayoutMatchDetailVideoPlayerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMainLayout, ImageView ivFirstIcon, ImageView ivSecondIcon,
      ImageView ivThirdIcon, LinearLayout llInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainLayout = clMainLayout;
    this.ivFirstIcon = ivFirstIcon;
    this.ivSecondIcon = ivSecondIcon;
    this.ivThirdIcon = ivThirdIcon;
    this.llInfoContainer = llInfoContainer;
  }

  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  @NonNull
  public static LayoutMatchDetailVideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMatchDetailVideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMatchDetailVideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout params but the view is not
    // added to it.
    return ViewDataBinding.<LayoutMatchDetailVideoPlayerInfoBinding>inflateInternal(inflater, R.layout.layout_match_detail_video_player_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMatchDetailVideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to attach the root view
    // itself.
    return ViewDataBinding.<LayoutMatchDetailVideoPlayerInfoBinding>inflateInternal(inflater, R.layout.layout_match_detail_video_player_info, null, false, component);
  }
}
