/*
 * Holds typed references to the views of the fragment_object_gift_detail layout so callers reach
 * them without their own lookups. A caller gets an instance either from inflate, which builds the
 * layout and then hands its root to bind, or from bind on a root it already has. bind looks up
 * each required child by ID in a fixed order and passes them all to the constructor, or throws if
 * one is absent. The instance keeps no state beyond its final fields, and getRoot returns the
 * NestedScrollView at the top of the layout.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one root it
 * was built from; a new root needs a new call to bind or inflate.
 */
public final class FragmentObjectGiftDetailBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed-in root to NestedScrollView, so a root of any
   * other type fails with ClassCastException and no binding is made.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView contactCsTv;

  @NonNull
  public final TextView detailActivityTv;

  @NonNull
  public final ImageView detailProductIv;

  @NonNull
  public final TextView detailProductTv;

  @NonNull
  public final TextView detailStatusTv;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView giftAddressTitleTv;

  @NonNull
  public final TextView giftAddressValueTv;

  @NonNull
  public final TextView giftContactTitleTv;

  @NonNull
  public final TextView giftContactValueTv;

  @NonNull
  public final TextView giftCreateTimeTitleTv;

  @NonNull
  public final TextView giftCreateTimeValueTv;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views are shown or hidden together.
   */
  @NonNull
  public final Group giftIntegralGroup;

  @NonNull
  public final TextView giftIntegralTitleTv;

  @NonNull
  public final TextView giftIntegralValueTv;

  @NonNull
  public final TextView giftLogisticsOrderTitleTv;

  @NonNull
  public final TextView giftLogisticsOrderValueTv;

  @NonNull
  public final TextView giftLogisticsTitleTv;

  @NonNull
  public final TextView giftLogisticsValueTv;

  @NonNull
  public final TextView giftOrderCopyTv;

  @NonNull
  public final TextView giftQuantityTitleTv;

  @NonNull
  public final TextView giftQuantityValueTv;

  @NonNull
  public final TextView giftReceiverTitleTv;

  @NonNull
  public final TextView giftReceiverValueTv;

  @NonNull
  public final TextView giftRemarkTitleTv;

  @NonNull
  public final TextView giftRemarkValueTv;

  public FragmentObjectGiftDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contactCsTv, @NonNull TextView detailActivityTv,
      @NonNull ImageView detailProductIv, @NonNull TextView detailProductTv,
      @NonNull TextView detailStatusTv, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView giftAddressTitleTv, @NonNull TextView giftAddressValueTv,
      @NonNull TextView giftContactTitleTv, @NonNull TextView giftContactValueTv,
      @NonNull TextView giftCreateTimeTitleTv, @NonNull TextView giftCreateTimeValueTv,
      @NonNull Group giftIntegralGroup, @NonNull TextView giftIntegralTitleTv,
      @NonNull TextView giftIntegralValueTv, @NonNull TextView giftLogisticsOrderTitleTv,
      @NonNull TextView giftLogisticsOrderValueTv, @NonNull TextView giftLogisticsTitleTv,
      @NonNull TextView giftLogisticsValueTv, @NonNull TextView giftOrderCopyTv,
      @NonNull TextView giftQuantityTitleTv, @NonNull TextView giftQuantityValueTv,
      @NonNull TextView giftReceiverTitleTv, @NonNull TextView giftReceiverValueTv,
      @NonNull TextView giftRemarkTitleTv, @NonNull TextView giftRemarkValueTv) {
    this.rootView = rootView;
    this.contactCsTv = contactCsTv;
    this.detailActivityTv = detailActivityTv;
    this.detailProductIv = detailProductIv;
    this.detailProductTv = detailProductTv;
    this.detailStatusTv = detailStatusTv;
    this.divider = divider;
    this.divider2 = divider2;
    this.giftAddressTitleTv = giftAddressTitleTv;
    this.giftAddressValueTv = giftAddressValueTv;
    this.giftContactTitleTv = giftContactTitleTv;
    this.giftContactValueTv = giftContactValueTv;
    this.giftCreateTimeTitleTv = giftCreateTimeTitleTv;
    this.giftCreateTimeValueTv = giftCreateTimeValueTv;
    this.giftIntegralGroup = giftIntegralGroup;
    this.giftIntegralTitleTv = giftIntegralTitleTv;
    this.giftIntegralValueTv = giftIntegralValueTv;
    this.giftLogisticsOrderTitleTv = giftLogisticsOrderTitleTv;
    this.giftLogisticsOrderValueTv = giftLogisticsOrderValueTv;
    this.giftLogisticsTitleTv = giftLogisticsTitleTv;
    this.giftLogisticsValueTv = giftLogisticsValueTv;
    this.giftOrderCopyTv = giftOrderCopyTv;
    this.giftQuantityTitleTv = giftQuantityTitleTv;
    this.giftQuantityValueTv = giftQuantityValueTv;
    this.giftReceiverTitleTv = giftReceiverTitleTv;
    this.giftReceiverValueTv = giftReceiverValueTv;
    this.giftRemarkTitleTv = giftRemarkTitleTv;
    this.giftRemarkValueTv = giftRemarkValueTv;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not turned into LayoutParams and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false to the inflater, so parent supplies LayoutParams from the root's
    // layout_* attributes without adding the view; attaching, if asked for, is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_object_gift_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentObjectGiftDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; each step assigns it before the lookup, so when a lookup
    // returns null and control breaks out of the block, id names exactly the view that was not
    // found.
    int id;
    // Labeled block: any break skips the constructor call and lands on the exception code after
    // the block; reaching the return means all 27 lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest absent ID
      // is reported; e.g. if contact_cs_tv is found but detail_activity_tv is not, id is left at
      // R.id.detail_activity_tv and the 25 later views are never searched.
      id = R.id.contact_cs_tv;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; the result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException here rather than breaking out.
      TextView contactCsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactCsTv == null) {
        break missingId;
      }

      id = R.id.detail_activity_tv;
      TextView detailActivityTv = ViewBindings.findChildViewById(rootView, id);
      if (detailActivityTv == null) {
        break missingId;
      }

      id = R.id.detail_product_iv;
      ImageView detailProductIv = ViewBindings.findChildViewById(rootView, id);
      if (detailProductIv == null) {
        break missingId;
      }

      id = R.id.detail_product_tv;
      TextView detailProductTv = ViewBindings.findChildViewById(rootView, id);
      if (detailProductTv == null) {
        break missingId;
      }

      id = R.id.detail_status_tv;
      TextView detailStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (detailStatusTv == null) {
        break missingId;
      }

      // divider and divider2 are typed as plain View, so any view class under these IDs satisfies
      // the lookup and only presence is checked.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.gift_address_title_tv;
      TextView giftAddressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftAddressTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_address_value_tv;
      TextView giftAddressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftAddressValueTv == null) {
        break missingId;
      }

      id = R.id.gift_contact_title_tv;
      TextView giftContactTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftContactTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_contact_value_tv;
      TextView giftContactValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftContactValueTv == null) {
        break missingId;
      }

      id = R.id.gift_create_time_title_tv;
      TextView giftCreateTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCreateTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_create_time_value_tv;
      TextView giftCreateTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCreateTimeValueTv == null) {
        break missingId;
      }

      // The Group is required like every other child; without it the binding is not built.
      id = R.id.gift_integral_group;
      Group giftIntegralGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftIntegralGroup == null) {
        break missingId;
      }

      id = R.id.gift_integral_title_tv;
      TextView giftIntegralTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftIntegralTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_integral_value_tv;
      TextView giftIntegralValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftIntegralValueTv == null) {
        break missingId;
      }

      id = R.id.gift_logistics_order_title_tv;
      TextView giftLogisticsOrderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftLogisticsOrderTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_logistics_order_value_tv;
      TextView giftLogisticsOrderValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftLogisticsOrderValueTv == null) {
        break missingId;
      }

      id = R.id.gift_logistics_title_tv;
      TextView giftLogisticsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftLogisticsTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_logistics_value_tv;
      TextView giftLogisticsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftLogisticsValueTv == null) {
        break missingId;
      }

      id = R.id.gift_order_copy_tv;
      TextView giftOrderCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (giftOrderCopyTv == null) {
        break missingId;
      }

      id = R.id.gift_quantity_title_tv;
      TextView giftQuantityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftQuantityTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_quantity_value_tv;
      TextView giftQuantityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftQuantityValueTv == null) {
        break missingId;
      }

      id = R.id.gift_receiver_title_tv;
      TextView giftReceiverTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftReceiverTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_receiver_value_tv;
      TextView giftReceiverValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftReceiverValueTv == null) {
        break missingId;
      }

      id = R.id.gift_remark_title_tv;
      TextView giftRemarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftRemarkTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_remark_value_tv;
      TextView giftRemarkValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftRemarkValueTv == null) {
        break missingId;
      }

      // Only here is rootView cast to NestedScrollView, so a root of another type throws
      // ClassCastException even after every child was found.
      return new FragmentObjectGiftDetailBinding((NestedScrollView) rootView, contactCsTv,
          detailActivityTv, detailProductIv, detailProductTv, detailStatusTv, divider, divider2,
          giftAddressTitleTv, giftAddressValueTv, giftContactTitleTv, giftContactValueTv,
          giftCreateTimeTitleTv, giftCreateTimeValueTv, giftIntegralGroup, giftIntegralTitleTv,
          giftIntegralValueTv, giftLogisticsOrderTitleTv, giftLogisticsOrderValueTv,
          giftLogisticsTitleTv, giftLogisticsValueTv, giftOrderCopyTv, giftQuantityTitleTv,
          giftQuantityValueTv, giftReceiverTitleTv, giftReceiverValueTv, giftRemarkTitleTv,
          giftRemarkValueTv);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // message, and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
