/*
 * Gives typed access to the thirteen views of the activity_receipt_pay_money layout, among them
 * the EditText etTransfer, the Button transferBtn, the HeadView payAvatarIv and two nested
 * LinearLayouts. The view tree comes from one of the inflate overloads or from an existing view
 * passed to bind. bind resolves every id in a fixed order before it creates the object. The
 * constructor is private and bind calls it only after all lookups succeed, so each public field of
 * a returned binding refers to a view and needs no null check. getRoot exposes the outer
 * LinearLayout.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ActivityReceiptPayMoneyBinding implements ViewBinding {
  /**
   * The outer layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTransfer;

  @NonNull
  public final TextView fixedDescTv;

  @NonNull
  public final TextView fixedMoneyTv;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final HeadView payAvatarIv;

  @NonNull
  public final TextView payNameTv;

  @NonNull
  public final Button transferBtn;

  @NonNull
  public final TextView transferDescTv;

  @NonNull
  public final TextView transferDwTv;

  @NonNull
  public final TextView transferEditDescTv;

  @NonNull
  public final TextView transferJeTv;

  @NonNull
  public final TextView tv1;

  private ActivityReceiptPayMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTransfer, @NonNull TextView fixedDescTv, @NonNull TextView fixedMoneyTv,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull HeadView payAvatarIv,
      @NonNull TextView payNameTv, @NonNull Button transferBtn, @NonNull TextView transferDescTv,
      @NonNull TextView transferDwTv, @NonNull TextView transferEditDescTv,
      @NonNull TextView transferJeTv, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.etTransfer = etTransfer;
    this.fixedDescTv = fixedDescTv;
    this.fixedMoneyTv = fixedMoneyTv;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.payAvatarIv = payAvatarIv;
    this.payNameTv = payNameTv;
    this.transferBtn = transferBtn;
    this.transferDescTv = transferDescTv;
    this.transferDwTv = transferDwTv;
    this.transferEditDescTv = transferEditDescTv;
    this.transferJeTv = transferJeTv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptPayMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptPayMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent to the inflater would make it return the parent. Inflating with false
    // and adding afterwards keeps root as this layout's top view, while the parent is still used
    // to build its layout params.
    View root = inflater.inflate(R.layout.activity_receipt_pay_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptPayMoneyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the chain of lookups one shared failure path: any null breaks out to
    // the code after the block, with id still set to that view's id.
    missingId: {
      id = R.id.et_transfer;
      // Each cast fails with ClassCastException if a view with this id exists but has another
      // type; only an absent view is reported through the missingId path.
      EditText etTransfer = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTransfer == null) {
        break missingId;
      }

      id = R.id.fixed_desc_tv;
      TextView fixedDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixedDescTv == null) {
        break missingId;
      }

      id = R.id.fixed_money_tv;
      TextView fixedMoneyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixedMoneyTv == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.pay_avatar_iv;
      HeadView payAvatarIv = (HeadView) ViewBindings.findChildViewById(rootView, id);
      if (payAvatarIv == null) {
        break missingId;
      }

      id = R.id.pay_name_tv;
      TextView payNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payNameTv == null) {
        break missingId;
      }

      id = R.id.transfer_btn;
      Button transferBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.transfer_desc_tv;
      TextView transferDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transferDescTv == null) {
        break missingId;
      }

      id = R.id.transfer_dw_tv;
      TextView transferDwTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transferDwTv == null) {
        break missingId;
      }

      id = R.id.transfer_edit_desc_tv;
      TextView transferEditDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transferEditDescTv == null) {
        break missingId;
      }

      id = R.id.transfer_je_tv;
      TextView transferJeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transferJeTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind must be given the layout's root view.
      // Passing a different view type throws ClassCastException after all lookups have passed.
      return new ActivityReceiptPayMoneyBinding((LinearLayout) rootView, etTransfer, fixedDescTv,
          fixedMoneyTv, ll1, ll2, payAvatarIv, payNameTv, transferBtn, transferDescTv, transferDwTv,
          transferEditDescTv, transferJeTv, tv1);
    }
    // Example: if et_transfer and fixed_desc_tv are found but fixed_money_tv is not, id holds
    // R.id.fixed_money_tv and the message ends in ':id/fixed_money_tv'; later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
