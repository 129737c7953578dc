/*
 * Declares the typed view references for the view_bet_amount_input_edittext layout and a bindable
 * host widget whose values feed the layout. The four static inflate overloads all end in
 * ViewDataBinding.inflateInternal, the first two supplying DataBindingUtil's default component.
 * Concrete binding logic and setHost come from a subclass.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.LastInputEditText;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.BetAmountInputEditText;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ViewBetAmountInputEdittextBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout actionClearBetAmount;

  @NonNull
  public final LastInputEditText input;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Holds the current host, written by the subclass's setHost and read at bind time. It may be
   * null, in which case the layout receives no host values.
   */
  @Bindable
  public BetAmountInputEditText mHost;

  /**
   * Receives the views already found in the inflated layout, so each final field points into that
   * one view tree.
   */
  public ViewBetAmountInputEdittextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionClearBetAmount, LastInputEditText input, ImageView ivLeft,
      ConstraintLayout root, ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClearBetAmount = actionClearBetAmount;
    this.input = input;
    this.ivLeft = ivLeft;
    this.root = root;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * The subclass stores the host, marks it dirty and schedules a rebind.
   */
  public abstract void setHost(@Nullable BetAmountInputEditText host);

  @Nullable
  public BetAmountInputEditText getHost() {
    return mHost;
  }

  @NonNull
  public static ViewBetAmountInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters resolve the same way as in a binding made
    // without a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBetAmountInputEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBetAmountInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments behave as in LayoutInflater.inflate, with binding setup
    // done in the same call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_bet_amount_input_edittext, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBetAmountInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_bet_amount_input_edittext, null, false, component);
  }
}
