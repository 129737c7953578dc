/*
 * Exposes the dialog_withdrawal_bank_select_fragment layout: a ConstraintLayout root with a
 * RecyclerView, two TextViews and a header view. inflate builds the tree and calls bind. bind
 * finds the four children, stops at the first one missing, and otherwise wraps them in a holder
 * whose getRoot returns the same root.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

@SuppressWarnings("all")
public final class DialogWithdrawalBankSelectFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView banksRv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView manageTv;

  /**
   * Typed only as View, since bind accepts any view type for view_header.
   */
  @NonNull
  public final View viewHeader;

  public DialogWithdrawalBankSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView banksRv, @NonNull TextView closeTv, @NonNull TextView manageTv,
      @NonNull View viewHeader) {
    this.rootView = rootView;
    this.banksRv = banksRv;
    this.closeTv = closeTv;
    this.manageTv = manageTv;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalBankSelectFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalBankSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdrawal_bank_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalBankSelectFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in declaration order, so when several children are missing, the earliest one in
    // that order is the one named in the exception, starting with banks_rv.
    missingId: {
      id = R.id.banks_rv;
      RecyclerView banksRv = ViewBindings.findChildViewById(rootView, id);
      if (banksRv == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.manage_tv;
      TextView manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      return new DialogWithdrawalBankSelectFragmentBinding((ConstraintLayout) rootView, banksRv,
          closeTv, manageTv, viewHeader);
    }
    // Reached only through a break, so id is always the identifier of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
