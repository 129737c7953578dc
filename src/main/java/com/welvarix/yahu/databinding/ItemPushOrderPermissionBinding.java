/*
 * Declares the data-binding type for the item_push_order_permission layout, exposing its
 * ConstraintLayout root and a TextView. Each inflate call reaches ViewDataBinding.inflateInternal
 * with this layout id, using DataBindingUtil's default component unless a component is passed to a
 * deprecated variant.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.yahu.R;

@SuppressWarnings("CanBeFinal")
public abstract class ItemPushOrderPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is handed to ViewDataBinding for its observed-field slots; the two views are
   * stored as given.
   */
  public ItemPushOrderPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.textView = textView;
  }

  @SuppressWarnings("deprecation")
  @NonNull
  public static ItemPushOrderPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return inflateDeprecatedWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPushOrderPermissionBinding inflateDeprecatedWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemPushOrderPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_push_order_permission, root, attachToRoot, component);
  }

  @SuppressWarnings("deprecation")
  @NonNull
  public static ItemPushOrderPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPushOrderPermissionBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag match the one-argument inflate; the result is cast to
    // this type.
    return (ItemPushOrderPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_push_order_permission, null, false, component);
  }
}
