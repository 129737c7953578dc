/*
 * Gives typed access to the indoor_transfer_fragment layout, whose NestedScrollView root contains
 * a MainAccountBalTopView, a commit Button, a LinearLayout, a TransferSelectInputPlatView and a
 * SwitchButton. Inflation and binding are split: inflate creates the tree and optionally adds it
 * to a parent, while bind finds the five children by id under the given root and builds the
 * instance, or throws naming the first id it could not find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view.MainAccountBalTopView;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view.TransferSelectInputPlatView;
import com.welvarix.yahu.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class IndoorTransferFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MainAccountBalTopView topMainBalanceView;

  @NonNull
  public final Button transferCommitBtn;

  @NonNull
  public final LinearLayout transferOperationAreaLl;

  @NonNull
  public final TransferSelectInputPlatView transferSelectTsp;

  @NonNull
  public final SwitchButton withoutTransferSwitch;

  public IndoorTransferFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MainAccountBalTopView topMainBalanceView, @NonNull Button transferCommitBtn,
      @NonNull LinearLayout transferOperationAreaLl,
      @NonNull TransferSelectInputPlatView transferSelectTsp,
      @NonNull SwitchButton withoutTransferSwitch) {
    this.rootView = rootView;
    this.topMainBalanceView = topMainBalanceView;
    this.transferCommitBtn = transferCommitBtn;
    this.transferOperationAreaLl = transferOperationAreaLl;
    this.transferSelectTsp = transferSelectTsp;
    this.withoutTransferSwitch = withoutTransferSwitch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoorTransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the result is detached and
    // its root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoorTransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indoor_transfer_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, after inflating with attachment disabled, so the
      // root is added once; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoorTransferFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Children are resolved in field order, one per step, and each null check must pass before
      // the next lookup runs; for example, if both transfer_commit_btn and without_transfer_switch
      // are absent, the error names transfer_commit_btn.
      id = R.id.top_main_balance_view;
      MainAccountBalTopView topMainBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (topMainBalanceView == null) {
        break missingId;
      }

      id = R.id.transfer_commit_btn;
      Button transferCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferCommitBtn == null) {
        break missingId;
      }

      id = R.id.transfer_operation_area_ll;
      LinearLayout transferOperationAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (transferOperationAreaLl == null) {
        break missingId;
      }

      id = R.id.transfer_select_tsp;
      TransferSelectInputPlatView transferSelectTsp = ViewBindings.findChildViewById(rootView, id);
      if (transferSelectTsp == null) {
        break missingId;
      }

      id = R.id.without_transfer_switch;
      SwitchButton withoutTransferSwitch = ViewBindings.findChildViewById(rootView, id);
      if (withoutTransferSwitch == null) {
        break missingId;
      }

      // Casting the raw root to NestedScrollView ties this binding to that root type; any other
      // root class fails here with ClassCastException.
      return new IndoorTransferFragmentBinding((NestedScrollView) rootView, topMainBalanceView,
          transferCommitBtn, transferOperationAreaLl, transferSelectTsp, withoutTransferSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id is reported as a NullPointerException carrying the resource name from
    // getResourceName, so the failure surfaces at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
