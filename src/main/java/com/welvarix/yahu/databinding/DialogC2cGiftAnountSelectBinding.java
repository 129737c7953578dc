/*
 * Holds typed references to the eight required views of the dialog_c2c_gift_anount_select layout:
 * a confirm button, a close icon, two row containers and four text views. inflate creates the view
 * tree and gives its root to bind. bind looks the children up one by one in a fixed order and
 * either returns an instance with every field found or throws naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogC2cGiftAnountSelectBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final LinearLayout llGiftAmount;

  @NonNull
  public final LinearLayout llInputAmount;

  @NonNull
  public final TextView tvGiftAmountTip;

  /**
   * Filled from R.id.tv_giftt_amount; the field and ID spellings are tied together, so a rename in
   * the layout must be matched here.
   */
  @NonNull
  public final TextView tvGifttAmount;

  @NonNull
  public final TextView tvInputAmount;

  @NonNull
  public final TextView tvInputAmountTip;

  public DialogC2cGiftAnountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmBtn, @NonNull ImageView ivClosed, @NonNull LinearLayout llGiftAmount,
      @NonNull LinearLayout llInputAmount, @NonNull TextView tvGiftAmountTip,
      @NonNull TextView tvGifttAmount, @NonNull TextView tvInputAmount,
      @NonNull TextView tvInputAmountTip) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.ivClosed = ivClosed;
    this.llGiftAmount = llGiftAmount;
    this.llInputAmount = llInputAmount;
    this.tvGiftAmountTip = tvGiftAmountTip;
    this.tvGifttAmount = tvGifttAmount;
    this.tvInputAmount = tvInputAmount;
    this.tvInputAmountTip = tvInputAmountTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogC2cGiftAnountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogC2cGiftAnountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached below, and only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_c2c_gift_anount_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogC2cGiftAnountSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. When several views are absent, only the first in this order is
      // reported.
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.iv_closed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.ll_gift_amount;
      LinearLayout llGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (llGiftAmount == null) {
        break missingId;
      }

      id = R.id.ll_input_amount;
      LinearLayout llInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (llInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount_tip;
      TextView tvGiftAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_giftt_amount;
      TextView tvGifttAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGifttAmount == null) {
        break missingId;
      }

      id = R.id.tv_input_amount;
      TextView tvInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_input_amount_tip;
      TextView tvInputAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAmountTip == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new DialogC2cGiftAnountSelectBinding((LinearLayout) rootView, confirmBtn, ivClosed,
          llGiftAmount, llInputAmount, tvGiftAmountTip, tvGifttAmount, tvInputAmount,
          tvInputAmountTip);
    }
    // getResourceName turns the int in id into its package-qualified resource name, so the
    // exception text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
