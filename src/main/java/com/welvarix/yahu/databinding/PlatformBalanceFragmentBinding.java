/*
 * Holds typed references to the views of the platform_balance_fragment layout. They are created
 * either by inflate, which builds the tree and passes its root to bind, or by bind on a tree that
 * already exists. bind finds twelve children by id in the order written and stops at the first one
 * that is absent, throwing with that id's resource name. A returned binding therefore has every
 * field non-null. None of the twelve fields is the root itself; the root is kept only as rootView
 * for getRoot.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.php.yahu.ui.widget.BalanceTextView;
import com.welvarix.yahu.R;

public final class PlatformBalanceFragmentBinding implements ViewBinding {
  /**
   * The root LinearLayout. bind casts to it without an instanceof check, so it cannot be checked
   * before the cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so the object inflated under this id must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView balanceDepositTv;

  @NonNull
  public final TextView balanceSymbolTv;

  @NonNull
  public final AppCompatTextView balanceTransferTv;

  @NonNull
  public final Button balanceTurnoverBtn;

  @NonNull
  public final AppCompatTextView balanceWithdrawalTv;

  /**
   * Found by id below the root, so this is a descendant of the root and not the root itself.
   */
  @NonNull
  public final MarsSwipeRefreshLayout commonSwipe;

  /**
   * Typed as a plain View, so a view of any class under this id passes the lookup with no cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView mainAccountBalanceRefreshIv;

  @NonNull
  public final TextView mainAccountBalanceTitleTv;

  @NonNull
  public final BalanceTextView mainAccountBalanceTv;

  @NonNull
  public final ConstraintLayout platformBalanceBtv;

  @NonNull
  public final RecyclerView rvPlatformBalance;

  /**
   * Copies the thirteen references into final fields without checks. bind is the path that
   * guarantees they are non-null.
   */
  public PlatformBalanceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView balanceDepositTv, @NonNull TextView balanceSymbolTv,
      @NonNull AppCompatTextView balanceTransferTv, @NonNull Button balanceTurnoverBtn,
      @NonNull AppCompatTextView balanceWithdrawalTv,
      @NonNull MarsSwipeRefreshLayout commonSwipe, @NonNull View divider,
      @NonNull ImageView mainAccountBalanceRefreshIv, @NonNull TextView mainAccountBalanceTitleTv,
      @NonNull BalanceTextView mainAccountBalanceTv,
      @NonNull ConstraintLayout platformBalanceBtv, @NonNull RecyclerView rvPlatformBalance) {
    this.rootView = rootView;
    this.balanceDepositTv = balanceDepositTv;
    this.balanceSymbolTv = balanceSymbolTv;
    this.balanceTransferTv = balanceTransferTv;
    this.balanceTurnoverBtn = balanceTurnoverBtn;
    this.balanceWithdrawalTv = balanceWithdrawalTv;
    this.commonSwipe = commonSwipe;
    this.divider = divider;
    this.mainAccountBalanceRefreshIv = mainAccountBalanceRefreshIv;
    this.mainAccountBalanceTitleTv = mainAccountBalanceTitleTv;
    this.mainAccountBalanceTv = mainAccountBalanceTv;
    this.platformBalanceBtv = platformBalanceBtv;
    this.rvPlatformBalance = rvPlatformBalance;
  }

  /**
   * Gives back the same root that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree detached and without a parent, so no LayoutParams are generated for the root
   * from a container.
   */
  @NonNull
  public static PlatformBalanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformBalanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here. Attaching is done below
    // and only if requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.platform_balance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException after all twelve
   * lookups have passed.
   */
  @NonNull
  public static PlatformBalanceFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each search, so a break from this labelled block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.balance_deposit_tv;
      // findChildViewById is generic, so the result is cast to the declared field type on
      // assignment. A wrong view class under this id fails there with ClassCastException.
      AppCompatTextView balanceDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceDepositTv == null) {
        break missingId;
      }

      id = R.id.balance_symbol_tv;
      TextView balanceSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceSymbolTv == null) {
        break missingId;
      }

      id = R.id.balance_transfer_tv;
      AppCompatTextView balanceTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTransferTv == null) {
        break missingId;
      }

      id = R.id.balance_turnover_btn;
      Button balanceTurnoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (balanceTurnoverBtn == null) {
        break missingId;
      }

      id = R.id.balance_withdrawal_tv;
      AppCompatTextView balanceWithdrawalTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceWithdrawalTv == null) {
        break missingId;
      }

      id = R.id.common_swipe;
      MarsSwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_account_balance_refresh_iv;
      ImageView mainAccountBalanceRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountBalanceRefreshIv == null) {
        break missingId;
      }

      id = R.id.main_account_balance_title_tv;
      TextView mainAccountBalanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountBalanceTitleTv == null) {
        break missingId;
      }

      id = R.id.main_account_balance_tv;
      BalanceTextView mainAccountBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountBalanceTv == null) {
        break missingId;
      }

      id = R.id.platform_balance_btv;
      ConstraintLayout platformBalanceBtv = ViewBindings.findChildViewById(rootView, id);
      if (platformBalanceBtv == null) {
        break missingId;
      }

      id = R.id.rv_platform_balance;
      RecyclerView rvPlatformBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatformBalance == null) {
        break missingId;
      }

      // Reached only if none of the twelve lookups broke out of the block.
      return new PlatformBalanceFragmentBinding((LinearLayout) rootView, balanceDepositTv,
          balanceSymbolTv, balanceTransferTv, balanceTurnoverBtn, balanceWithdrawalTv, commonSwipe,
          divider, mainAccountBalanceRefreshIv, mainAccountBalanceTitleTv, mainAccountBalanceTv,
          platformBalanceBtv, rvPlatformBalance);
    }
    // For example, if only rv_platform_balance is absent, the eleven earlier lookups succeed, id
    // equals R.id.rv_platform_balance, and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
