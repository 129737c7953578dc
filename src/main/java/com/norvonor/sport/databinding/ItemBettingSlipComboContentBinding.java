/*
 * Gives typed access to the ID'd views of the item_betting_slip_combo_content layout and holds two
 * bindable variables: a record item and the BettingSlipViewModel. The views arrive positionally in
 * the constructor and are kept in final fields for the life of the binding. The static factories
 * either inflate the layout through ViewDataBinding.inflateInternal or, through bind, wrap a view
 * already inflated from that layout. Both paths return the concrete binding the library creates
 * for this layout ID.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

public abstract class ItemBettingSlipComboContentBinding extends ViewDataBinding {
  @NonNull
  public final RippleButton actionCashOutDetail;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, all at once.
   */
  @NonNull
  public final Group actionCopyOrderNumber;

  @NonNull
  public final RippleButton deleteButton;

  @NonNull
  public final RippleButton btnCopy;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final ConstraintLayout clBetInfo;

  @NonNull
  public final ConstraintLayout clBetInfoContent;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout flRetrySubmitCashOut;

  @NonNull
  public final ImageView iconImage;

  /**
   * A nested RecyclerView inside each item. It shows nothing until an adapter and a layout manager
   * have been set on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final LinearLayout bottomRowLeft;

  @NonNull
  public final LinearLayout bottomRowRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvBetAmountTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tvBetTimeTitle;

  @NonNull
  public final TextView stakeText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView payoutAmountText;

  @NonNull
  public final TextView statusText;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Both bindable fields start null and hold whatever the binding was last given.
   */
  @Bindable
  public BettingSlipUiModel.Record.Item mItem;

  @Bindable
  public BettingSlipViewModel mViewModel;

  /**
   * The 27 views come in a fixed positional order, and many neighbours share a type (three
   * RippleButtons, many TextViews and LinearLayouts). A reordered call still compiles and
   * cross-wires the fields. Names don't follow types either: flRetrySubmitCashOut and badgeContainer are
   * FrameLayouts.
   */
  public ItemBettingSlipComboContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleButton actionCashOutDetail, Group actionCopyOrderNumber, RippleButton deleteButton, RippleButton btnCopy,
      FrameLayout leftContainer, FrameLayout rightContainer, ConstraintLayout clBetInfo,
      ConstraintLayout clBetInfoContent, ConstraintLayout footerLayout, FrameLayout flRetrySubmitCashOut,
      ImageView iconImage, RecyclerView list, LinearLayout topRow,
      LinearLayout middleRow, FrameLayout badgeContainer, LinearLayout bottomRowLeft,
      LinearLayout bottomRowRight, TextView titleText, TextView tvBetAmountTitle,
      TextView dateText, TextView tvBetTimeTitle, TextView stakeText,
      TextView orderNumberText, TextView tvOrderNumberTitle, TextView payoutAmountText,
      TextView statusText, View vDivider) {
    // _localFieldCount comes from the concrete binding and sizes the base class's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment pairs a field with the parameter of the same name. Adding a view means
    // adding a field, a parameter and an assignment, with the parameter placed where the concrete
    // binding passes that view.
    this.actionCashOutDetail = actionCashOutDetail;
    this.actionCopyOrderNumber = actionCopyOrderNumber;
    this.deleteButton = deleteButton;
    this.btnCopy = btnCopy;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.clBetInfo = clBetInfo;
    this.clBetInfoContent = clBetInfoContent;
    this.footerLayout = footerLayout;
    this.flRetrySubmitCashOut = flRetrySubmitCashOut;
    this.iconImage = iconImage;
    this.list = list;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.badgeContainer = badgeContainer;
    this.bottomRowLeft = bottomRowLeft;
    this.bottomRowRight = bottomRowRight;
    this.titleText = titleText;
    this.tvBetAmountTitle = tvBetAmountTitle;
    this.dateText = dateText;
    this.tvBetTimeTitle = tvBetTimeTitle;
    this.stakeText = stakeText;
    this.orderNumberText = orderNumberText;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.payoutAmountText = payoutAmountText;
    this.statusText = statusText;
    this.vDivider = vDivider;
  }

  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent, and the binding for it is
    // still returned.
    return ViewDataBinding.<ItemBettingSlipComboContentBinding>inflateInternal(inflater, R.layout.item_betting_slip_combo_content, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against any
    // container.
    return ViewDataBinding.<ItemBettingSlipComboContentBinding>inflateInternal(inflater, R.layout.item_betting_slip_combo_content, null, false, component);
  }

  @NonNull
  public static ItemBettingSlipComboContentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_betting_slip_combo_content, using the
    // default component, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipComboContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding class for R.layout.item_betting_slip_combo_content and
    // binds it to view; a view inflated from a different layout does not yield this binding.
    return (ItemBettingSlipComboContentBinding)bind(component, view, R.layout.item_betting_slip_combo_content);
  }
}
