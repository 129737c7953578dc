/*
 * Declares the views of the hot "more" list item: an icon; name, popularity, sell count and tag
 * texts; authentication and fire images; and a follow text. The static inflate overloads all end
 * in ViewDataBinding.inflateInternal with this layout, which builds the concrete subclass. Those
 * without a component use DataBindingUtil's default, and the one-argument form inflates with no
 * parent and without attaching. The views are handed in already resolved and stay fixed for the
 * binding's lifetime.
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

public abstract class ItemRedListHotMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView itemPopularityTv;

  @NonNull
  public final TextView itemSellCountTv;

  @NonNull
  public final TextView itemTagTv;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final TextView tvFollow;

  /**
   * Parameter order does not follow slot order, so the subclass must cast each slot into the
   * matching parameter position.
   */
  public ItemRedListHotMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView itemIcon, @NonNull TextView itemNameTv, @NonNull TextView itemPopularityTv,
      @NonNull TextView itemSellCountTv, @NonNull TextView itemTagTv,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivFire, @NonNull TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemNameTv = itemNameTv;
    this.itemPopularityTv = itemPopularityTv;
    this.itemSellCountTv = itemSellCountTv;
    this.itemTagTv = itemTagTv;
    this.ivAuthentication = ivAuthentication;
    this.ivFire = ivFire;
    this.tvFollow = tvFollow;
  }

  @NonNull
  public static ItemRedListHotMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedListHotMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedListHotMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_list_hot_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedListHotMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_list_hot_more, null, false, component);
  }
}
