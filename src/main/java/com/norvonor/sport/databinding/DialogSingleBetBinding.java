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
  public final TextView primaryText;

  public final ImageView primaryIcon;

  public final ConstraintLayout primaryContainer;

  public final AppCompatCheckBox checkBox;

  public final ConstraintLayout secondaryContainer;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final FrameLayout frameContainer;

  public final Guideline guideline;

  public final BetAmountInputEditText amountInput;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final KeyboardView keypad;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LottieAnimationView animationView;

  public final SafeNestedScrollView scrollView;

  public final ProgressBar progressBar;

  public final LinearLayout footerRow;

  public final FrameLayoutInterceptTouchEvent interceptFrame;

  public final RippleButton confirmButton;

  public final TextView infoText;

  public final TextView summaryText;

  public final TextView stakeText;

  public final TextView oddsText;

  public final TextView payoutText;

  public final TextView feeText;

  public final TextView totalText;

  public final TextView balanceText;

  public final TextView limitText;

  public final TextView minText;

  public final TextView maxText;

  public final TextView hintText;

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
      TextView primaryText, ImageView primaryIcon, ConstraintLayout primaryContainer,
      AppCompatCheckBox checkBox, ConstraintLayout secondaryContainer, LinearLayout leftPanel,
      LinearLayout rightPanel, FrameLayout frameContainer, Guideline guideline,
      BetAmountInputEditText amountInput, ImageView startIcon, ImageView endIcon,
      KeyboardView keypad, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      LinearLayout rowFour, LinearLayout rowFive, LottieAnimationView animationView,
      SafeNestedScrollView scrollView, ProgressBar progressBar, LinearLayout footerRow,
      FrameLayoutInterceptTouchEvent interceptFrame, RippleButton confirmButton, TextView infoText,
      TextView summaryText, TextView stakeText, TextView oddsText, TextView payoutText,
      TextView feeText, TextView totalText, TextView balanceText, TextView limitText,
      TextView minText, TextView maxText, TextView hintText, View divider) {
    // _localFieldCount tells the base class how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.primaryIcon = primaryIcon;
    this.primaryContainer = primaryContainer;
    this.checkBox = checkBox;
    this.secondaryContainer = secondaryContainer;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.frameContainer = frameContainer;
    this.guideline = guideline;
    this.amountInput = amountInput;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.keypad = keypad;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.footerRow = footerRow;
    this.interceptFrame = interceptFrame;
    this.confirmButton = confirmButton;
    this.infoText = infoText;
    this.summaryText = summaryText;
    this.stakeText = stakeText;
    this.oddsText = oddsText;
    this.payoutText = payoutText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.balanceText = balanceText;
    this.limitText = limitText;
    this.minText = minText;
    this.maxText = maxText;
    this.hintText = hintText;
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
