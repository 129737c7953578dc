/*
 * Gives typed access to the fragment_account_record_main layout: three TextViews, two divider
 * views and a place_view under a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind resolves the six children in order, throws on the first one missing, and otherwise returns
 * a holder whose fields stay fixed.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

@SuppressWarnings("all")
public final class FragmentAccountRecordMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountListTv;

  @NonNull
  public final TextView betRecordTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View placeView;

  @NonNull
  public final TextView realGiftTv;

  /**
   * No checks here; bind guarantees every argument is non-null.
   */
  public FragmentAccountRecordMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountListTv, @NonNull TextView betRecordTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull View placeView, @NonNull TextView realGiftTv) {
    this.rootView = rootView;
    this.accountListTv = accountListTv;
    this.betRecordTv = betRecordTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.placeView = placeView;
    this.realGiftTv = realGiftTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRecordMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRecordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the flag decide attachment through addView below, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_record_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRecordMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id set to the
    // lookup that just failed.
    missingId: {
      id = R.id.account_list_tv;
      TextView accountListTv = ViewBindings.findChildViewById(rootView, id);
      if (accountListTv == null) {
        break missingId;
      }

      id = R.id.bet_record_tv;
      TextView betRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (betRecordTv == null) {
        break missingId;
      }

      // divider1, divider2 and place_view are requested as plain View, so their type in the layout
      // is not constrained.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.place_view;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.real_gift_tv;
      TextView realGiftTv = ViewBindings.findChildViewById(rootView, id);
      if (realGiftTv == null) {
        break missingId;
      }

      // Casting only after all lookups means a root of the wrong type throws a ClassCastException
      // instead of a missing-view error.
      return new FragmentAccountRecordMainBinding((ConstraintLayout) rootView, accountListTv,
          betRecordTv, divider1, divider2, placeView, realGiftTv);
    }
    // Gives the full resource name, for example "com.welvarix.yahu:id/divider2" when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
