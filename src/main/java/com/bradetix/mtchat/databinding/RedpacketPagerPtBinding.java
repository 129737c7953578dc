/*
 * Inflates the redpacket_pager_pt layout and holds final references to its RelativeLayout root and
 * ten required child views. Both inflate overloads go through bind. bind looks up each child by ID
 * in a fixed order and builds an instance only when all ten are found. Otherwise it throws, naming
 * the first ID it could not find. Every field is set once, in the private constructor, so one
 * instance always refers to the views of a single inflated tree.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class RedpacketPagerPtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView JinETv;

  @NonNull
  public final Button btnSendRed;

  @NonNull
  public final EditText editBlessing;

  @NonNull
  public final LinearLayout editBlessingLy;

  /**
   * editMoney is an AppCompatEditText, while editBlessing is a plain EditText. findChildViewById
   * returns a generic type, so a layout that declares a different class under edit_money fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatEditText editMoney;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout monryLy;

  @NonNull
  public final LinearLayout redly2;

  @NonNull
  public final TextView tvAmountOfMoney;

  @NonNull
  public final TextView yuanTv;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes
   * nothing until every lookup has returned non-null.
   */
  private RedpacketPagerPtBinding(@NonNull RelativeLayout rootView, @NonNull TextView JinETv,
      @NonNull Button btnSendRed, @NonNull EditText editBlessing,
      @NonNull LinearLayout editBlessingLy, @NonNull AppCompatEditText editMoney,
      @NonNull LinearLayout llScan, @NonNull LinearLayout monryLy, @NonNull LinearLayout redly2,
      @NonNull TextView tvAmountOfMoney, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.JinETv = JinETv;
    this.btnSendRed = btnSendRed;
    this.editBlessing = editBlessing;
    this.editBlessingLy = editBlessingLy;
    this.editMoney = editMoney;
    this.llScan = llScan;
    this.monryLy = monryLy;
    this.redly2 = redly2;
    this.tvAmountOfMoney = tvAmountOfMoney;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketPagerPtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketPagerPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It therefore returns the layout's own root rather
    // than the parent, and that root is what bind needs. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.redpacket_pager_pt, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketPagerPtBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.JinETv;
      TextView JinETv = ViewBindings.findChildViewById(rootView, id);
      if (JinETv == null) {
        break missingId;
      }

      id = R.id.btn_sendRed;
      Button btnSendRed = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRed == null) {
        break missingId;
      }

      id = R.id.edit_blessing;
      EditText editBlessing = ViewBindings.findChildViewById(rootView, id);
      if (editBlessing == null) {
        break missingId;
      }

      id = R.id.edit_blessing_ly;
      LinearLayout editBlessingLy = ViewBindings.findChildViewById(rootView, id);
      if (editBlessingLy == null) {
        break missingId;
      }

      id = R.id.edit_money;
      AppCompatEditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.monry_ly;
      LinearLayout monryLy = ViewBindings.findChildViewById(rootView, id);
      if (monryLy == null) {
        break missingId;
      }

      id = R.id.redly2;
      LinearLayout redly2 = ViewBindings.findChildViewById(rootView, id);
      if (redly2 == null) {
        break missingId;
      }

      id = R.id.tv_amount_of_money;
      TextView tvAmountOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfMoney == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = ViewBindings.findChildViewById(rootView, id);
      if (yuanTv == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException here instead of the missing-view error.
      return new RedpacketPagerPtBinding((RelativeLayout) rootView, JinETv, btnSendRed,
          editBlessing, editBlessingLy, editMoney, llScan, monryLy, redly2, tvAmountOfMoney,
          yuanTv);
    }
    // id still holds the lookup that failed. For example, if edit_money is absent, getResourceName
    // returns a "package:id/edit_money" string and the message ends with it. Only that first gap
    // is reported, even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
