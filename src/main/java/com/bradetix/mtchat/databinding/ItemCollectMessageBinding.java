/*
 * Binds the views of the item_collect_message layout to typed fields, so callers reach them
 * without doing their own lookups. Callers either use one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves ten required
 * children by ID. Only if all ten are present does the private constructor store them with the
 * root; otherwise bind throws, naming the first missing ID. The resulting object has only final
 * fields, and getRoot returns the same ConstraintLayout that was inflated or passed in.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.audio_x.VoiceAnimView;
import com.sk.weichat.jcvideoplayer.JVCideoPlayerStandardSecond;
import com.sk.weichat.util.link.HttpTextView;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemCollectMessageBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child that bind found under the ID of the same name, so none of
   * them is null once an instance exists.
   */
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final HeadView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSingle;

  @NonNull
  public final JVCideoPlayerStandardSecond previewVideo;

  @NonNull
  public final HttpTextView tvBody;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VoiceAnimView voiceAnimView;

  private ItemCollectMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull HeadView ivAvatar,
      @NonNull AppCompatImageView ivSingle, @NonNull JVCideoPlayerStandardSecond previewVideo,
      @NonNull HttpTextView tvBody, @NonNull TextView tvDelete, @NonNull TextView tvNickname,
      @NonNull TextView tvOpen, @NonNull TextView tvTime, @NonNull VoiceAnimView voiceAnimView) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivAvatar = ivAvatar;
    this.ivSingle = ivSingle;
    this.previewVideo = previewVideo;
    this.tvBody = tvBody;
    this.tvDelete = tvDelete;
    this.tvNickname = tvNickname;
    this.tvOpen = tvOpen;
    this.tvTime = tvTime;
    this.voiceAnimView = voiceAnimView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot turn the root's layout attributes into layout
    // params, and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. attachToRoot stays false so the returned view is the layout's own root; when
    // inflate attaches, it returns parent instead.
    View root = inflater.inflate(R.layout.item_collect_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed; reaching the return means all ten lookups succeeded. For
    // example, if flVideo and ivAvatar are found but ivSingle is not, id is R.id.ivSingle when the
    // block is left, and the later children are never searched.
    missingId: {
      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSingle;
      AppCompatImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.previewVideo;
      JVCideoPlayerStandardSecond previewVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewVideo == null) {
        break missingId;
      }

      id = R.id.tvBody;
      HttpTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.voiceAnimView;
      VoiceAnimView voiceAnimView = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimView == null) {
        break missingId;
      }

      return new ItemCollectMessageBinding((ConstraintLayout) rootView, flVideo, ivAvatar,
          ivSingle, previewVideo, tvBody, tvDelete, tvNickname, tvOpen, tvTime, voiceAnimView);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
