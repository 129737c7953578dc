/*
 * Binds layout_moment_live_comment_edit, a LinearLayout holding an emoji-capable input field and
 * its controls, to typed fields. inflate creates the tree and passes its root to bind. bind looks
 * up each required child by ID and stops with a NullPointerException naming the first ID it cannot
 * find. layoutContent is not a child: it is the root itself, so it and rootView hold one object.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class LayoutMomentLiveCommentEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView layoutAtIv;

  /**
   * Holds the same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView layoutEmojiKeyboardIv;

  @NonNull
  public final EmojiconEditText layoutInputEt;

  /**
   * Typed as a plain View, so any view class under layout_keyboard_area_view satisfies the lookup.
   */
  @NonNull
  public final View layoutKeyboardAreaView;

  @NonNull
  public final TextView layoutSendTv;

  /**
   * The parameter order differs from the field order, with layoutContent coming after
   * layoutInputEt. Arguments must follow this signature, not the order of the field declarations.
   */
  public LayoutMomentLiveCommentEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutAtIv, @NonNull ImageView layoutEmojiKeyboardIv,
      @NonNull EmojiconEditText layoutInputEt, @NonNull LinearLayout layoutContent,
      @NonNull View layoutKeyboardAreaView, @NonNull TextView layoutSendTv) {
    this.rootView = rootView;
    this.layoutAtIv = layoutAtIv;
    this.layoutEmojiKeyboardIv = layoutEmojiKeyboardIv;
    this.layoutInputEt = layoutInputEt;
    this.layoutContent = layoutContent;
    this.layoutKeyboardAreaView = layoutKeyboardAreaView;
    this.layoutSendTv = layoutSendTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentLiveCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentLiveCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching happens below. Passing true for
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_live_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentLiveCommentEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.layout_at_iv;
      ImageView layoutAtIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAtIv == null) {
        break missingId;
      }

      id = R.id.layout_emoji_keyboard_iv;
      ImageView layoutEmojiKeyboardIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojiKeyboardIv == null) {
        break missingId;
      }

      id = R.id.layout_input_et;
      EmojiconEditText layoutInputEt = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputEt == null) {
        break missingId;
      }

      // This cast sits mid-sequence. If the root is not a LinearLayout, it throws
      // ClassCastException only after the first three lookups pass, so an earlier missing child is
      // reported first.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.layout_keyboard_area_view;
      View layoutKeyboardAreaView = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboardAreaView == null) {
        break missingId;
      }

      id = R.id.layout_send_tv;
      TextView layoutSendTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendTv == null) {
        break missingId;
      }

      // The root is cast again here and passed alongside layoutContent, so both fields get the
      // same object.
      return new LayoutMomentLiveCommentEditBinding((LinearLayout) rootView, layoutAtIv,
          layoutEmojiKeyboardIv, layoutInputEt, layoutContent, layoutKeyboardAreaView, layoutSendTv);
    }
    // For example, if layout_send_tv is absent, every earlier lookup has passed, id equals
    // R.id.layout_send_tv, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
