/*
 * Gathers the ten views of the activity_video_preview_chat layout: the player, a thumbnail, the
 * start, back and fullscreen icons, a loading spinner, a seek bar, two time labels and the
 * rlControl panel. inflate creates the layout and passes its root to bind. bind resolves each id
 * in a fixed order and builds the object only after all ten are found. A bound instance therefore
 * never holds a null field, and the layout root must be a RelativeLayout.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoPreviewChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final TextView total;

  /**
   * This is the player class imported from xyz.doikki.videoplayer, not android.widget.VideoView,
   * so its methods are that library's.
   */
  @NonNull
  public final VideoView xVideo;

  @NonNull
  public static ActivityVideoPreviewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // a separate step, and attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video_preview_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewChatBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Lookups run in field order. The first absent view ends the block, so the error names only
    // that view even if later ones are missing too.
    missingId: {
      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.x_video;
      VideoView xVideo = ViewBindings.findChildViewById(rootView, id);
      if (xVideo == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups, so a root of the wrong type surfaces as
      // ClassCastException only once every child has been found.
      return new ActivityVideoPreviewChatBinding((RelativeLayout) rootView, backTiny,
          bottomSeekProgress, current, fullscreen, ivStart, ivThumbnail, loading, rlControl, total,
          xVideo);
    }
    // getResourceName gives the full name of the id, in the form package:type/entry. For example,
    // an absent loading view yields a message ending in id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The constructor is private, so bind is the only caller, and bind has already checked every
   * argument for null.
   */
  private ActivityVideoPreviewChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backTiny, @NonNull SeekBar bottomSeekProgress, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivStart, @NonNull ImageView ivThumbnail,
      @NonNull ProgressBar loading, @NonNull RelativeLayout rlControl, @NonNull TextView total,
      @NonNull VideoView xVideo) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.bottomSeekProgress = bottomSeekProgress;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivStart = ivStart;
    this.ivThumbnail = ivThumbnail;
    this.loading = loading;
    this.rlControl = rlControl;
    this.total = total;
    this.xVideo = xVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
