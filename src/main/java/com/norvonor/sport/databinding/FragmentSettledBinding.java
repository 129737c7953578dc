/*
 * Declares typed view references and two bindable variables for the fragment_settled layout, along
 * with static factories that inflate it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_settled. The library returns the concrete
 * binding, FragmentSettledBindingImpl, which fills the final view fields through the constructor
 * below. Callers then pass in a BettingSlipViewModel, and optionally a BettingSlipUiModel, through
 * the abstract setters, and the subclass decides what each setter triggers.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

public abstract class FragmentSettledBinding extends ViewDataBinding {
  /**
   * amountText, profitText and resultText are the only views whose visibility the implementing
   * class recomputes from the view model; the other view fields are held for callers to configure.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView cbLatestBuyBack;

  @NonNull
  public final ConstraintLayout clTimeFilter;

  /**
   * A ConstraintLayout Guideline positions its siblings but draws nothing itself.
   */
  @NonNull
  public final Guideline g07;

  @NonNull
  public final ImageView ivPlaceholderAni;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView profitText;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tv30days;

  @NonNull
  public final TextView tv7days;

  /**
   * Both bindable fields start null and hold whatever was last passed to the matching setter.
   */
  @Bindable
  public BettingSlipUiModel mUiModel;

  @Bindable
  public BettingSlipViewModel mViewModel;

  public FragmentSettledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cbLatestBuyBack, ConstraintLayout clTimeFilter, Guideline g07,
      ImageView ivPlaceholderAni, RecyclerView list, PageRefreshLayout page, StateLayout state,
      TextView tv30days, TextView tv7days, TextView amountText, TextView profitText,
      TextView resultText) {
    // _localFieldCount sizes the base class's table of observed fields; the implementing class
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are positional and most are TextViews, so a caller that swaps two of them
    // still compiles but wires the wrong views. The parameter order also differs from the field
    // order above, with amountText, profitText and resultText coming last.
    this.amountText = amountText;
    this.cbLatestBuyBack = cbLatestBuyBack;
    this.clTimeFilter = clTimeFilter;
    this.g07 = g07;
    this.ivPlaceholderAni = ivPlaceholderAni;
    this.list = list;
    this.profitText = profitText;
    this.page = page;
    this.resultText = resultText;
    this.state = state;
    this.tv30days = tv30days;
    this.tv7days = tv7days;
  }

  public abstract void setUiModel(@Nullable BettingSlipUiModel uiModel);

  public abstract void setViewModel(@Nullable BettingSlipViewModel viewModel);

  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent, and the binding for it is
    // still returned.
    return ViewDataBinding.<FragmentSettledBinding>inflateInternal(inflater, R.layout.fragment_settled, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not applied against any
    // container; use the parent overload when the root's size matters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettledBinding>inflateInternal(inflater, R.layout.fragment_settled, null, false, component);
  }
}
