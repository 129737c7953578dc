/*
 * Gives typed access to the views of the item_combo_bet_matches layout and to the two values that
 * layout binds: a bet and the combo bet dialog view model. A concrete subclass implements the
 * abstract setters. Callers get an instance through the static inflate or bind factories, which
 * all resolve to this layout resource and cast the result to this type. Once built, every view
 * field is final and non-null, while both bound values stay null until their setters run.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

/**
 * Holder for item_combo_bet_matches: the views the layout binds and the variables it reads.
 */
public abstract class ItemComboBetMatchesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final TextView betTypeText;

  @NonNull
  public final LinearLayout canNotComboLayout;

  @NonNull
  public final Guideline guideV08;

  @NonNull
  public final TextView leagueNameText;

  @NonNull
  public final LinearLayout llMarketChanged;

  @NonNull
  public final LottieAnimationView lottieOddChanged;

  @NonNull
  public final LinearLayout marketClosedLayout;

  @NonNull
  public final LinearLayout marketSuspendedLayout;

  @NonNull
  public final TextView oddText;

  @NonNull
  public final TextView oddTypeText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView selectionNameText;

  @NonNull
  public final TextView teamsText;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvCanNotComboSelection;

  @NonNull
  public final TextView tvMarketChanged;

  @NonNull
  public final TextView tvMarketClosed;

  @NonNull
  public final TextView tvMarketSuspended;

  /**
   * Bet shown by this row. It is null until setBet runs, and getBet returns whatever is stored
   * here at the moment.
   */
  @Bindable
  protected IBet mBet;

  /**
   * View model the layout can read from or call into. Like mBet, it starts as null.
   */
  @Bindable
  protected ComboBetDialogViewModel mViewModel;

  /**
   * Views arrive in this parameter order, which is not the order of the field declarations, so a
   * subclass must pass them positionally to match. Swapping two TextView arguments would still
   * compile but would wire the wrong views.
   */
  protected ItemComboBetMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionDelete,
      Guideline guideV08,
      LinearLayout canNotComboLayout,
      LinearLayout llMarketChanged,
      LinearLayout marketClosedLayout,
      LinearLayout marketSuspendedLayout,
      LottieAnimationView lottieOddChanged,
      ConstraintLayout rootLayout,
      TextView tvAt,
      TextView selectionNameText,
      TextView betTypeText,
      TextView tvCanNotComboSelection,
      TextView leagueNameText,
      TextView tvMarketChanged,
      TextView tvMarketClosed,
      TextView tvMarketSuspended,
      TextView teamsText,
      TextView oddText,
      TextView oddTypeText,
      View overlayView) {
    // Java requires the base constructor first. It receives the binding component, the inflated
    // root view and the number of observable local fields the base class should track listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDelete = actionDelete;
    this.guideV08 = guideV08;
    this.canNotComboLayout = canNotComboLayout;
    this.llMarketChanged = llMarketChanged;
    this.marketClosedLayout = marketClosedLayout;
    this.marketSuspendedLayout = marketSuspendedLayout;
    this.lottieOddChanged = lottieOddChanged;
    this.rootLayout = rootLayout;
    this.tvAt = tvAt;
    this.selectionNameText = selectionNameText;
    this.betTypeText = betTypeText;
    this.tvCanNotComboSelection = tvCanNotComboSelection;
    this.leagueNameText = leagueNameText;
    this.tvMarketChanged = tvMarketChanged;
    this.tvMarketClosed = tvMarketClosed;
    this.tvMarketSuspended = tvMarketSuspended;
    this.teamsText = teamsText;
    this.oddText = oddText;
    this.oddTypeText = oddTypeText;
    this.overlayView = overlayView;
  }

  /**
   * Abstract, so the subclass decides how a new bet is stored and when the row refreshes. The
   * signature accepts null.
   */
  public abstract void setBet(@Nullable IBet bet);

  @Nullable
  public IBet getBet() {
    return mBet;
  }

  public abstract void setViewModel(@Nullable ComboBetDialogViewModel viewModel);

  @Nullable
  public ComboBetDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default binding component, which is null
   * if the app never set one.
   */
  @NonNull
  public static ItemComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the result. With attachToRoot true, the new view is added to
    // root. With root null, no parent layout params are generated for it.
    return (ItemComboBetMatchesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_combo_bet_matches, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself, and that view carries no parent layout params.
    return (ItemComboBetMatchesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_combo_bet_matches, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemComboBetMatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComboBetMatchesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected ViewDataBinding.bind helper with this layout's id. The cast
    // assumes the view really came from item_combo_bet_matches.
    return (ItemComboBetMatchesBinding)bind(component, view, R.layout.item_combo_bet_matches);
  }
}
