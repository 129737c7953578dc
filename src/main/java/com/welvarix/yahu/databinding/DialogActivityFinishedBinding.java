/*
 * Binds the dialog_activity_finished layout, whose LinearLayout root holds two buttons and two
 * text views, to a holder with one final field per view. The inflate methods create the root and
 * hand it to bind, which finds each child by id or throws naming the first one missing. getRoot
 * returns that same root for display.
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

import com.welvarix.yahu.R;

public final class DialogActivityFinishedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btEnterRedPacketAccount;

  /**
   * This field and rootView hold the same object, because bind assigns the root to both. A change
   * made through either field affects the whole layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  public DialogActivityFinishedBinding(@NonNull LinearLayout rootView, @NonNull Button btClose,
      @NonNull Button btEnterRedPacketAccount, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvHint, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btEnterRedPacketAccount = btEnterRedPacketAccount;
    this.contentLayout = contentLayout;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout root rather than the
    // parent. When a parent is present, it only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_activity_finished, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityFinishedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_close;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_enter_red_packet_account;
      Button btEnterRedPacketAccount = ViewBindings.findChildViewById(rootView, id);
      if (btEnterRedPacketAccount == null) {
        break missingId;
      }

      // This view is taken from the root itself instead of being looked up. findChildViewById only
      // searches below the root, and this field can never be the reason bind throws.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The same root is cast a second time here. A root that is not a LinearLayout therefore
      // fails at the earlier cast, after the two button lookups have already run.
      return new DialogActivityFinishedBinding((LinearLayout) rootView, btClose,
          btEnterRedPacketAccount, contentLayout, tvHint, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left over from the failed step is turned into its full resource name, so the message
    // names the view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
