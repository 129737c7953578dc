/*
 * Binds moment_dialog_input_comment to typed references. bind finds two image views, a TextView, a
 * plain View and an EmojiconEditText by id, and the constructor stores them with the
 * ConstraintLayout root. rootContainer is that root cast once more rather than a looked-up child,
 * so both fields refer to the same object. Both inflate overloads pass their root to bind, which
 * either returns a complete instance or throws.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class MomentDialogInputCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogAtIv;

  /**
   * Typed as TextView, so the view under dialog_comment_btn must be a TextView or subclass. Button
   * extends TextView, so a Button there also passes the cast.
   */
  @NonNull
  public final TextView dialogCommentBtn;

  @NonNull
  public final ImageView dialogEmojiIv;

  /**
   * Typed as plain View; bind only checks that dialog_emoji_view exists.
   */
  @NonNull
  public final View dialogEmojiView;

  @NonNull
  public final EmojiconEditText dialogInputEt;

  @NonNull
  public final ConstraintLayout rootContainer;

  public MomentDialogInputCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogAtIv, @NonNull TextView dialogCommentBtn,
      @NonNull ImageView dialogEmojiIv, @NonNull View dialogEmojiView,
      @NonNull EmojiconEditText dialogInputEt, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.dialogAtIv = dialogAtIv;
    this.dialogCommentBtn = dialogCommentBtn;
    this.dialogEmojiIv = dialogEmojiIv;
    this.dialogEmojiView = dialogEmojiView;
    this.dialogInputEt = dialogInputEt;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_dialog_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogInputCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dialog_at_iv;
      ImageView dialogAtIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAtIv == null) {
        break missingId;
      }

      id = R.id.dialog_comment_btn;
      TextView dialogCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentBtn == null) {
        break missingId;
      }

      id = R.id.dialog_emoji_iv;
      ImageView dialogEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmojiIv == null) {
        break missingId;
      }

      id = R.id.dialog_emoji_view;
      View dialogEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmojiView == null) {
        break missingId;
      }

      id = R.id.dialog_input_et;
      // The assignment casts to EmojiconEditText, so a plain EditText under dialog_input_et would
      // throw ClassCastException rather than the missing-view error.
      EmojiconEditText dialogInputEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputEt == null) {
        break missingId;
      }

      // Cast only after all five lookups succeeded, so a wrong root type surfaces here and not as
      // a missing-id error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new MomentDialogInputCommentBinding((ConstraintLayout) rootView,
          dialogAtIv, dialogCommentBtn, dialogEmojiIv, dialogEmojiView, dialogInputEt,
          rootContainer);
    }
    // Example: with dialog_at_iv found but dialog_comment_btn missing, id still equals
    // R.id.dialog_comment_btn and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
