/*
 * Inflates the fragment_red_packet_coupon_receive layout and keeps each of its views as a final
 * field. The root is a NestedScrollView, and the children are text views, a commit Button, a
 * RecyclerView, a ConstraintLayout and the ConstraintLayout helpers Group and Guideline. Both
 * inflate overloads route into bind, which resolves all fourteen children before building the
 * binding, so a binding returned by bind has every field non-null. Callers that inflate the layout
 * themselves can call bind directly on its root.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentRedPacketCouponReceiveBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final TextView chooseTitleTv;

  public final TextView conditionBonusTv;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references, so changing it affects several views at once.
   */
  public final Group couponPlatformGroup;

  public final Button couponReceiveCommitBtn;

  public final RecyclerView couponReceivePlatformRv;

  public final TextView couponsAmountTv;

  public final TextView couponsItemTitleTv;

  public final TextView couponsRmbTagTv;

  public final TextView couponsTurnoverTv;

  public final TextView couponsValidityPeriodTv;

  /**
   * A Guideline is an invisible positioning aid; moving it, for example through its layout params,
   * shifts the views constrained to it.
   */
  public final Guideline itemGuideline;

  public final ImageView ivSub;

  public final TextView slotPlatsTv;

  public final ConstraintLayout topCtl;

  /**
   * The constructor stores its arguments as given without checks; bind is the path that ensures
   * none is null.
   */
  public FragmentRedPacketCouponReceiveBinding(NestedScrollView rootView,
      TextView chooseTitleTv, TextView conditionBonusTv,
      Group couponPlatformGroup, Button couponReceiveCommitBtn,
      RecyclerView couponReceivePlatformRv, TextView couponsAmountTv,
      TextView couponsItemTitleTv, TextView couponsRmbTagTv,
      TextView couponsTurnoverTv, TextView couponsValidityPeriodTv,
      Guideline itemGuideline, ImageView ivSub, TextView slotPlatsTv,
      ConstraintLayout topCtl) {
    this.rootView = rootView;
    this.chooseTitleTv = chooseTitleTv;
    this.conditionBonusTv = conditionBonusTv;
    this.couponPlatformGroup = couponPlatformGroup;
    this.couponReceiveCommitBtn = couponReceiveCommitBtn;
    this.couponReceivePlatformRv = couponReceivePlatformRv;
    this.couponsAmountTv = couponsAmountTv;
    this.couponsItemTitleTv = couponsItemTitleTv;
    this.couponsRmbTagTv = couponsRmbTagTv;
    this.couponsTurnoverTv = couponsTurnoverTv;
    this.couponsValidityPeriodTv = couponsValidityPeriodTv;
    this.itemGuideline = itemGuideline;
    this.ivSub = ivSub;
    this.slotPlatsTv = slotPlatsTv;
    this.topCtl = topCtl;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentRedPacketCouponReceiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRedPacketCouponReceiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the result is always the new
    // NestedScrollView root, and parent, when not null, still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_red_packet_coupon_receive, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRedPacketCouponReceiveBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path, while id keeps the last id tried. Example: if every view up to and including
    // coupons_amount_tv is found but coupons_item_title_tv is not, the break leaves id equal to
    // R.id.coupons_item_title_tv, and only that name appears in the message.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children, not the root itself, and
      // returns null when nothing matches.
      id = R.id.choose_title_tv;
      TextView chooseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitleTv == null) {
        break missingId;
      }

      id = R.id.condition_bonus_tv;
      TextView conditionBonusTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionBonusTv == null) {
        break missingId;
      }

      id = R.id.coupon_platform_group;
      Group couponPlatformGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponPlatformGroup == null) {
        break missingId;
      }

      id = R.id.coupon_receive_commit_btn;
      Button couponReceiveCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponReceiveCommitBtn == null) {
        break missingId;
      }

      id = R.id.coupon_receive_platform_rv;
      RecyclerView couponReceivePlatformRv = ViewBindings.findChildViewById(rootView, id);
      if (couponReceivePlatformRv == null) {
        break missingId;
      }

      id = R.id.coupons_amount_tv;
      TextView couponsAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsAmountTv == null) {
        break missingId;
      }

      id = R.id.coupons_item_title_tv;
      TextView couponsItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsItemTitleTv == null) {
        break missingId;
      }

      id = R.id.coupons_rmb_tag_tv;
      TextView couponsRmbTagTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsRmbTagTv == null) {
        break missingId;
      }

      id = R.id.coupons_turnover_tv;
      TextView couponsTurnoverTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsTurnoverTv == null) {
        break missingId;
      }

      id = R.id.coupons_validity_period_tv;
      TextView couponsValidityPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsValidityPeriodTv == null) {
        break missingId;
      }

      id = R.id.item_guideline;
      Guideline itemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideline == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.slot_plats_tv;
      TextView slotPlatsTv = ViewBindings.findChildViewById(rootView, id);
      if (slotPlatsTv == null) {
        break missingId;
      }

      id = R.id.top_ctl;
      ConstraintLayout topCtl = ViewBindings.findChildViewById(rootView, id);
      if (topCtl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a different root type would throw
      // ClassCastException.
      return new FragmentRedPacketCouponReceiveBinding((NestedScrollView) rootView, chooseTitleTv,
          conditionBonusTv, couponPlatformGroup, couponReceiveCommitBtn, couponReceivePlatformRv,
          couponsAmountTv, couponsItemTitleTv, couponsRmbTagTv, couponsTurnoverTv,
          couponsValidityPeriodTv, itemGuideline, ivSub, slotPlatsTv, topCtl);
    }
    // getResourceName returns the full name of the id in the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
