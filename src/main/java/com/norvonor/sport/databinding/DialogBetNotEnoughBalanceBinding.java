/*
 * Declares the views and bindable text variables of the dialog_bet_not_enough_balance layout. The
 * constructor takes the views found in the inflated layout and stores each in a final field. The
 * three setters are abstract, so a concrete binding does the writing, while the getters only
 * return the protected fields. The static inflate and bind methods all end in ViewDataBinding,
 * passing this layout's id and the default component unless one is given.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;

/**
 * Holder for dialog_bet_not_enough_balance: the views the layout binds and the variables it reads.
 */
public abstract class DialogBetNotEnoughBalanceBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, and is non-null as the annotation
   * states.
   */
  @NonNull
  public final android.widget.FrameLayout actionTopUp;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

  @NonNull
  public final android.widget.ImageView ivTips;

  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final android.widget.TextView tvAmount3;

  @NonNull
  public final android.widget.TextView tvSymbol1;

  @NonNull
  public final android.widget.TextView tvSymbol2;

  @NonNull
  public final android.widget.TextView tvSymbol3;

  @NonNull
  public final android.widget.TextView tvTipsTitle;

  @NonNull
  public final android.widget.TextView tvTopUp;

  @NonNull
  public final android.widget.TextView tvTotalBetAmountTitle;

  @NonNull
  public final android.widget.TextView tvTotalStake;

  @NonNull
  public final android.widget.TextView tvUserBalanceTitle;

  @NonNull
  public final android.view.View vBottomLine;

  @NonNull
  public final android.view.View vTopLine;

  /**
   * These fields back the getters, which return them as stored, with no copy or conversion.
   */
  @Bindable
  protected java.lang.CharSequence mTotalStake;

  @Bindable
  protected java.lang.CharSequence mUserBalance;

  @Bindable
  protected java.lang.CharSequence mBalanceNotEnoughtAmount;

  /**
   * Subclasses must pass the views in this order, where tvTotalStake comes before
   * tvTotalBetAmountTitle, unlike the field order above.
   */
  protected DialogBetNotEnoughBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout actionTopUp,
      androidx.constraintlayout.widget.ConstraintLayout contentContainer,
      android.widget.ImageView ivTips,
      android.widget.ProgressBar pbLoading,
      android.widget.TextView tvAmount3,
      android.widget.TextView tvSymbol1,
      android.widget.TextView tvSymbol2,
      android.widget.TextView tvSymbol3,
      android.widget.TextView tvTipsTitle,
      android.widget.TextView tvTopUp,
      android.widget.TextView tvTotalStake,
      android.widget.TextView tvTotalBetAmountTitle,
      android.widget.TextView tvUserBalanceTitle,
      android.view.View vBottomLine,
      android.view.View vTopLine) {
    // The count is how many observable local fields the binding tracks, as ViewDataBinding defines
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTopUp = actionTopUp;
    this.contentContainer = contentContainer;
    this.ivTips = ivTips;
    this.pbLoading = pbLoading;
    this.tvAmount3 = tvAmount3;
    this.tvSymbol1 = tvSymbol1;
    this.tvSymbol2 = tvSymbol2;
    this.tvSymbol3 = tvSymbol3;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTopUp = tvTopUp;
    this.tvTotalStake = tvTotalStake;
    this.tvTotalBetAmountTitle = tvTotalBetAmountTitle;
    this.tvUserBalanceTitle = tvUserBalanceTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  /**
   * The getter below reads mTotalStake, so a value shows there only once the concrete setter has
   * stored it.
   */
  public abstract void setTotalStake(@Nullable java.lang.CharSequence totalStake);

  @Nullable
  public java.lang.CharSequence getTotalStake() {
    return mTotalStake;
  }

  public abstract void setUserBalance(@Nullable java.lang.CharSequence userBalance);

  @Nullable
  public java.lang.CharSequence getUserBalance() {
    return mUserBalance;
  }

  public abstract void setBalanceNotEnoughAmount(@Nullable java.lang.CharSequence balanceNotEnoughAmount);

  @Nullable
  public java.lang.CharSequence getBalanceNotEnoughAmount() {
    // Reads mBalanceNotEnoughtAmount, the field behind this property.
    return mBalanceNotEnoughtAmount;
  }

  @NonNull
  public static DialogBetNotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form uses the default component; root supplies layout parameters and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetNotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (DialogBetNotEnoughBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bet_not_enough_balance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBetNotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is inflated detached, with no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetNotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogBetNotEnoughBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bet_not_enough_balance, null, false, component);
  }

  public static DialogBetNotEnoughBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBetNotEnoughBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the layout id goes along with it to the
    // lookup.
    return (DialogBetNotEnoughBalanceBinding)bind(component, view, R.layout.dialog_bet_not_enough_balance);
  }
}
