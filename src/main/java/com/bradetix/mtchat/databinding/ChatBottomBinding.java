/*
 * Binds the chat_bottom layout, a LinearLayout row of input controls. It holds an EditText, send
 * and record Buttons, two AppCompatImageButtons, an ImageButton, several container layouts and
 * four ViewStubs whose content is inflated later. inflate produces the hierarchy and delegates to
 * bind, which resolves all seventeen children by ID and stops at the first one that is absent. The
 * stubs are captured as ViewStub objects, so bind has to run on a tree whose stubs are not yet
 * inflated. An inflated stub removes itself from its parent, so a later bind on that root may not
 * find it.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bradetix.mtchat.R;

public final class ChatBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RoundedImageView class comes from the makeramen library, so the layout must declare that
   * class, or a subclass of it, under b_shots_iv.
   */
  @NonNull
  public final RoundedImageView bShotsIv;

  @NonNull
  public final LinearLayout bShotsLl;

  @NonNull
  public final ImageButton btnCancelReplay;

  @NonNull
  public final EditText chatEdit;

  /**
   * Holds the stub itself, not the view it becomes. ViewStub.inflate returns the new view, and
   * this field keeps pointing at the stub after it has left the hierarchy.
   */
  @NonNull
  public final ViewStub chatFaceViewStub;

  @NonNull
  public final ViewStub chatToolsViewStub;

  @NonNull
  public final AppCompatImageButton emotionBtn;

  @NonNull
  public final FrameLayout flPublicMenu;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * Same rule as chatFaceViewStub: the view that replaces this stub must be taken from the return
   * value of inflate, because this reference does not follow it.
   */
  @NonNull
  public final ViewStub llShowPublicMeunStub;

  @NonNull
  public final AppCompatImageButton moreBtn;

  @NonNull
  public final ViewStub moreSelectLlStub;

  @NonNull
  public final Button recordBtn;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final RelativeLayout rlChatMeun;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final FrameLayout vBottomPanel;

  private ChatBottomBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView bShotsIv,
      @NonNull LinearLayout bShotsLl, @NonNull ImageButton btnCancelReplay,
      @NonNull EditText chatEdit, @NonNull ViewStub chatFaceViewStub,
      @NonNull ViewStub chatToolsViewStub, @NonNull AppCompatImageButton emotionBtn,
      @NonNull FrameLayout flPublicMenu, @NonNull LinearLayout leftLayout,
      @NonNull ViewStub llShowPublicMeunStub, @NonNull AppCompatImageButton moreBtn,
      @NonNull ViewStub moreSelectLlStub, @NonNull Button recordBtn,
      @NonNull FrameLayout rightLayout, @NonNull RelativeLayout rlChatMeun, @NonNull Button sendBtn,
      @NonNull FrameLayout vBottomPanel) {
    this.rootView = rootView;
    this.bShotsIv = bShotsIv;
    this.bShotsLl = bShotsLl;
    this.btnCancelReplay = btnCancelReplay;
    this.chatEdit = chatEdit;
    this.chatFaceViewStub = chatFaceViewStub;
    this.chatToolsViewStub = chatToolsViewStub;
    this.emotionBtn = emotionBtn;
    this.flPublicMenu = flPublicMenu;
    this.leftLayout = leftLayout;
    this.llShowPublicMeunStub = llShowPublicMeunStub;
    this.moreBtn = moreBtn;
    this.moreSelectLlStub = moreSelectLlStub;
    this.recordBtn = recordBtn;
    this.rightLayout = rightLayout;
    this.rlChatMeun = rlChatMeun;
    this.sendBtn = sendBtn;
    this.vBottomPanel = vBottomPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root row gets no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can generate layout parameters; attaching
    // happens in the next step. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block gives all seventeen lookups one shared failure path. The return inside
    // the block is the only way to skip the throw below.
    missingId: {
      id = R.id.b_shots_iv;
      // findChildViewById is generic, so its result is cast to the declared variable type at this
      // assignment. If the layout declares an unrelated class under b_shots_iv, this line throws a
      // ClassCastException rather than the NullPointerException below; the same holds for each
      // later lookup.
      RoundedImageView bShotsIv = ViewBindings.findChildViewById(rootView, id);
      if (bShotsIv == null) {
        break missingId;
      }

      id = R.id.b_shots_ll;
      LinearLayout bShotsLl = ViewBindings.findChildViewById(rootView, id);
      if (bShotsLl == null) {
        break missingId;
      }

      id = R.id.btnCancelReplay;
      ImageButton btnCancelReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReplay == null) {
        break missingId;
      }

      id = R.id.chat_edit;
      EditText chatEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatEdit == null) {
        break missingId;
      }

      id = R.id.chat_face_view_stub;
      ViewStub chatFaceViewStub = ViewBindings.findChildViewById(rootView, id);
      if (chatFaceViewStub == null) {
        break missingId;
      }

      id = R.id.chat_tools_view_stub;
      ViewStub chatToolsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (chatToolsViewStub == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      AppCompatImageButton emotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.fl_public_menu;
      FrameLayout flPublicMenu = ViewBindings.findChildViewById(rootView, id);
      if (flPublicMenu == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_public_meun_stub;
      ViewStub llShowPublicMeunStub = ViewBindings.findChildViewById(rootView, id);
      if (llShowPublicMeunStub == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_select_ll_stub;
      ViewStub moreSelectLlStub = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectLlStub == null) {
        break missingId;
      }

      id = R.id.record_btn;
      Button recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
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

      id = R.id.vBottomPanel;
      FrameLayout vBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (vBottomPanel == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the chat_bottom root
      // to be a LinearLayout.
      return new ChatBottomBinding((LinearLayout) rootView, bShotsIv, bShotsLl, btnCancelReplay,
          chatEdit, chatFaceViewStub, chatToolsViewStub, emotionBtn, flPublicMenu, leftLayout,
          llShowPublicMeunStub, moreBtn, moreSelectLlStub, recordBtn, rightLayout, rlChatMeun,
          sendBtn, vBottomPanel);
    }
    // After a break, id is the last ID tried, and getResourceName turns it into package:type/entry
    // form. For example, if every lookup through rl_chat_meun succeeds and send_btn is missing,
    // the message ends in id/send_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
