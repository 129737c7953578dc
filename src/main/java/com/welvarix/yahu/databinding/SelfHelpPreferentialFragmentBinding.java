/*
 * Holds references to the twelve required children of a layout rooted in a NestedScrollView: ten
 * text views and two image views. The three-argument inflate builds the tree from the layout
 * resource, optionally attaches it, and calls bind. Bind walks the ids one by one and either
 * builds the holder or throws, naming the first missing id. Every field is final and set once in
 * the constructor, so a holder describes exactly one inflated tree, and inflating again yields a
 * new holder.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class SelfHelpPreferentialFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than View, so callers can use scrolling methods without a
   * cast; getRoot returns this same reference.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView birthdayBonusReceivedTagIv;

  @NonNull
  public final TextView birthdayBonusTitleTv;

  @NonNull
  public final TextView birthdayBonusTv;

  @NonNull
  public final TextView chipsStatusTv;

  @NonNull
  public final TextView couponStatusTv;

  @NonNull
  public final ImageView selfHelpFreeGiftReceiveTagIv;

  @NonNull
  public final TextView selfHelpPreferentialCouponTv;

  @NonNull
  public final TextView selfHelpPreferentialDepositTv;

  @NonNull
  public final TextView selfHelpPreferentialFreeGiftTv;

  @NonNull
  public final TextView selfHelpPreferentialRescueGoldTv;

  @NonNull
  public final TextView selfHelpPreferentialWashTv;

  @NonNull
  public final TextView turnoverStatusTv;

  /**
   * Parameter order matches the order in which bind looks the views up, which is alphabetical by
   * id name; swapping two TextView arguments would still compile, so any change here must keep
   * bind's constructor call in step.
   */
  public SelfHelpPreferentialFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView birthdayBonusReceivedTagIv, @NonNull TextView birthdayBonusTitleTv,
      @NonNull TextView birthdayBonusTv, @NonNull TextView chipsStatusTv,
      @NonNull TextView couponStatusTv, @NonNull ImageView selfHelpFreeGiftReceiveTagIv,
      @NonNull TextView selfHelpPreferentialCouponTv,
      @NonNull TextView selfHelpPreferentialDepositTv,
      @NonNull TextView selfHelpPreferentialFreeGiftTv,
      @NonNull TextView selfHelpPreferentialRescueGoldTv,
      @NonNull TextView selfHelpPreferentialWashTv, @NonNull TextView turnoverStatusTv) {
    this.rootView = rootView;
    this.birthdayBonusReceivedTagIv = birthdayBonusReceivedTagIv;
    this.birthdayBonusTitleTv = birthdayBonusTitleTv;
    this.birthdayBonusTv = birthdayBonusTv;
    this.chipsStatusTv = chipsStatusTv;
    this.couponStatusTv = couponStatusTv;
    this.selfHelpFreeGiftReceiveTagIv = selfHelpFreeGiftReceiveTagIv;
    this.selfHelpPreferentialCouponTv = selfHelpPreferentialCouponTv;
    this.selfHelpPreferentialDepositTv = selfHelpPreferentialDepositTv;
    this.selfHelpPreferentialFreeGiftTv = selfHelpPreferentialFreeGiftTv;
    this.selfHelpPreferentialRescueGoldTv = selfHelpPreferentialRescueGoldTv;
    this.selfHelpPreferentialWashTv = selfHelpPreferentialWashTv;
    this.turnoverStatusTv = turnoverStatusTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpPreferentialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is detached and is not shown until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpPreferentialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it is used only to build layout params here; attaching waits until
    // the next step, so root is always the layout's own NestedScrollView.
    View root = inflater.inflate(R.layout.self_help_preferential_fragment, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpPreferentialFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so when a later break jumps out of the
      // block, id still names the view that was not found.
      id = R.id.birthday_bonus_received_tag_iv;
      ImageView birthdayBonusReceivedTagIv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusReceivedTagIv == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_title_tv;
      TextView birthdayBonusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusTitleTv == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_tv;
      TextView birthdayBonusTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusTv == null) {
        break missingId;
      }

      id = R.id.chips_status_tv;
      TextView chipsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (chipsStatusTv == null) {
        break missingId;
      }

      id = R.id.coupon_status_tv;
      TextView couponStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusTv == null) {
        break missingId;
      }

      id = R.id.self_help_free_gift_receive_tag_iv;
      ImageView selfHelpFreeGiftReceiveTagIv = ViewBindings.findChildViewById(rootView, id);
      if (selfHelpFreeGiftReceiveTagIv == null) {
        break missingId;
      }

      id = R.id.self_help_preferential_coupon_tv;
      TextView selfHelpPreferentialCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (selfHelpPreferentialCouponTv == null) {
        break missingId;
      }

      id = R.id.self_help_preferential_deposit_tv;
      TextView selfHelpPreferentialDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (selfHelpPreferentialDepositTv == null) {
        break missingId;
      }

      id = R.id.self_help_preferential_free_gift_tv;
      TextView selfHelpPreferentialFreeGiftTv = ViewBindings.findChildViewById(rootView, id);
      if (selfHelpPreferentialFreeGiftTv == null) {
        break missingId;
      }

      id = R.id.self_help_preferential_rescue_gold_tv;
      TextView selfHelpPreferentialRescueGoldTv = ViewBindings.findChildViewById(rootView, id);
      if (selfHelpPreferentialRescueGoldTv == null) {
        break missingId;
      }

      id = R.id.self_help_preferential_wash_tv;
      TextView selfHelpPreferentialWashTv = ViewBindings.findChildViewById(rootView, id);
      if (selfHelpPreferentialWashTv == null) {
        break missingId;
      }

      // Last of the twelve lookups; reaching the return below means every child exists and has its
      // declared type.
      id = R.id.turnover_status_tv;
      TextView turnoverStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverStatusTv == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException, which
      // differs from the NullPointerException raised for a missing child.
      return new SelfHelpPreferentialFragmentBinding((NestedScrollView) rootView,
          birthdayBonusReceivedTagIv, birthdayBonusTitleTv, birthdayBonusTv, chipsStatusTv,
          couponStatusTv, selfHelpFreeGiftReceiveTagIv, selfHelpPreferentialCouponTv,
          selfHelpPreferentialDepositTv, selfHelpPreferentialFreeGiftTv,
          selfHelpPreferentialRescueGoldTv, selfHelpPreferentialWashTv, turnoverStatusTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing coupon status view is reported by a full name ending in id/coupon_status_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
