/*
 * Wraps the views of the item_chat_deposit_success_from layout so callers use typed fields instead
 * of repeated id lookups. Both inflate overloads funnel into bind, which fetches thirteen child
 * views by id, stops at the first one that is absent, and only then runs the private constructor.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemChatDepositSuccessFromBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final ImageView chatUploadCancelIv;

  @NonNull
  public final ConstraintLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvGameAccount;

  @NonNull
  public final TextView tvGameAccountTitle;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance comes from bind after every view it receives has already passed a
   * null check.
   */
  private ItemChatDepositSuccessFromBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull ImageView chatUploadCancelIv, @NonNull ConstraintLayout chatWarpView,
      @NonNull TextView nickName, @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvGameAccount, @NonNull TextView tvGameAccountTitle,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatUploadCancelIv = chatUploadCancelIv;
    this.chatWarpView = chatWarpView;
    this.nickName = nickName;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvGameAccount = tvGameAccount;
    this.tvGameAccountTitle = tvGameAccountTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDepositSuccessFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDepositSuccessFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because inflate with attachToParent true would return
    // the parent instead of this layout's root, and bind needs the root; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_chat_deposit_success_from, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly and a
    // null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDepositSuccessFromBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path
    // with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so a failure names the right view: if only tvBalance is
      // absent, the checks up to nick_name pass, id becomes R.id.tvBalance, the lookup returns
      // null and the error names tvBalance. When several are absent, only the first in this order
      // is reported.
      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_msc;
      CheckBox chatMsc = ViewBindings.findChildViewById(rootView, id);
      if (chatMsc == null) {
        break missingId;
      }

      id = R.id.chat_upload_cancel_iv;
      ImageView chatUploadCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (chatUploadCancelIv == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      ConstraintLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
      if (chatWarpView == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvGameAccount;
      TextView tvGameAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAccount == null) {
        break missingId;
      }

      id = R.id.tvGameAccountTitle;
      TextView tvGameAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberTitle;
      TextView tvOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type fails here
      // with a ClassCastException after all lookups pass.
      return new ItemChatDepositSuccessFromBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatUploadCancelIv, chatWarpView, nickName, tvBalance, tvBalanceTitle, tvGameAccount,
          tvGameAccountTitle, tvOrderNumber, tvOrderNumberTitle, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
