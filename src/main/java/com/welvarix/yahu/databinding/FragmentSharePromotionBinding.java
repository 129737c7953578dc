/*
 * Maps the fragment_share_promotion layout onto typed final fields whose root is a
 * MarsSwipeRefreshLayout. inflate builds the tree and hands its root to bind. bind looks up
 * twenty-one descendants by id in a fixed order and fills the twenty-second field, container, with
 * the root itself. A single missing id aborts with a NullPointerException naming it, so every
 * field of a constructed binding is non-null. rootView and container therefore refer to one
 * object, and changes made through either field affect the same view.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class FragmentSharePromotionBinding implements ViewBinding {
  /**
   * Holds the same MarsSwipeRefreshLayout instance as container, since bind passes the root for
   * both.
   */
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final TextView accumulatedProfitAmountTv;

  @NonNull
  public final LinearLayout accumulatedProfitEntranceLl;

  @NonNull
  public final TextView activistOfMonthCountTv;

  @NonNull
  public final LinearLayout activistOfMonthEntranceLl;

  @NonNull
  public final TextView commonHeaderFunctionTv;

  /**
   * Not found by id lookup; bind assigns the root view here, so this is identical to rootView.
   */
  @NonNull
  public final MarsSwipeRefreshLayout container;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final TextView invitedBonusAmountTv;

  @NonNull
  public final TextView invitedImmediateTv;

  @NonNull
  public final TextView invitedLinkOfMineTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView profitAmountTv;

  @NonNull
  public final LinearLayout profitDetailLl;

  @NonNull
  public final TextView profitTitleTv;

  @NonNull
  public final Button profitUseBtn;

  @NonNull
  public final TextView profitYesterdayAmountTv;

  @NonNull
  public final TextView scanCodeF2fTv;

  @NonNull
  public final TextView successfulInvitedCountTv;

  @NonNull
  public final LinearLayout successfulInvitedEntranceLl;

  @NonNull
  public final ImageView topPlaceHolderIv;

  @NonNull
  public final ImageButton turnoverCommissionTipIb;

  @NonNull
  public final TextView turnoverCommissionTv;

  /**
   * Assigns each argument unchanged. bind passes the root as both rootView and container, so
   * callers building the object directly keep that pairing only if they do the same.
   */
  public FragmentSharePromotionBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull TextView accumulatedProfitAmountTv,
      @NonNull LinearLayout accumulatedProfitEntranceLl, @NonNull TextView activistOfMonthCountTv,
      @NonNull LinearLayout activistOfMonthEntranceLl, @NonNull TextView commonHeaderFunctionTv,
      @NonNull MarsSwipeRefreshLayout container, @NonNull LinearLayout containerLl,
      @NonNull TextView invitedBonusAmountTv, @NonNull TextView invitedImmediateTv,
      @NonNull TextView invitedLinkOfMineTv, @NonNull ImageView ivBack,
      @NonNull TextView profitAmountTv, @NonNull LinearLayout profitDetailLl,
      @NonNull TextView profitTitleTv, @NonNull Button profitUseBtn,
      @NonNull TextView profitYesterdayAmountTv, @NonNull TextView scanCodeF2fTv,
      @NonNull TextView successfulInvitedCountTv,
      @NonNull LinearLayout successfulInvitedEntranceLl, @NonNull ImageView topPlaceHolderIv,
      @NonNull ImageButton turnoverCommissionTipIb, @NonNull TextView turnoverCommissionTv) {
    this.rootView = rootView;
    this.accumulatedProfitAmountTv = accumulatedProfitAmountTv;
    this.accumulatedProfitEntranceLl = accumulatedProfitEntranceLl;
    this.activistOfMonthCountTv = activistOfMonthCountTv;
    this.activistOfMonthEntranceLl = activistOfMonthEntranceLl;
    this.commonHeaderFunctionTv = commonHeaderFunctionTv;
    this.container = container;
    this.containerLl = containerLl;
    this.invitedBonusAmountTv = invitedBonusAmountTv;
    this.invitedImmediateTv = invitedImmediateTv;
    this.invitedLinkOfMineTv = invitedLinkOfMineTv;
    this.ivBack = ivBack;
    this.profitAmountTv = profitAmountTv;
    this.profitDetailLl = profitDetailLl;
    this.profitTitleTv = profitTitleTv;
    this.profitUseBtn = profitUseBtn;
    this.profitYesterdayAmountTv = profitYesterdayAmountTv;
    this.scanCodeF2fTv = scanCodeF2fTv;
    this.successfulInvitedCountTv = successfulInvitedCountTv;
    this.successfulInvitedEntranceLl = successfulInvitedEntranceLl;
    this.topPlaceHolderIv = topPlaceHolderIv;
    this.turnoverCommissionTipIb = turnoverCommissionTipIb;
    this.turnoverCommissionTv = turnoverCommissionTv;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root's XML layout params are
    // then discarded by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; true would return parent, and
    // the cast in bind would then run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_share_promotion, parent, false);
    // Attaching by hand dereferences parent, so attachToParent true is valid only with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePromotionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its id first, so after a break the throw below names exactly the first
    // view found absent in this order.
    missingId: {
      id = R.id.accumulated_profit_amount_tv;
      // The generic result of findChildViewById is cast to the local's type. A matching id on a
      // different view class throws ClassCastException instead of taking the missing-view path.
      TextView accumulatedProfitAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedProfitAmountTv == null) {
        break missingId;
      }

      id = R.id.accumulated_profit_entrance_ll;
      LinearLayout accumulatedProfitEntranceLl = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedProfitEntranceLl == null) {
        break missingId;
      }

      id = R.id.activist_of_month_count_tv;
      TextView activistOfMonthCountTv = ViewBindings.findChildViewById(rootView, id);
      if (activistOfMonthCountTv == null) {
        break missingId;
      }

      id = R.id.activist_of_month_entrance_ll;
      LinearLayout activistOfMonthEntranceLl = ViewBindings.findChildViewById(rootView, id);
      if (activistOfMonthEntranceLl == null) {
        break missingId;
      }

      id = R.id.common_header_function_tv;
      TextView commonHeaderFunctionTv = ViewBindings.findChildViewById(rootView, id);
      if (commonHeaderFunctionTv == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView and never matches rootView
      // itself, so the root view is used directly as this field. This step sets no id, and the
      // cast throws ClassCastException if the root is not a MarsSwipeRefreshLayout.
      MarsSwipeRefreshLayout container = (MarsSwipeRefreshLayout) rootView;

      // id is reassigned here after the container step, so a failure from this point on reports
      // container_ll or a later id.
      id = R.id.container_ll;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.invited_bonus_amount_tv;
      TextView invitedBonusAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (invitedBonusAmountTv == null) {
        break missingId;
      }

      id = R.id.invited_immediate_tv;
      TextView invitedImmediateTv = ViewBindings.findChildViewById(rootView, id);
      if (invitedImmediateTv == null) {
        break missingId;
      }

      id = R.id.invited_link_of_mine_tv;
      TextView invitedLinkOfMineTv = ViewBindings.findChildViewById(rootView, id);
      if (invitedLinkOfMineTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.profit_amount_tv;
      TextView profitAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (profitAmountTv == null) {
        break missingId;
      }

      id = R.id.profit_detail_ll;
      LinearLayout profitDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (profitDetailLl == null) {
        break missingId;
      }

      id = R.id.profit_title_tv;
      TextView profitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profitTitleTv == null) {
        break missingId;
      }

      id = R.id.profit_use_btn;
      Button profitUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (profitUseBtn == null) {
        break missingId;
      }

      id = R.id.profit_yesterday_amount_tv;
      TextView profitYesterdayAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (profitYesterdayAmountTv == null) {
        break missingId;
      }

      id = R.id.scan_code_f2f_tv;
      TextView scanCodeF2fTv = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeF2fTv == null) {
        break missingId;
      }

      id = R.id.successful_invited_count_tv;
      TextView successfulInvitedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (successfulInvitedCountTv == null) {
        break missingId;
      }

      id = R.id.successful_invited_entrance_ll;
      LinearLayout successfulInvitedEntranceLl = ViewBindings.findChildViewById(rootView, id);
      if (successfulInvitedEntranceLl == null) {
        break missingId;
      }

      id = R.id.top_place_holder_iv;
      ImageView topPlaceHolderIv = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceHolderIv == null) {
        break missingId;
      }

      id = R.id.turnover_commission_tip_ib;
      ImageButton turnoverCommissionTipIb = ViewBindings.findChildViewById(rootView, id);
      if (turnoverCommissionTipIb == null) {
        break missingId;
      }

      id = R.id.turnover_commission_tv;
      TextView turnoverCommissionTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverCommissionTv == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root is cast again for rootView and
      // is the same object already held in container.
      return new FragmentSharePromotionBinding((MarsSwipeRefreshLayout) rootView,
          accumulatedProfitAmountTv, accumulatedProfitEntranceLl, activistOfMonthCountTv,
          activistOfMonthEntranceLl, commonHeaderFunctionTv, container, containerLl,
          invitedBonusAmountTv, invitedImmediateTv, invitedLinkOfMineTv, ivBack, profitAmountTv,
          profitDetailLl, profitTitleTv, profitUseBtn, profitYesterdayAmountTv, scanCodeF2fTv,
          successfulInvitedCountTv, successfulInvitedEntranceLl, topPlaceHolderIv,
          turnoverCommissionTipIb, turnoverCommissionTv);
    }
    // The numeric id from the failing step is turned into its package:type/entry name, for example
    // one ending in id/profit_use_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
