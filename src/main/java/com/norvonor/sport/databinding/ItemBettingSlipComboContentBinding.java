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

/**
 * Holds every view with an id in R.layout.item_betting_slip_combo_content, plus the item and view
 * model variables. Unlike the other holders here, it also offers bind for an already inflated
 * view.
 */
public abstract class ItemBettingSlipComboContentBinding extends ViewDataBinding {
  @NonNull
  public final RippleButton actionCashOutDetail;

  @NonNull
  public final Group actionCopyOrderNumber;

  @NonNull
  public final RippleButton rl;

  @NonNull
  public final RippleButton btnCopy;

  @NonNull
  public final FrameLayout inputLeft;

  @NonNull
  public final FrameLayout inputRight;

  @NonNull
  public final ConstraintLayout clBetInfo;

  @NonNull
  public final ConstraintLayout clBetInfoContent;

  @NonNull
  public final ConstraintLayout clMixOpponent;

  @NonNull
  public final FrameLayout flRetrySubmitCashOut;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llLiveSpecialLeft;

  @NonNull
  public final LinearLayout llLiveSpecialRight;

  @NonNull
  public final FrameLayout llMixItem;

  @NonNull
  public final LinearLayout llMixScore;

  @NonNull
  public final LinearLayout llOpponentFullStateScore;

  @NonNull
  public final TextView tvBallScore;

  @NonNull
  public final TextView tvBetAmountTitle;

  @NonNull
  public final TextView tvHeaderRightText;

  @NonNull
  public final TextView tvBetTimeTitle;

  @NonNull
  public final TextView tvLiveSpecialLeftTime;

  @NonNull
  public final TextView tvMixItemNum;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvOpponent;

  @NonNull
  public final TextView tvSubHeaderTitle;

  @NonNull
  public final View vDivider;

  @Bindable
  public BettingSlipUiModel.Record.Item mItem;

  @Bindable
  public BettingSlipViewModel mViewModel;

  /**
   * The 27 views come in a fixed positional order, and many neighbours share a type (three
   * RippleButtons, many TextViews and LinearLayouts). A reordered call still compiles and
   * cross-wires the fields. Names don't follow types either: flRetrySubmitCashOut and llMixItem are
   * FrameLayouts.
   */
  public ItemBettingSlipComboContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleButton actionCashOutDetail, Group actionCopyOrderNumber, RippleButton rl, RippleButton btnCopy,
      FrameLayout inputLeft, FrameLayout inputRight, ConstraintLayout clBetInfo,
      ConstraintLayout clBetInfoContent, ConstraintLayout clMixOpponent, FrameLayout flRetrySubmitCashOut,
      ImageView ivImg, RecyclerView list, LinearLayout llLiveSpecialLeft,
      LinearLayout llLiveSpecialRight, FrameLayout llMixItem, LinearLayout llMixScore,
      LinearLayout llOpponentFullStateScore, TextView tvBallScore, TextView tvBetAmountTitle,
      TextView tvHeaderRightText, TextView tvBetTimeTitle, TextView tvLiveSpecialLeftTime,
      TextView tvMixItemNum, TextView tvOrderNumberTitle, TextView tvOpponent,
      TextView tvSubHeaderTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bSl = actionCashOutDetail;
    this.group = actionCopyOrderNumber;
    this.rl = rl;
    this.rr = btnCopy;
    this.inputLeft = inputLeft;
    this.inputRight = inputRight;
    this.clHeader = clBetInfo;
    this.clLiveSpecial = clBetInfoContent;
    this.clMixOpponent = clMixOpponent;
    this.ivHeaderRightIcon = flRetrySubmitCashOut;
    this.ivImg = ivImg;
    this.list = list;
    this.llLiveSpecialLeft = llLiveSpecialLeft;
    this.llLiveSpecialRight = llLiveSpecialRight;
    this.llMixItem = llMixItem;
    this.llMixScore = llMixScore;
    this.llOpponentFullStateScore = llOpponentFullStateScore;
    this.tvBallScore = tvBallScore;
    this.tvHandicap = tvBetAmountTitle;
    this.tvHeaderRightText = tvHeaderRightText;
    this.tvHeaderTitle = tvBetTimeTitle;
    this.tvLiveSpecialLeftTime = tvLiveSpecialLeftTime;
    this.tvMixItemNum = tvMixItemNum;
    this.tvMixScoreDesc = tvOrderNumberTitle;
    this.tvOpponent = tvOpponent;
    this.tvSubHeaderTitle = tvSubHeaderTitle;
    this.viewDivider = vDivider;
  }

  /**
   * attachToParent true adds the root to parent at once. Inside a RecyclerView adapter it must
   * stay false, because the RecyclerView attaches rows itself.
   */
  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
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
    return ViewDataBinding.<ItemBettingSlipComboContentBinding>inflateInternal(inflater, R.layout.item_betting_slip_combo_content, null, false, component);
  }

  /**
   * view must be the root of an already inflated item_betting_slip_combo_content layout, since the
   * lookup is keyed on that layout id.
   */
  @NonNull
  public static ItemBettingSlipComboContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. The explicit component replaces the default, and the result of the generic bind is
   * cast to this type.
   */
  @Deprecated
  @NonNull
  public static ItemBettingSlipComboContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBettingSlipComboContentBinding)bind(component, view, R.layout.item_betting_slip_combo_content);
  }
}
