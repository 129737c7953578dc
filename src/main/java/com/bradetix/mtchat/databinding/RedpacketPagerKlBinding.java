/*
 * Gives typed access to the redpacket_pager_kl layout, whose root is a RelativeLayout rather than
 * a LinearLayout, and to its sixteen children: a Button, two EditTexts, a nested RelativeLayout,
 * two LinearLayouts and ten TextViews. inflate builds the tree and passes the root to bind, which
 * resolves the children by ID one after another in the same order as the constructor parameters.
 * Building succeeds only when every child is found. The first absent one ends the search, and bind
 * throws a NullPointerException that names its ID. An instance only keeps these final references
 * and does no work of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class RedpacketPagerKlBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendRed;

  @NonNull
  public final RelativeLayout editBlessingLy;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView fengexian;

  @NonNull
  public final TextView fengexian1;

  @NonNull
  public final TextView fengexian2;

  @NonNull
  public final TextView fengexian3;

  @NonNull
  public final TextView fengexian4;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout redly2;

  @NonNull
  public final TextView setKouLinTv;

  @NonNull
  public final TextView sumMoneyTv;

  @NonNull
  public final TextView textviewtishi;

  @NonNull
  public final TextView tvAmountOfMoney;

  @NonNull
  public final TextView yuanTv;

  /**
   * Sixteen child views plus the root. Argument order matches the fields and the lookups in bind,
   * and bind is the only caller.
   */
  private RedpacketPagerKlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendRed,
      @NonNull RelativeLayout editBlessingLy, @NonNull EditText editMoney,
      @NonNull EditText editPassword, @NonNull TextView fengexian, @NonNull TextView fengexian1,
      @NonNull TextView fengexian2, @NonNull TextView fengexian3, @NonNull TextView fengexian4,
      @NonNull LinearLayout llScan, @NonNull LinearLayout redly2, @NonNull TextView setKouLinTv,
      @NonNull TextView sumMoneyTv, @NonNull TextView textviewtishi,
      @NonNull TextView tvAmountOfMoney, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.btnSendRed = btnSendRed;
    this.editBlessingLy = editBlessingLy;
    this.editMoney = editMoney;
    this.editPassword = editPassword;
    this.fengexian = fengexian;
    this.fengexian1 = fengexian1;
    this.fengexian2 = fengexian2;
    this.fengexian3 = fengexian3;
    this.fengexian4 = fengexian4;
    this.llScan = llScan;
    this.redly2 = redly2;
    this.setKouLinTv = setKouLinTv;
    this.sumMoneyTv = sumMoneyTv;
    this.textviewtishi = textviewtishi;
    this.tvAmountOfMoney = tvAmountOfMoney;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketPagerKlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is built without container
    // layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketPagerKlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when a parent is given lets the inflater generate
    // layout params from it while keeping control of the add. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.redpacket_pager_kl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketPagerKlBinding bind(@NonNull View rootView) {
    // Holds the most recent ID looked up, from btn_sendRed onward, so the failure path reports the
    // right one.
    int id;
    // Any lookup that returns null breaks out of this block. With sixteen lookups, only the first
    // absent child is reported and the rest are not searched.
    missingId: {
      id = R.id.btn_sendRed;
      Button btnSendRed = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSendRed == null) {
        break missingId;
      }

      id = R.id.edit_blessing_ly;
      // A view under edit_blessing_ly of another type makes this cast throw ClassCastException,
      // not the missing-view error.
      RelativeLayout editBlessingLy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editBlessingLy == null) {
        break missingId;
      }

      id = R.id.edit_money;
      EditText editMoney = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // The five fengexian lookups run in numeric order, so if fengexian2 and fengexian4 were both
      // absent the message would name fengexian2.
      id = R.id.fengexian;
      TextView fengexian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.fengexian1;
      TextView fengexian1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fengexian1 == null) {
        break missingId;
      }

      id = R.id.fengexian2;
      TextView fengexian2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fengexian2 == null) {
        break missingId;
      }

      id = R.id.fengexian3;
      TextView fengexian3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fengexian3 == null) {
        break missingId;
      }

      id = R.id.fengexian4;
      TextView fengexian4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fengexian4 == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.redly2;
      LinearLayout redly2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (redly2 == null) {
        break missingId;
      }

      id = R.id.setKouLinTv;
      TextView setKouLinTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setKouLinTv == null) {
        break missingId;
      }

      id = R.id.sumMoneyTv;
      TextView sumMoneyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sumMoneyTv == null) {
        break missingId;
      }

      id = R.id.textviewtishi;
      TextView textviewtishi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewtishi == null) {
        break missingId;
      }

      id = R.id.tv_amount_of_money;
      TextView tvAmountOfMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfMoney == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yuanTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; casting a root that is not a
      // RelativeLayout throws ClassCastException.
      return new RedpacketPagerKlBinding((RelativeLayout) rootView, btnSendRed, editBlessingLy,
          editMoney, editPassword, fengexian, fengexian1, fengexian2, fengexian3, fengexian4,
          llScan, redly2, setKouLinTv, sumMoneyTv, textviewtishi, tvAmountOfMoney, yuanTv);
    }
    // Resolves the failing ID to its resource name, for example yuanTv when only the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
