/*
 * Holds typed references to the views of the dialog_single_bet layout, along with a bindable
 * SingleBetDialogViewModel that drives them. The static inflate methods pass that layout resource
 * to ViewDataBinding.inflateInternal, which builds the view tree and returns a concrete subclass
 * whose constructor fills the final view fields. Callers then hand over a view model through
 * setViewModel, and the abstract method leaves storing it and refreshing bindings to that
 * subclass.
 */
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
 * Abstract, so instances come only from the inflate methods or a subclass; the public final view
 * fields are set once in the constructor and never reassigned.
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

  public final LinearLayout rowFour;

  public final LinearLayout llBalanceLoading;

  public final LinearLayout llInput;

  public final LinearLayout rowOne;

  public final LinearLayout rowFive;

  public final LottieAnimationView lottieOddChanged;

  public final SafeNestedScrollView nsv;

  public final ProgressBar progressBar;

  public final LinearLayout rlBottom;

  public final FrameLayoutInterceptTouchEvent rootLayout;

  public final RippleButton confirmButton;

  public final TextView tvAt;

  public final TextView summaryText;

  public final TextView betOnText;

  public final TextView betTypeNameText;

  public final TextView leagueNameText;

  public final TextView tvMarketClosed;

  public final TextView matchInfoText;

  public final TextView tvWinAmount2;

  public final TextView oddTypeText;

  public final TextView tvPlaceBet;

  public final TextView maxText;

  public final TextView tvTvMarketChanged;

  public final View divider;

  public final TextView tvAddToCombo;

  @Bindable
  public SingleBetDialogViewModel mViewModel;

  /**
   * Arguments are matched by position, so a caller must pass views in exactly this order; swapping
   * two views of the same type, such as two TextViews, compiles but binds the wrong widgets.
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding.
   */
  public DialogSingleBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptObbBetter, ImageView actionDelete, ConstraintLayout primaryContainer,
      AppCompatCheckBox cbSelected, ConstraintLayout clTop, LinearLayout content,
      LinearLayout contentContainer, FrameLayout flDropDownGuide, Guideline guideV08,
      BetAmountInputEditText amountInput, ImageView ivBalanceLoading, ImageView ivTitleLogo,
      KeyboardView keypad, LinearLayout rowFour, LinearLayout llBalanceLoading, LinearLayout llInput,
      LinearLayout rowOne, LinearLayout rowFive, LottieAnimationView lottieOddChanged,
      SafeNestedScrollView nsv, ProgressBar progressBar, LinearLayout rlBottom,
      FrameLayoutInterceptTouchEvent rootLayout, RippleButton confirmButton, TextView tvAt,
      TextView summaryText, TextView betOnText, TextView betTypeNameText, TextView leagueNameText,
      TextView tvMarketClosed, TextView matchInfoText, TextView tvWinAmount2, TextView oddTypeText,
      TextView tvPlaceBet, TextView maxText, TextView tvTvMarketChanged, View divider,
      TextView tvAddToCombo) {
    // Java requires the superclass constructor to run first; it records the root view and binding
    // component before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptObbBetter = acceptObbBetter;
    this.actionDelete = actionDelete;
    this.primaryContainer = primaryContainer;
    this.cbSelected = cbSelected;
    this.clTop = clTop;
    this.content = content;
    this.contentContainer = contentContainer;
    this.flDropDownGuide = flDropDownGuide;
    this.guideV08 = guideV08;
    this.amountInput = amountInput;
    this.ivBalanceLoading = ivBalanceLoading;
    this.ivTitleLogo = ivTitleLogo;
    this.keypad = keypad;
    this.rowFour = rowFour;
    this.llBalanceLoading = llBalanceLoading;
    this.llInput = llInput;
    this.rowOne = rowOne;
    this.rowFive = rowFive;
    this.lottieOddChanged = lottieOddChanged;
    this.nsv = nsv;
    this.progressBar = progressBar;
    this.rlBottom = rlBottom;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.tvAt = tvAt;
    this.summaryText = summaryText;
    this.betOnText = betOnText;
    this.betTypeNameText = betTypeNameText;
    this.leagueNameText = leagueNameText;
    this.tvMarketClosed = tvMarketClosed;
    this.matchInfoText = matchInfoText;
    this.tvWinAmount2 = tvWinAmount2;
    this.oddTypeText = oddTypeText;
    this.tvPlaceBet = tvPlaceBet;
    this.maxText = maxText;
    this.tvTvMarketChanged = tvTvMarketChanged;
    this.divider = divider;
    this.tvAddToCombo = tvAddToCombo;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind; calling
   * it with null clears the model.
   */
  public abstract void setViewModel(SingleBetDialogViewModel viewModel);

  /**
   * Uses the process-wide default binding component. When attachToRoot is true, the inflated tree
   * is added to root; when false, root only supplies layout params.
   */
  public static DialogSingleBetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id here is what ties this class to dialog_single_bet, so renaming that resource
   * means updating both inflateInternal calls.
   */
  @Deprecated
  public static DialogSingleBetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_single_bet, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component, so the result is the same as the deprecated overload
   * with no parent.
   */
  public static DialogSingleBetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSingleBetBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false means the layout params on the XML root have no parent
    // to resolve against; the dialog window or the caller must size the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_single_bet, null, false, component);
  }

}
