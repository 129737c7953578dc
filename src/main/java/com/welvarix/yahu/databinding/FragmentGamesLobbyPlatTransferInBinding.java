/*
 * Inflates the transfer-in layout and holds typed references to its LinearLayout root and eight
 * children. These are two buttons, a ClearableEditText amount input and five text views. inflate
 * builds the tree without attaching it, optionally adds it to parent, and then calls bind. bind
 * resolves the children by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a binding returned by bind holds no null field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentGamesLobbyPlatTransferInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView platBalanceTv;

  @NonNull
  public final TextView transferAllTv;

  @NonNull
  public final TextView transferDepositTv;

  @NonNull
  public final ClearableEditText transferInputBalCet;

  @NonNull
  public final TextView transferMainBalTv;

  @NonNull
  public final TextView transferOneKeyTv;

  /**
   * The constructor only assigns fields and does no lookup or validation; bind is the path that
   * checks that each view exists.
   */
  public FragmentGamesLobbyPlatTransferInBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull TextView platBalanceTv,
      @NonNull TextView transferAllTv, @NonNull TextView transferDepositTv,
      @NonNull ClearableEditText transferInputBalCet, @NonNull TextView transferMainBalTv,
      @NonNull TextView transferOneKeyTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.platBalanceTv = platBalanceTv;
    this.transferAllTv = transferAllTv;
    this.transferDepositTv = transferDepositTv;
    this.transferInputBalCet = transferInputBalCet;
    this.transferMainBalTv = transferMainBalTv;
    this.transferOneKeyTv = transferOneKeyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesLobbyPlatTransferInBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with no attach yields a detached root that takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesLobbyPlatTransferInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; bind
    // relies on receiving that root.
    View root = inflater.inflate(R.layout.fragment_games_lobby_plat_transfer_in, parent, false);
    // addView is called directly on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesLobbyPlatTransferInBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups follow constructor order and stop at the first null. If transfer_all_tv and
    // transfer_main_bal_tv were both absent, only transfer_all_tv would be reported, because the
    // lookups after it never run.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.plat_balance_tv;
      TextView platBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (platBalanceTv == null) {
        break missingId;
      }

      id = R.id.transfer_all_tv;
      TextView transferAllTv = ViewBindings.findChildViewById(rootView, id);
      if (transferAllTv == null) {
        break missingId;
      }

      id = R.id.transfer_deposit_tv;
      TextView transferDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (transferDepositTv == null) {
        break missingId;
      }

      id = R.id.transfer_input_bal_cet;
      // The generic result is cast to ClearableEditText on assignment; a view of another type
      // under this id throws ClassCastException instead of reaching the missing-id path.
      ClearableEditText transferInputBalCet = ViewBindings.findChildViewById(rootView, id);
      if (transferInputBalCet == null) {
        break missingId;
      }

      id = R.id.transfer_main_bal_tv;
      TextView transferMainBalTv = ViewBindings.findChildViewById(rootView, id);
      if (transferMainBalTv == null) {
        break missingId;
      }

      id = R.id.transfer_one_key_tv;
      TextView transferOneKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (transferOneKeyTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a differently typed root throws ClassCastException.
      return new FragmentGamesLobbyPlatTransferInBinding((LinearLayout) rootView, cancelBtn,
          confirmBtn, platBalanceTv, transferAllTv, transferDepositTv, transferInputBalCet,
          transferMainBalTv, transferOneKeyTv);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
