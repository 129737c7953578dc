/*
 * Wraps the views of layout muc_redpacket_pager_kl so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves 19 child views by id, throws on the first one that is absent, and
 * otherwise hands them all to the private constructor. The object holds only final references
 * fixed at bind time: getRoot gives the tree to place on screen, and the fields give the
 * individual views.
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

public final class MucRedpacketPagerKlBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts it to RelativeLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once and is never null, because bind throws before construction
   * if any lookup came back null.
   */
  @NonNull
  public final Button btnSendRed;

  @NonNull
  public final RelativeLayout editBlessingLy;

  /**
   * This binding pairs editCompatible with editPassword, while the Pt and Sq bindings carry
   * editBlessing in their place.
   */
  @NonNull
  public final EditText editCompatible;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editRedcount;

  /**
   * Numbering starts at fengexian2 here; unlike MucRedpacketPagerSqBinding, this binding has no
   * fengexian1 field.
   */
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
  public final TextView kl;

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
   * Private, so instances come only from bind, which has already checked every argument; its
   * parameter order must match the argument list at the return in bind.
   */
  private MucRedpacketPagerKlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendRed,
      @NonNull RelativeLayout editBlessingLy, @NonNull EditText editCompatible,
      @NonNull EditText editMoney, @NonNull EditText editPassword, @NonNull EditText editRedcount,
      @NonNull TextView fengexian2, @NonNull TextView fengexian3, @NonNull TextView fengexian4,
      @NonNull TextView ge, @NonNull TextView hbgs, @NonNull TextView kl,
      @NonNull LinearLayout llScan, @NonNull LinearLayout redly1, @NonNull LinearLayout redly2,
      @NonNull TextView textviewtishi, @NonNull TextView tvAmountOfMoney, @NonNull TextView yuan,
      @NonNull TextView zje) {
    this.rootView = rootView;
    this.btnSendRed = btnSendRed;
    this.editBlessingLy = editBlessingLy;
    this.editCompatible = editCompatible;
    this.editMoney = editMoney;
    this.editPassword = editPassword;
    this.editRedcount = editRedcount;
    this.fengexian2 = fengexian2;
    this.fengexian3 = fengexian3;
    this.fengexian4 = fengexian4;
    this.ge = ge;
    this.hbgs = hbgs;
    this.kl = kl;
    this.llScan = llScan;
    this.redly1 = redly1;
    this.redly2 = redly2;
    this.textviewtishi = textviewtishi;
    this.tvAmountOfMoney = tvAmountOfMoney;
    this.yuan = yuan;
    this.zje = zje;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams against and
   * nothing is attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static MucRedpacketPagerKlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets LayoutParams suited to it, and
   * inflation stays detached. LayoutInflater returns the parent, not the inflated view, when it
   * attaches, and bind needs the inflated view itself.
   */
  @NonNull
  public static MucRedpacketPagerKlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.muc_redpacket_pager_kl, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Expects a root inflated from muc_redpacket_pager_kl, or any root carrying the same ids with
   * the same view types, and looks each id up below it.
   */
  @NonNull
  public static MucRedpacketPagerKlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this fixed order, which decides the error text when several views are
      // missing: if both edit_money and zje are absent, the message names edit_money.
      id = R.id.btn_sendRed;
      // The view's type comes from the variable it is assigned to, so a view of the wrong class
      // under a matching id fails with ClassCastException, not with the missing-view message.
      Button btnSendRed = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRed == null) {
        break missingId;
      }

      id = R.id.edit_blessing_ly;
      RelativeLayout editBlessingLy = ViewBindings.findChildViewById(rootView, id);
      if (editBlessingLy == null) {
        break missingId;
      }

      id = R.id.edit_compatible;
      EditText editCompatible = ViewBindings.findChildViewById(rootView, id);
      if (editCompatible == null) {
        break missingId;
      }

      id = R.id.edit_money;
      EditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_redcount;
      EditText editRedcount = ViewBindings.findChildViewById(rootView, id);
      if (editRedcount == null) {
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

      id = R.id.kl;
      TextView kl = ViewBindings.findChildViewById(rootView, id);
      if (kl == null) {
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

      // Reached only when all 19 lookups succeeded; the cast here is the one check on the root's
      // own type.
      return new MucRedpacketPagerKlBinding((RelativeLayout) rootView, btnSendRed, editBlessingLy,
          editCompatible, editMoney, editPassword, editRedcount, fengexian2, fengexian3, fengexian4,
          ge, hbgs, kl, llScan, redly1, redly2, textviewtishi, tvAmountOfMoney, yuan, zje);
    }
    // Only the break paths arrive here, so id still holds the id whose lookup returned null;
    // getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding therefore surfaces at bind time with a readable id,
    // instead of as a later null access on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
