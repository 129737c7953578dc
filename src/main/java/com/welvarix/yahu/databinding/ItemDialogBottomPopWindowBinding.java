/*
 * Declares the data-binding base for the item_dialog_bottom_pop_window layout: a ConstraintLayout
 * root, a RadioButton and a bindable ItemsModel. Every inflate path goes through
 * ViewDataBinding.inflateInternal with this layout id; the two public overloads supply
 * DataBindingUtil's default component and delegate to the deprecated variants, which accept an
 * explicit component.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.php.yahu.ui.module.redlist.ItemsModel;
import com.welvarix.yahu.R;

@SuppressWarnings("CanBeFinal")
public abstract class ItemDialogBottomPopWindowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton checkBox;

  /**
   * Model read when bindings run; it stays null until a model is set.
   */
  @Bindable
  public ItemsModel mModel;

  public ItemDialogBottomPopWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, RadioButton checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @SuppressWarnings("deprecation")
  @NonNull
  public static ItemDialogBottomPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the layout-params source and, when attachToRoot is true, also the container the view
    // is added to; the default component comes from DataBindingUtil.
    return inflateDeprecatedWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemDialogBottomPopWindowBinding inflateDeprecatedWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal returns a general ViewDataBinding, cast here to this layout's binding type.
    return (ItemDialogBottomPopWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_bottom_pop_window, root, attachToRoot, component);
  }

  @SuppressWarnings("deprecation")
  @NonNull
  public static ItemDialogBottomPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemDialogBottomPopWindowBinding inflateDeprecated(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached.
    return (ItemDialogBottomPopWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_bottom_pop_window, null, false, component);
  }
}
