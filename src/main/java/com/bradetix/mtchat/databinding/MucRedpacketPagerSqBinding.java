/*
 * Exposes the views of layout muc_redpacket_pager_sq as typed fields, built by the same path as
 * the Kl and Pt bindings. inflate creates the tree without attaching it, optionally adds it to a
 * parent, then calls bind. bind looks up 18 child views by id in declaration order and throws,
 * naming the first id it cannot find. It matches MucRedpacketPagerPtBinding view for view, except
 * for the extra fengexian1 field.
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

public final class MucRedpacketPagerSqBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor and cannot be null, because bind rejects
   * any missing view first.
   */
  @NonNull
  public final Button btnSendRed;

  @NonNull
  public final EditText editBlessing;

  @NonNull
  public final RelativeLayout editBlessingLy;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final EditText editRedcount;

  /**
   * The only field this binding has beyond the Pt binding, so layout muc_redpacket_pager_sq must
   * contain fengexian1 or bind throws.
   */
  @NonNull
  public final TextView fengexian1;

  @NonNull
  public final TextView fengexian2;

  @NonNull
  public final TextView fengexian3;

  @NonNull
  public final TextView fengexian4;

  @NonNull
  public final TextView ge;

  @NonNull
  public final TextView hbgs;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout redly1;

  @NonNull
  public final LinearLayout redly2;

  @NonNull
  public final TextView textviewtishi;

  @NonNull
  public final TextView tvAmountOfMoney;

  @NonNull
  public final TextView yuan;

  @NonNull
  public final TextView zje;

  /**
   * Reachable only from bind; the argument order at bind's return must track this parameter list,
   * because same-typed neighbours would swap silently.
   */
  private MucRedpacketPagerSqBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendRed,
      @NonNull EditText editBlessing, @NonNull RelativeLayout editBlessingLy,
      @NonNull EditText editMoney, @NonNull EditText editRedcount, @NonNull TextView fengexian1,
      @NonNull TextView fengexian2, @NonNull TextView fengexian3, @NonNull TextView fengexian4,
      @NonNull TextView ge, @NonNull TextView hbgs, @NonNull LinearLayout llScan,
      @NonNull LinearLayout redly1, @NonNull LinearLayout redly2, @NonNull TextView textviewtishi,
      @NonNull TextView tvAmountOfMoney, @NonNull TextView yuan, @NonNull TextView zje) {
    this.rootView = rootView;
    this.btnSendRed = btnSendRed;
    this.editBlessing = editBlessing;
    this.editBlessingLy = editBlessingLy;
    this.editMoney = editMoney;
    this.editRedcount = editRedcount;
    this.fengexian1 = fengexian1;
    this.fengexian2 = fengexian2;
    this.fengexian3 = fengexian3;
    this.fengexian4 = fengexian4;
    this.ge = ge;
    this.hbgs = hbgs;
    this.llScan = llScan;
    this.redly1 = redly1;
    this.redly2 = redly2;
    this.textviewtishi = textviewtishi;
    this.tvAmountOfMoney = tvAmountOfMoney;
    this.yuan = yuan;
    this.zje = zje;
  }

  /**
   * Returns the exact view bind was given, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, leaving it unattached and without parent-derived LayoutParams.
   */
  @NonNull
  public static MucRedpacketPagerSqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes the root's LayoutParams even when attachToParent is false. Inflation itself
   * never attaches, so root is the layout's top view and not the parent.
   */
  @NonNull
  public static MucRedpacketPagerSqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.muc_redpacket_pager_sq, parent, false);
    // A null parent with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves each id below rootView, returning a binding only when every view exists with the
   * expected type.
   */
  @NonNull
  public static MucRedpacketPagerSqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The sequence fixes which id is reported when several are missing: with fengexian1 and zje
      // both absent, the message names fengexian1.
      id = R.id.btn_sendRed;
      Button btnSendRed = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRed == null) {
        break missingId;
      }

      id = R.id.edit_blessing;
      // The view's class is checked by the assignment, so a view of the wrong type under this id
      // raises ClassCastException instead of the missing-view error.
      EditText editBlessing = ViewBindings.findChildViewById(rootView, id);
      if (editBlessing == null) {
        break missingId;
      }

      id = R.id.edit_blessing_ly;
      RelativeLayout editBlessingLy = ViewBindings.findChildViewById(rootView, id);
      if (editBlessingLy == null) {
        break missingId;
      }

      id = R.id.edit_money;
      EditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.edit_redcount;
      EditText editRedcount = ViewBindings.findChildViewById(rootView, id);
      if (editRedcount == null) {
        break missingId;
      }

      id = R.id.fengexian1;
      // This lookup is the one the Pt binding lacks; everything before and after it mirrors that
      // binding's order.
      TextView fengexian1 = ViewBindings.findChildViewById(rootView, id);
      if (fengexian1 == null) {
        break missingId;
      }

      id = R.id.fengexian2;
      TextView fengexian2 = ViewBindings.findChildViewById(rootView, id);
      if (fengexian2 == null) {
        break missingId;
      }

      id = R.id.fengexian3;
      TextView fengexian3 = ViewBindings.findChildViewById(rootView, id);
      if (fengexian3 == null) {
        break missingId;
      }

      id = R.id.fengexian4;
      TextView fengexian4 = ViewBindings.findChildViewById(rootView, id);
      if (fengexian4 == null) {
        break missingId;
      }

      id = R.id.ge;
      TextView ge = ViewBindings.findChildViewById(rootView, id);
      if (ge == null) {
        break missingId;
      }

      id = R.id.hbgs;
      TextView hbgs = ViewBindings.findChildViewById(rootView, id);
      if (hbgs == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.redly1;
      LinearLayout redly1 = ViewBindings.findChildViewById(rootView, id);
      if (redly1 == null) {
        break missingId;
      }

      id = R.id.redly2;
      LinearLayout redly2 = ViewBindings.findChildViewById(rootView, id);
      if (redly2 == null) {
        break missingId;
      }

      id = R.id.textviewtishi;
      TextView textviewtishi = ViewBindings.findChildViewById(rootView, id);
      if (textviewtishi == null) {
        break missingId;
      }

      id = R.id.tv_amount_of_money;
      TextView tvAmountOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfMoney == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      id = R.id.zje;
      TextView zje = ViewBindings.findChildViewById(rootView, id);
      if (zje == null) {
        break missingId;
      }

      // Runs only after all 18 lookups succeeded; the RelativeLayout cast is the sole check on the
      // root's type.
      return new MucRedpacketPagerSqBinding((RelativeLayout) rootView, btnSendRed, editBlessing,
          editBlessingLy, editMoney, editRedcount, fengexian1, fengexian2, fengexian3, fengexian4,
          ge, hbgs, llScan, redly1, redly2, textviewtishi, tvAmountOfMoney, yuan, zje);
    }
    // On every break path, id holds the id that just failed; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null promise on the fields, because no binding is built with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
