/*
 * Declares the bindable handicap option and selected flag for a push-bet option cell. It has no
 * view fields because the layout's root is the single bound view. Subclasses store these values
 * and schedule a rebind. The static inflate overloads route to ViewDataBinding.inflateInternal
 * with this layout, using DataBindingUtil's default component when none is given and no parent in
 * the one-argument form.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;
import com.welvarix.yahu.R;

public abstract class ItemRedListPushBetOptionsContentBinding extends ViewDataBinding {
  @Bindable
  public RecommendedBetOption.Handicap mHandicap;

  /**
   * Boxed, so it can be null, and the value is passed on to the binder as it is.
   */
  @Bindable
  public Boolean mSelected;

  public ItemRedListPushBetOptionsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRedListPushBetOptionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedListPushBetOptionsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedListPushBetOptionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_list_push_bet_options_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedListPushBetOptionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_list_push_bet_options_content, null, false, component);
  }
}
