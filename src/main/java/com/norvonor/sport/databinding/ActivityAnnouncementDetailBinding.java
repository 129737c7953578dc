/*
 * Abstract binding for the announcement detail layout. It holds the layout's views as final fields
 * plus one bindable AnnouncementUiModel, and it offers inflate factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_announcement_detail, which builds
 * the concrete binding. ActivityAnnouncementDetailBindingImpl stores the model through setUiModel
 * and refreshes the views from it.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.google.android.material.tabs.TabLayout;
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel;

public abstract class ActivityAnnouncementDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final View searchStatusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Set through setUiModel, which in the implementation flags the change and requests a rebind;
   * read when bindings run.
   */
  @Bindable
  public AnnouncementUiModel mUiModel;

  /**
   * _localFieldCount goes on to ViewDataBinding; the view arguments arrive already looked up, in
   * this order, from the implementation's bindings array.
   */
  public ActivityAnnouncementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, ConstraintLayout rootLayout, View layoutToolbar, RecyclerView list,
      LottieAnimationView loadingView, View searchStatusBar, TabLayout tabLayout, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.rootLayout = rootLayout;
    this.layoutToolbar = layoutToolbar;
    this.list = list;
    this.loadingView = loadingView;
    this.searchStatusBar = searchStatusBar;
    this.tabLayout = tabLayout;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public abstract void setUiModel(@Nullable AnnouncementUiModel uiModel);

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two overloads without a component use DataBindingUtil.getDefaultComponent and delegate
    // to the deprecated forms, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnouncementDetailBinding>inflateInternal(inflater, R.layout.activity_announcement_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view's XML layout params are not resolved against
    // a parent, and the caller must add the root view itself.
    return ViewDataBinding.<ActivityAnnouncementDetailBinding>inflateInternal(inflater, R.layout.activity_announcement_detail, null, false, component);
  }
}
