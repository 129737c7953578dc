/*
 * Binds the chat_bottom_for_sg layout, a LinearLayout input row like chat_bottom, except that the
 * ChatFaceView and a ChatToolsForSendGroup are real child views rather than ViewStubs. inflate
 * creates the tree, optionally attaches it, and passes it to bind. bind resolves nine children in
 * a fixed order and constructs the binding only if all of them are found. Because no child is
 * deferred behind a stub, bind can also be called on an existing root without first inflating
 * anything.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.ui.me.sendgroupmessage.ChatToolsForSendGroup;
import com.sk.weichat.view.ChatFaceView;
import com.bradetix.mtchat.R;

public final class ChatBottomForSgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chatEdit;

  /**
   * Inflated together with the root, unlike the stub in ChatBottomBinding, so the panel's
   * inflation cost is paid when this layout is inflated.
   */
  @NonNull
  public final ChatFaceView chatFaceView;

  /**
   * The layout must declare ChatToolsForSendGroup, or a subclass, under chat_tools_view, because
   * the lookup result is cast to this type.
   */
  @NonNull
  public final ChatToolsForSendGroup chatToolsView;

  @NonNull
  public final AppCompatImageButton emotionBtn;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final AppCompatImageButton moreBtn;

  @NonNull
  public final Button recordBtn;

  @NonNull
  public final RelativeLayout rlChatMeun;

  @NonNull
  public final Button sendBtn;

  private ChatBottomForSgBinding(@NonNull LinearLayout rootView, @NonNull EditText chatEdit,
      @NonNull ChatFaceView chatFaceView, @NonNull ChatToolsForSendGroup chatToolsView,
      @NonNull AppCompatImageButton emotionBtn, @NonNull LinearLayout leftLayout,
      @NonNull AppCompatImageButton moreBtn, @NonNull Button recordBtn,
      @NonNull RelativeLayout rlChatMeun, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.chatEdit = chatEdit;
    this.chatFaceView = chatFaceView;
    this.chatToolsView = chatToolsView;
    this.emotionBtn = emotionBtn;
    this.leftLayout = leftLayout;
    this.moreBtn = moreBtn;
    this.recordBtn = recordBtn;
    this.rlChatMeun = rlChatMeun;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomForSgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomForSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters to the inflater. Attaching happens below on
    // request, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.chat_bottom_for_sg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomForSgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The label lets one throw site serve all nine lookups, and the return inside the block is the
    // only path that skips it. For example, if more_btn is missing, the first five lookups succeed
    // and id equals R.id.more_btn when the break fires.
    missingId: {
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

      id = R.id.chat_tools_view;
      // The generic lookup casts its result to ChatToolsForSendGroup here, so a view of another
      // class under chat_tools_view throws a ClassCastException instead of reaching the null
      // check.
      ChatToolsForSendGroup chatToolsView = ViewBindings.findChildViewById(rootView, id);
      if (chatToolsView == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      AppCompatImageButton emotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.record_btn;
      Button recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.rl_chat_meun;
      RelativeLayout rlChatMeun = ViewBindings.findChildViewById(rootView, id);
      if (rlChatMeun == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Reached only when all nine children were found, and the cast requires the root of
      // chat_bottom_for_sg to be a LinearLayout.
      return new ChatBottomForSgBinding((LinearLayout) rootView, chatEdit, chatFaceView,
          chatToolsView, emotionBtn, leftLayout, moreBtn, recordBtn, rlChatMeun, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID whose lookup returned null, so getResourceName names exactly the view
    // that stopped the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
