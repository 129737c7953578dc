/*
 * Holds the price item layout's one TextView and the bound Items value, with static factories that
 * inflate item_push_order_price and return the concrete binding. The plain overloads pass the
 * default binding component to the deprecated ones, which call ViewDataBinding.inflateInternal
 * with the layout id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.php.yahu.ui.module.redlist.pushorders.Items;
import com.welvarix.yahu.R;

public abstract class ItemPushOrderPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceText;

  /**
   * The item whose price and checked state the subclass shows; it may be null.
   */
  @Bindable
  public Items mItem;

  /**
   * The one view reference is supplied by the subclass after it maps the inflated tree.
   */
  public ItemPushOrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
  }

  @NonNull
  public static ItemPushOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default DataBindingComponent and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPushOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPushOrderPriceBinding>inflateInternal(inflater, R.layout.item_push_order_price, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPushOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the result itself.
    return ViewDataBinding.<ItemPushOrderPriceBinding>inflateInternal(inflater, R.layout.item_push_order_price, null, false, component);
  }
}
