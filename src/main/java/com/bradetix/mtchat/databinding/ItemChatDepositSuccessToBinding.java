/*
 * Gives typed access to the fourteen child views of the item_chat_deposit_success_to layout, among
 * them two views whose names carry a Copy suffix. Callers get an instance either by inflating
 * through one of the inflate methods or by passing an existing root to bind; inflation always ends
 * in bind, so both paths share the same checks. bind either returns a binding with every field set
 * or throws, never a partly filled one.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

/**
 * Instances are immutable holders: each field is set once by the constructor and points into the
 * view tree passed to bind.
 */
public final class ItemChatDepositSuccessToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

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
  public final TextView tvGameAccountCopy;

  @NonNull
  public final TextView tvGameAccountTitle;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberCopy;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemChatDepositSuccessToBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull ConstraintLayout chatWarpView, @NonNull TextView nickName,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvGameAccount, @NonNull TextView tvGameAccountCopy,
      @NonNull TextView tvGameAccountTitle, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumberCopy, @NonNull TextView tvOrderNumberTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.nickName = nickName;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvGameAccount = tvGameAccount;
    this.tvGameAccountCopy = tvGameAccountCopy;
    this.tvGameAccountTitle = tvGameAccountTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberCopy = tvOrderNumberCopy;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that bind received; all the field views sit under it, and it is the view
   * to place in a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDepositSuccessToBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDepositSuccessToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here because inflating with true would return parent
    // rather than the inflated root, and bind must receive the root. The parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_chat_deposit_success_to, parent, false);
    // When attaching, parent must be non-null; a null parent with true throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen views one after another and constructs the binding only after all are
   * found.
   */
  @NonNull
  public static ItemChatDepositSuccessToBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this block, so control reaches the error code below only
    // when some view is absent, with id set to that view's id.
    missingId: {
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

      // Because id is reassigned before every lookup, a layout lacking both copy views reports
      // only tvGameAccountCopy, the first of the two in this order; tvOrderNumberCopy is never
      // looked up.
      id = R.id.tvGameAccountCopy;
      TextView tvGameAccountCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAccountCopy == null) {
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

      id = R.id.tvOrderNumberCopy;
      TextView tvOrderNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberCopy == null) {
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

      // The RelativeLayout cast is the last check; a layout whose root is another type passes
      // every lookup and then throws a ClassCastException here.
      return new ItemChatDepositSuccessToBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatWarpView, nickName, tvBalance, tvBalanceTitle, tvGameAccount, tvGameAccountCopy,
          tvGameAccountTitle, tvOrderNumber, tvOrderNumberCopy, tvOrderNumberTitle, tvTime, tvTitle);
    }
    // Converts the failing id to a readable resource name, such as one ending in
    // id/tvOrderNumberCopy, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
