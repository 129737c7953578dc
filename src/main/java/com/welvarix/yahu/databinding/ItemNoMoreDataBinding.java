/*
 * Declares the data-binding type for the item_no_more_data layout, which exposes no view fields
 * and no variables. All inflation routes through ViewDataBinding.inflateInternal; the two
 * overloads without a component fill in DataBindingUtil's default one.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.yahu.R;

@SuppressWarnings("CanBeFinal")
public abstract class ItemNoMoreDataBinding extends ViewDataBinding {
  public ItemNoMoreDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @SuppressWarnings("deprecation")
  @NonNull
  public static ItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root receives the view when attachToRoot is true, and otherwise only supplies layout params.
    return inflateDeprecatedWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemNoMoreDataBinding inflateDeprecatedWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The general result of inflateInternal is cast to this layout's binding type.
    return (ItemNoMoreDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_no_more_data, root, attachToRoot, component);
  }

  @SuppressWarnings("deprecation")
  @NonNull
  public static ItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemNoMoreDataBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and a false attach flag: the view comes back detached.
    return (ItemNoMoreDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_no_more_data, null, false, component);
  }
}
