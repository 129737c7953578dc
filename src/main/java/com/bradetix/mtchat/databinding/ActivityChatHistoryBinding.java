/*
 * Binds activity_chat_history: a LinearLayout root and a single ListView found by id. bind
 * performs only that one lookup, and it exposes the root both through getRoot and through
 * mainContent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivityChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chatHistoryLv;

  /**
   * This is the same object as rootView: bind takes it from the root instead of looking up an id.
   */
  @NonNull
  public final LinearLayout mainContent;

  private ActivityChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView chatHistoryLv, @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.chatHistoryLv = chatHistoryLv;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the root LinearLayout, which bind then uses.
    View root = inflater.inflate(R.layout.activity_chat_history, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.chat_history_lv;
      ListView chatHistoryLv = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryLv == null) {
        break missingId;
      }

      // This cast and the one in the constructor call below are to the same type, so if the first
      // passes the second cannot fail.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new ActivityChatHistoryBinding((LinearLayout) rootView, chatHistoryLv, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // chat_history_lv is the only lookup here, so it is the only id this message can name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
