/*
 * Declares typed view fields for the hot-follow list item: an icon, name and tag texts, two
 * indicator images and a follow text, on top of the data binding base class. The static inflate
 * overloads funnel into ViewDataBinding.inflateInternal with this layout id. That call creates the
 * concrete subclass, which resolves the views and passes them to the constructor here. Overloads
 * without a component use DataBindingUtil's default, and the one-argument form inflates with no
 * parent and without attaching.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.yahu.R;

public abstract class ItemRedListHotFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView itemTagTv;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final TextView tvFollow;

  /**
   * Views arrive already resolved by the subclass. _localFieldCount is forwarded to the base
   * class, which sizes its observable-field tracking from it.
   */
  public ItemRedListHotFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView itemIcon, @NonNull TextView itemNameTv, @NonNull TextView itemTagTv,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivFire, @NonNull TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemNameTv = itemNameTv;
    this.itemTagTv = itemTagTv;
    this.ivAuthentication = ivAuthentication;
    this.ivFire = ivFire;
    this.tvFollow = tvFollow;
  }

  @NonNull
  public static ItemRedListHotFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedListHotFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedListHotFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_list_hot_follow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedListHotFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_list_hot_follow, null, false, component);
  }
}
