/*
 * Binds the dialog_self_deposit_discount_choose layout to a cancel text view, a RecyclerView of
 * discounts and a plain View at the top. bind resolves these three ids in order and throws on the
 * first one missing. The inflate overloads only create the view tree and hand its root to bind.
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

public final class DialogSelfDepositDiscountChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancelTv;

  @NonNull
  public final RecyclerView dialogDiscountsRv;

  /**
   * Kept as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View dialogTopPlaceView;

  public DialogSelfDepositDiscountChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancelTv, @NonNull RecyclerView dialogDiscountsRv,
      @NonNull View dialogTopPlaceView) {
    this.rootView = rootView;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogDiscountsRv = dialogDiscountsRv;
    this.dialogTopPlaceView = dialogTopPlaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfDepositDiscountChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfDepositDiscountChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; parent only informs layout params, and manual
    // attachment follows.
    View root = inflater.inflate(R.layout.dialog_self_deposit_discount_choose, parent, false);
    if (attachToParent) {
      // Reached only when attaching, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfDepositDiscountChooseBinding bind(@NonNull View rootView) {
    // After a break this holds the id of the first missing view. For example, it holds
    // R.id.dialog_discounts_rv if the cancel text view was found but the list was not.
    int id;
    missingId: {
      id = R.id.dialog_cancel_tv;
      TextView dialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_discounts_rv;
      RecyclerView dialogDiscountsRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscountsRv == null) {
        break missingId;
      }

      id = R.id.dialog_top_place_view;
      View dialogTopPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopPlaceView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogSelfDepositDiscountChooseBinding((ConstraintLayout) rootView, dialogCancelTv,
          dialogDiscountsRv, dialogTopPlaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
