/*
 * Binds the a_activity_chang_chatbg layout: a LinearLayout root with one required ImageView,
 * chatBg. inflate always asks the inflater not to attach, adds the root to the parent by hand if
 * asked, and passes it to bind. bind fails fast with a NullPointerException naming the ID when the
 * child cannot be found.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class AActivityChangChatbgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatBg;

  private AActivityChangChatbgBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatBg) {
    this.rootView = rootView;
    this.chatBg = chatBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AActivityChangChatbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AActivityChangChatbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root instead of the parent, while
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.a_activity_chang_chatbg, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AActivityChangChatbgBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chat_bg;
      ImageView chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; otherwise this cast throws ClassCastException.
      return new AActivityChangChatbgBinding((LinearLayout) rootView, chatBg);
    }
    // With a single lookup, the only ID this can report is chat_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
