/*
 * Resolves the dialog_withdraw_tips_bind_bankcard layout, whose LinearLayout root holds four
 * TextViews: tv_cancel, tv_confirm, tv_max_amount and tv_max_times. inflate creates the tree and
 * calls bind, which finds each text, fails fast on the first one absent, and otherwise returns a
 * holder whose fields never change.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

@SuppressWarnings("all")
public final class DialogWithdrawTipsBindBankcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvMaxTimes;

  public DialogWithdrawTipsBindBankcardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMaxAmount,
      @NonNull TextView tvMaxTimes) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMaxAmount = tvMaxAmount;
    this.tvMaxTimes = tvMaxTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawTipsBindBankcardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawTipsBindBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so parent only shapes layout parameters. addView attaches the
    // view when asked and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_withdraw_tips_bind_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawTipsBindBankcardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If, say, tv_cancel and tv_confirm are found but tv_max_amount is not, the break leaves id
    // equal to R.id.tv_max_amount. That is the name reported, and tv_max_times is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_max_amount;
      TextView tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_max_times;
      TextView tvMaxTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTimes == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a LinearLayout fails only once all four
      // children exist.
      return new DialogWithdrawTipsBindBankcardBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvMaxAmount, tvMaxTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
