package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.widget.SafeNestedScrollView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent;
import com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel;
import com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView;
import com.norvonor.sport.ui.widget.BetAmountInputEditText;
import com.norvonor.sport.ui.widget.ripple.RippleButton;

/**
 * Abstract binding for R.layout.dialog_single_bet; a subclass supplies setViewModel. Each view
 * field is final and set once in the constructor, so these references stay fixed for the binding's
 * lifetime.
 */
public abstract class DialogSingleBetBinding extends ViewDataBinding {
  public final TextView acceptObbBetter;

  public final ImageView actionDelete;

  public final ConstraintLayout primaryContainer;

  public final AppCompatCheckBox cbSelected;

  public final ConstraintLayout clTop;

  public final LinearLayout content;

  public final LinearLayout contentContainer;

  public final FrameLayout flDropDownGuide;

  public final Guideline guideV08;

  public final BetAmountInputEditText amountInput;

  public final ImageView ivBalanceLoading;

  public final ImageView ivTitleLogo;

  public final KeyboardView keypad;

  public final LinearLayout rowOne;

  public final LinearLayout llBalanceLoading;

  public final LinearLayout llInput;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LottieAnimationView lottieOddChanged;

  public final SafeNestedScrollView nsv;

  public final ProgressBar progressBar;

  public final LinearLayout rlBottom;

  public final FrameLayoutInterceptTouchEvent interceptFrame;

  public final RippleButton confirmButton;

  public final TextView tvAt;

  public final TextView summaryText;

  public final TextView stakeText;

  public final TextView oddsText;

  public final TextView payoutText;

  public final TextView tvMarketClosed;

  public final TextView totalText;

  public final TextView balanceText;

  public final TextView limitText;

  public final TextView tvPlaceBet;

  public final TextView maxText;

  public final TextView tvTvMarketChanged;

  public final View divider;

  /**
   * Assign through setViewModel rather than writing this field directly, so the subclass sees the
   * change; it may be null before a model is set.
   */
  @Bindable
  public SingleBetDialogViewModel mViewModel;

  /**
   * Views arrive positionally, so the argument order must match the order the subclass passes them
   * in; swapping two views of the same type would still compile.
   */
  public DialogSingleBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptObbBetter, ImageView actionDelete, ConstraintLayout primaryContainer,
      AppCompatCheckBox cbSelected, ConstraintLayout clTop, LinearLayout content,
      LinearLayout contentContainer, FrameLayout flDropDownGuide, Guideline guideV08,
      BetAmountInputEditText amountInput, ImageView ivBalanceLoading, ImageView ivTitleLogo,
      KeyboardView keypad, LinearLayout rowOne, LinearLayout llBalanceLoading, LinearLayout llInput,
      LinearLayout rowFour, LinearLayout rowFive, LottieAnimationView lottieOddChanged,
      SafeNestedScrollView nsv, ProgressBar progressBar, LinearLayout rlBottom,
      FrameLayoutInterceptTouchEvent interceptFrame, RippleButton confirmButton, TextView tvAt,
      TextView summaryText, TextView stakeText, TextView oddsText, TextView payoutText,
      TextView tvMarketClosed, TextView totalText, TextView balanceText, TextView limitText,
      TextView tvPlaceBet, TextView maxText, TextView tvTvMarketChanged, View divider) {
    // _localFieldCount tells the base class how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = acceptObbBetter;
    this.primaryIcon = actionDelete;
    this.primaryContainer = primaryContainer;
    this.checkBox = cbSelected;
    this.secondaryContainer = clTop;
    this.leftPanel = content;
    this.rightPanel = contentContainer;
    this.frameContainer = flDropDownGuide;
    this.guideline = guideV08;
    this.amountInput = amountInput;
    this.startIcon = ivBalanceLoading;
    this.endIcon = ivTitleLogo;
    this.keypad = keypad;
    this.rowOne = rowOne;
    this.rowTwo = llBalanceLoading;
    this.rowThree = llInput;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.animationView = lottieOddChanged;
    this.scrollView = nsv;
    this.progressBar = progressBar;
    this.footerRow = rlBottom;
    this.interceptFrame = interceptFrame;
    this.confirmButton = confirmButton;
    this.infoText = tvAt;
    this.summaryText = summaryText;
    this.stakeText = stakeText;
    this.oddsText = oddsText;
    this.payoutText = payoutText;
    this.feeText = tvMarketClosed;
    this.totalText = totalText;
    this.balanceText = balanceText;
    this.limitText = limitText;
    this.minText = tvPlaceBet;
    this.maxText = maxText;
    this.hintText = tvTvMarketChanged;
    this.divider = divider;
  }

  public abstract void setViewModel(SingleBetDialogViewModel viewModel);

  /**
   * With attachToRoot false, root only supplies layout params and the dialog view is not added to
   * it.
   */
  public static DialogSingleBetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to the binding for its binding adapters; the overloads without it use
   * DataBindingUtil.getDefaultComponent(), which may be null.
   */
  @Deprecated
  public static DialogSingleBetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_single_bet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root view get no parent params until
   * the view is attached.
   */
  public static DialogSingleBetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSingleBetBinding inflate(LayoutInflater inflater,
      Object component) {
    // The return type is inferred from the method signature, so a layout id that does not match
    // this binding fails only at runtime.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_single_bet, null, false, component);
  }

}
