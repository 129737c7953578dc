/*
 * Binds the item_chat_deposit_welcome_to layout, whose views include one included block at
 * in_state that gets its own ViewHolderStateToBinding. bind checks each id in order and stops at
 * the first absent one, naming it in a NullPointerException; for in_state it first checks the raw
 * view and then hands it to the nested binding's bind. The inflate methods inflate detached,
 * attach by hand when asked, and pass the root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemChatDepositWelcomeToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final RelativeLayout chatWarpView;

  /**
   * Holds a nested binding rather than a plain view, so the views inside in_state are reached as
   * inState's own fields.
   */
  @NonNull
  public final ViewHolderStateToBinding inState;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvFireTime;

  @NonNull
  public final TextView tvTime;

  private ItemChatDepositWelcomeToBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull TextView chatText,
      @NonNull RelativeLayout chatWarpView, @NonNull ViewHolderStateToBinding inState,
      @NonNull TextView nickName, @NonNull TextView tvFireTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
    this.chatWarpView = chatWarpView;
    this.inState = inState;
    this.nickName = nickName;
    this.tvFireTime = tvFireTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDepositWelcomeToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDepositWelcomeToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached at inflation because inflating with attach set would return parent instead of
    // the root bind needs; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_deposit_welcome_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDepositWelcomeToBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.chat_text;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      RelativeLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
      if (chatWarpView == null) {
        break missingId;
      }

      id = R.id.in_state;
      // Fetched as a plain View, since its typed wrapper is built in the next step.
      View inState = ViewBindings.findChildViewById(rootView, id);
      if (inState == null) {
        break missingId;
      }
      // Only a null in_state view is caught by the check above; the result of
      // ViewHolderStateToBinding.bind is passed on without a null check in this method.
      ViewHolderStateToBinding binding_inState = ViewHolderStateToBinding.bind(inState);

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // tv_fire_time is looked up after the nested binding is built, so a layout missing both
      // in_state and tv_fire_time reports in_state.
      id = R.id.tv_fire_time;
      TextView tvFireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFireTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The nested binding, not the raw in_state view, goes to the constructor; the root must be a
      // RelativeLayout or the cast throws.
      return new ItemChatDepositWelcomeToBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatText, chatWarpView, binding_inState, nickName, tvFireTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
