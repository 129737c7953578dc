/*
 * Defines the binding type for a keyboard key item, exposing an image view and a ripple button as
 * public fields. It holds a bindable KeyboardItem whose observable fields drive both views.
 * Instances come from the static inflate overloads. The non-deprecated overloads fill in
 * DataBindingUtil's default component and forward to inflateInternal with the item_keyboard
 * layout.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.keyboard.KeyboardItem;
import com.norvonor.sport.ui.widget.ripple.RippleButton;

public abstract class ItemKeyboardBinding extends ViewDataBinding {
  /**
   * Shown only when the item's visibility value is not 0, that is, whenever the button itself is
   * not VISIBLE.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Receives the item's text and its visibility value directly.
   */
  @NonNull
  public final RippleButton button;

  /**
   * The bound item; assign it through setItem so that the dirty flag is raised and a rebind is
   * requested.
   */
  @Bindable
  public KeyboardItem mItem;

  public ItemKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RippleButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.button = button;
  }

  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_keyboard and casts the result to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_keyboard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_keyboard, null, false, component);
  }
}
