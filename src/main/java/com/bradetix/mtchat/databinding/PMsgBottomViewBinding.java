/*
 * Binds the p_msg_bottom_view layout: a LinearLayout root holding an EditText, a ChatFaceView, an
 * ImageButton and a Button. Either inflate overload inflates the layout and hands the root to
 * bind. bind searches for the four children in declaration order and constructs the binding only
 * when all of them exist, so the public fields are set once and are non-null. A missing child
 * stops construction with a NullPointerException that carries its resource name.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.ChatFaceView;
import com.bradetix.mtchat.R;

public final class PMsgBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chatEdit;

  /**
   * Declared with the ChatFaceView type. The lookup's generic return is assigned to this type, so
   * a view with the same ID but another class fails with ClassCastException instead of being
   * stored.
   */
  @NonNull
  public final ChatFaceView chatFaceView;

  @NonNull
  public final ImageButton emotionBtn;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public static PMsgBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PMsgBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps a single return path into bind.
    // Passing a parent while attachToParent is false still gives the root layout parameters from
    // that parent.
    View root = inflater.inflate(R.layout.p_msg_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PMsgBottomViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // chat_edit comes first in the search order. For example, if chat_edit and send_btn were
      // both absent, only chat_edit would appear in the exception.
      id = R.id.chat_edit;
      EditText chatEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatEdit == null) {
        break missingId;
      }

      id = R.id.chat_face_view;
      ChatFaceView chatFaceView = ViewBindings.findChildViewById(rootView, id);
      if (chatFaceView == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      ImageButton emotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Reached after all four lookups succeed. The root view is cast to LinearLayout here, so a
      // layout with another root type fails at this point.
      return new PMsgBottomViewBinding((LinearLayout) rootView, chatEdit, chatFaceView, emotionBtn,
          sendBtn);
    }
    // The labeled block has no other exit besides the return above. Reaching this line therefore
    // means the lookup for id returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PMsgBottomViewBinding(@NonNull LinearLayout rootView, @NonNull EditText chatEdit,
      @NonNull ChatFaceView chatFaceView, @NonNull ImageButton emotionBtn, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.chatEdit = chatEdit;
    this.chatFaceView = chatFaceView;
    this.emotionBtn = emotionBtn;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
