/*
 * Binds moment_comment_edit_control to typed references. bind finds a send button, an emoji image
 * and an EmojiconEditText by id, while rootContainer is the LinearLayout root itself rather than a
 * looked-up child. inflate creates the tree and then defers to bind, so both entry points share
 * the same checks.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class MomentCommentEditControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final EmojiconEditText publishInputEt;

  public MomentCommentEditControlBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull ImageView ivEmoji, @NonNull LinearLayout rootContainer,
      @NonNull EmojiconEditText publishInputEt) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivEmoji = ivEmoji;
    this.rootContainer = rootContainer;
    this.publishInputEt = publishInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentEditControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentEditControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_comment_edit_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentEditControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout throws ClassCastException
      // only after btn_send and iv_emoji were found, and before publish_input_et is checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.publish_input_et;
      // Assigning to EmojiconEditText casts the found view, so the layout must use that class or a
      // subclass under publish_input_et.
      EmojiconEditText publishInputEt = ViewBindings.findChildViewById(rootView, id);
      if (publishInputEt == null) {
        break missingId;
      }

      return new MomentCommentEditControlBinding((LinearLayout) rootView, btnSend, ivEmoji,
          rootContainer, publishInputEt);
    }
    // Example: with btn_send and iv_emoji present but publish_input_et absent, id holds
    // R.id.publish_input_et here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
