/*
 * Holds the single root FrameLayout of the dialog_bet_result layout and offers static inflate
 * methods. The short overloads fill in DataBindingUtil's default component, and the deprecated
 * ones call ViewDataBinding.inflateInternal with R.layout.dialog_bet_result.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

/**
 * Exposes only the root view. There are no child view fields and no variables.
 */
public abstract class DialogBetResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 0.
   */
  public DialogBetResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogBetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBetResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @Deprecated
  @NonNull
  public static DialogBetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBetResultBinding>inflateInternal(inflater, R.layout.dialog_bet_result, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with the given binding component, without a parent.
   */
  @Deprecated
  @NonNull
  public static DialogBetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBetResultBinding>inflateInternal(inflater, R.layout.dialog_bet_result, null, false, component);
  }
}
