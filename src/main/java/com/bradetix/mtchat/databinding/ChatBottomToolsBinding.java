/*
 * Binds the chat_bottom_tools layout, whose root view is itself a ChatToolsView, so there are no
 * children to look up. inflate creates that view and passes it to bind, which rejects null and
 * casts it; getRoot and the chatToolsView field return one and the same object.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sk.weichat.view.ChatToolsView;
import com.bradetix.mtchat.R;

/**
 * @noinspection NullableProblems
 * @noinspection CStyleArrayDeclaration
 */
public final class ChatBottomToolsBinding implements ViewBinding {
  @NonNull
  private final ChatToolsView rootView;

  @NonNull
  public final ChatToolsView chatToolsView;

  private ChatBottomToolsBinding(@NonNull ChatToolsView rootView,
      @NonNull ChatToolsView chatToolsView) {
    this.rootView = rootView;
    this.chatToolsView = chatToolsView;
  }

  @Override
  @NonNull
  public ChatToolsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_bottom_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomToolsBinding bind(@NonNull View rootView) {
    // Checked despite the annotation, so a null from a caller that ignores it fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; both constructor arguments are this
    // single cast view.
    ChatToolsView chatToolsView = (ChatToolsView) rootView;
    return new ChatBottomToolsBinding((ChatToolsView) rootView, chatToolsView);
  }
}
