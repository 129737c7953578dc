/*
 * Binds the item_sk_pay_scan_withdraw layout to typed fields: a LinearLayout with a nested fail
 * container and text views for fail text, money, state, time and type. Callers inflate, which
 * forwards the new tree to bind, or call bind on an existing tree. bind searches the six children
 * in order and throws a NullPointerException naming the first one missing, or else returns a
 * binding with every field set. Its fields and ids mirror the recharge binding; only the inflated
 * layout differs.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ItemSkPayScanWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout container, not a text view. bind looks it up independently of
   * skScanFailTv, and finding one does not require the other.
   */
  @NonNull
  public final LinearLayout skScanFailLl;

  @NonNull
  public final TextView skScanFailTv;

  @NonNull
  public final TextView skScanMoneyTv;

  @NonNull
  public final TextView skScanStateTv;

  @NonNull
  public final TextView skScanTimeTv;

  @NonNull
  public final TextView skScanTypeTv;

  private ItemSkPayScanWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skScanFailLl, @NonNull TextView skScanFailTv,
      @NonNull TextView skScanMoneyTv, @NonNull TextView skScanStateTv,
      @NonNull TextView skScanTimeTv, @NonNull TextView skScanTypeTv) {
    this.rootView = rootView;
    this.skScanFailLl = skScanFailLl;
    this.skScanFailTv = skScanFailTv;
    this.skScanMoneyTv = skScanMoneyTv;
    this.skScanStateTv = skScanStateTv;
    this.skScanTimeTv = skScanTimeTv;
    this.skScanTypeTv = skScanTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkPayScanWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller is responsible for placing getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkPayScanWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, and addView below handles it instead. With
    // attachToParent true and a null parent, that call throws.
    View root = inflater.inflate(R.layout.item_sk_pay_scan_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkPayScanWithdrawBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // Each step overwrites id before searching, so a break leaves id naming the absent child. If
    // money and time are both missing, money is reported since it is checked earlier.
    missingId: {
      id = R.id.sk_scan_fail_ll;
      LinearLayout skScanFailLl = ViewBindings.findChildViewById(rootView, id);
      if (skScanFailLl == null) {
        break missingId;
      }

      id = R.id.sk_scan_fail_tv;
      TextView skScanFailTv = ViewBindings.findChildViewById(rootView, id);
      if (skScanFailTv == null) {
        break missingId;
      }

      id = R.id.sk_scan_money_tv;
      TextView skScanMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (skScanMoneyTv == null) {
        break missingId;
      }

      id = R.id.sk_scan_state_tv;
      TextView skScanStateTv = ViewBindings.findChildViewById(rootView, id);
      if (skScanStateTv == null) {
        break missingId;
      }

      id = R.id.sk_scan_time_tv;
      TextView skScanTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (skScanTimeTv == null) {
        break missingId;
      }

      id = R.id.sk_scan_type_tv;
      TextView skScanTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (skScanTypeTv == null) {
        break missingId;
      }

      // Unchecked cast of the root, so a root of another type fails with ClassCastException before
      // the binding is built.
      return new ItemSkPayScanWithdrawBinding((LinearLayout) rootView, skScanFailLl, skScanFailTv,
          skScanMoneyTv, skScanStateTv, skScanTimeTv, skScanTypeTv);
    }
    // Runs only after a failed lookup. For example, a tree without the fail container yields a
    // message ending in :id/sk_scan_fail_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
