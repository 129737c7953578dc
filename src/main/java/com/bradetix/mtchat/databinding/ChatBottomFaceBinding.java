/*
 * Binds the chat_bottom_face layout, whose root is itself a ChatFaceView with no children to look
 * up, so the binding only holds and returns that root. Both inflate overloads end in bind, which
 * rejects null and casts.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sk.weichat.view.ChatFaceView;
import com.bradetix.mtchat.R;

public final class ChatBottomFaceBinding implements ViewBinding {
  @NonNull
  private final ChatFaceView rootView;

  private ChatBottomFaceBinding(@NonNull ChatFaceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChatFaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_bottom_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomFaceBinding bind(@NonNull View rootView) {
    // With no children to resolve, this check is the only guard. A non-null root of another class
    // throws a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatBottomFaceBinding((ChatFaceView) rootView);
  }
}
