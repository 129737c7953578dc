/*
 * Declares the views of the bet-result status dialog and three bindable values: a BetUiModel and
 * two texts. A concrete subclass implements the setters for these values. The constructor takes
 * fifteen views in a fixed order that the subclass must match. As in the other bindings, the short
 * inflate overloads pass DataBindingUtil's default component on to the deprecated ones, which
 * inflate R.layout.dialog_bet_result_status through ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.runtime.widget.SafeNestedScrollView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel;

/**
 * Exposes fifteen views and three bindable values. How the values reach the views is left to the
 * abstract setters.
 */
public abstract class DialogBetResultStatusBinding extends ViewDataBinding {
  @NonNull
  public final RippleButton actionBettingSlip;

  @NonNull
  public final RippleButton btnConfirmation;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flDropDownGuide;

  /**
   * The RecyclerView is only exposed here. This class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listBetMatch;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final SafeNestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView stakeText;

  @NonNull
  public final TextView tvTotalStakeSymbol;

  @NonNull
  public final TextView tvTotalStakeTitle;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvTotalWinAmountTitle;

  @NonNull
  public final TextView tvTotalWinAmountTitleSymbol;

  @Bindable
  public BetUiModel mBetModel;

  @Bindable
  public CharSequence mSummaryText;

  @Bindable
  public CharSequence mDetailText;

  /**
   * _localFieldCount is the number of observed fields given by the subclass. The views follow in
   * the same order as the fields above, and each one is stored as given.
   */
  public DialogBetResultStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleButton actionBettingSlip, RippleButton btnConfirmation, ConstraintLayout clBottom,
      FrameLayout flDropDownGuide, RecyclerView listBetMatch, LinearLayout infoContainer,
      SafeNestedScrollView scrollView, TextView titleText, TextView tvTitleTip, TextView stakeText,
      TextView tvTotalStakeSymbol, TextView tvTotalStakeTitle, TextView statusText, TextView tvTotalWinAmountTitle,
      TextView tvTotalWinAmountTitleSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBettingSlip = actionBettingSlip;
    this.btnConfirmation = btnConfirmation;
    this.clBottom = clBottom;
    this.flDropDownGuide = flDropDownGuide;
    this.listBetMatch = listBetMatch;
    this.infoContainer = infoContainer;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.tvTitleTip = tvTitleTip;
    this.stakeText = stakeText;
    this.tvTotalStakeSymbol = tvTotalStakeSymbol;
    this.tvTotalStakeTitle = tvTotalStakeTitle;
    this.statusText = statusText;
    this.tvTotalWinAmountTitle = tvTotalWinAmountTitle;
    this.tvTotalWinAmountTitleSymbol = tvTotalWinAmountTitleSymbol;
  }

  /**
   * Abstract so that the concrete binding decides how a new model marks views for rebinding. A
   * null model is allowed.
   */
  public abstract void setBetModel(@Nullable BetUiModel betModel);

  /**
   * Takes a nullable text, and the subclass decides which view shows it and when.
   */
  public abstract void setSummaryText(@Nullable CharSequence summaryText);

  /**
   * Also nullable, and handled the same way as setSummaryText.
   */
  public abstract void setDetailText(@Nullable CharSequence detailText);

  @NonNull
  public static DialogBetResultStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBetResultStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached and no parent's layout params
    // apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @Deprecated
  @NonNull
  public static DialogBetResultStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<DialogBetResultStatusBinding>inflateInternal(inflater, R.layout.dialog_bet_result_status, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with the given binding component, without a parent.
   */
  @Deprecated
  @NonNull
  public static DialogBetResultStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogBetResultStatusBinding>inflateInternal(inflater, R.layout.dialog_bet_result_status, null, false, component);
  }
}
