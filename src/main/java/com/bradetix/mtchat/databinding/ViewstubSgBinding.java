/*
 * Binds viewstub_sg, a MyLinearLayout root holding a message list and a ChatBottomForMassMessage
 * bottom bar, to two typed fields. inflate hands the new tree to bind, which requires both
 * children and throws a NullPointerException naming the first one missing.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.ui.me.sendgroupmessage.ChatBottomForMassMessage;
import com.sk.weichat.view.ChatContentView;
import com.sk.weichat.view.MyLinearLayout;
import com.bradetix.mtchat.R;

public final class ViewstubSgBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  /**
   * Read from chat_bottom_view, the same id that the chat screen binding reads as a
   * ChatBottomView; here the child must be a ChatBottomForMassMessage.
   */
  @NonNull
  public final ChatBottomForMassMessage chatBottomView;

  @NonNull
  public final ChatContentView chatContentView;

  private ViewstubSgBinding(@NonNull MyLinearLayout rootView,
      @NonNull ChatBottomForMassMessage chatBottomView, @NonNull ChatContentView chatContentView) {
    this.rootView = rootView;
    this.chatBottomView = chatBottomView;
    this.chatContentView = chatContentView;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubSgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters, and addView attaches the tree only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewstub_sg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubSgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If chat_bottom_view is missing, chat_content_view is never looked up and the message names
      // chat_bottom_view.
      id = R.id.chat_bottom_view;
      ChatBottomForMassMessage chatBottomView = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomView == null) {
        break missingId;
      }

      id = R.id.chat_content_view;
      ChatContentView chatContentView = ViewBindings.findChildViewById(rootView, id);
      if (chatContentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a MyLinearLayout.
      return new ViewstubSgBinding((MyLinearLayout) rootView, chatBottomView, chatContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
