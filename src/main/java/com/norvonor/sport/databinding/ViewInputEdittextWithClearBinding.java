/*
 * Declares the typed view references for the view_input_edittext_with_clear layout and a bindable
 * InputEditTextWithClear host. The concrete subclass supplies setHost and the binding logic. The
 * four inflate overloads all end in ViewDataBinding.inflateInternal, the shorter ones adding the
 * default component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.LastInputEditText;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.InputEditTextWithClear;

public abstract class ViewInputEdittextWithClearBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout actionClear;

  @NonNull
  public final LastInputEditText input;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The current host, written by the subclass's setHost and returned by getHost. It is null until
   * a host is set.
   */
  @Bindable
  public InputEditTextWithClear mHost;

  /**
   * Receives the views found in the inflated layout, so the four final fields all belong to the
   * same view tree.
   */
  public ViewInputEdittextWithClearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionClear, LastInputEditText input, ImageView ivLeft,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClear = actionClear;
    this.input = input;
    this.ivLeft = ivLeft;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass stores the host and schedules a rebind.
   */
  public abstract void setHost(@Nullable InputEditTextWithClear host);

  @Nullable
  public InputEditTextWithClear getHost() {
    return mHost;
  }

  @NonNull
  public static ViewInputEdittextWithClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup rootLayout, boolean attachToRoot) {
    // Uses the default component so adapters resolve the same way as without one.
    return inflate(inflater, rootLayout, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInputEdittextWithClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputEdittextWithClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup rootLayout, boolean attachToRoot, @Nullable Object component) {
    // The rootLayout parameter here is the parent ViewGroup for inflation, not the rootLayout
    // field.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_input_edittext_with_clear, rootLayout, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewInputEdittextWithClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller adds the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_input_edittext_with_clear, null, false, component);
  }
}
