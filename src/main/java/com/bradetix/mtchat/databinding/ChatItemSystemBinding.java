/*
 * Binds the chat_item_system layout, which has a RelativeLayout root and one required text view,
 * chatContentTv. inflate hands the new root to bind. bind throws a NullPointerException naming
 * chat_content_tv when that view is not found under the root.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ChatItemSystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatContentTv;

  private ChatItemSystemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatContentTv) {
    this.rootView = rootView;
    this.chatContentTv = chatContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chat_content_tv;
      // The result type is inferred from the variable. A view with this id that is not a TextView
      // therefore fails here with ClassCastException instead of yielding null.
      TextView chatContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chatContentTv == null) {
        break missingId;
      }

      return new ChatItemSystemBinding((RelativeLayout) rootView, chatContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
