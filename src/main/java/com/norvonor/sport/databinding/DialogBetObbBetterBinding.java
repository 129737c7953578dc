/*
 * Declares the two views of the dialog_bet_obb_better layout, a LinearLayout root and a TextView,
 * along with static inflate methods. The short overloads pass DataBindingUtil's default component
 * to the deprecated ones. Those call ViewDataBinding.inflateInternal with
 * R.layout.dialog_bet_obb_better and return the binding it creates.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class DialogBetObbBetterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textKnow;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 0, and both views are
   * stored as given.
   */
  public DialogBetObbBetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView textKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textKnow = textKnow;
  }

  @NonNull
  public static DialogBetObbBetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBetObbBetterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @Deprecated
  @NonNull
  public static DialogBetObbBetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogBetObbBetterBinding>inflateInternal(inflater, R.layout.dialog_bet_obb_better, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with the given binding component, without a parent.
   */
  @Deprecated
  @NonNull
  public static DialogBetObbBetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBetObbBetterBinding>inflateInternal(inflater, R.layout.dialog_bet_obb_better, null, false, component);
  }
}
