/*
 * Gives typed access to the thirteen children of the tutorial layout this class inflates, under a
 * ConstraintLayout root. The children are a top bar, a FrameLayout with a VideoView, three
 * ImageViews, two LinearLayouts, a LottieAnimationView, a SeekBar and three TextViews. The binding
 * only collects references: bind resolves every child by id in a fixed order and the constructor
 * stores them. No playback, seeking or buffering logic is in this class.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvarix.yahu.R;

public final class DialogDepositAlipayTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * A FrameLayout found beneath the root. Whether videoView sits inside it is decided by the
   * layout, since each lookup searches the whole tree under rootView.
   */
  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivCenterPlay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlayPause;

  /**
   * A LottieAnimationView from the Lottie library, bound like any other view; bind only finds it
   * and does not start or configure an animation.
   */
  @NonNull
  public final LottieAnimationView lavBuffering;

  @NonNull
  public final LinearLayout llBuffering;

  @NonNull
  public final LinearLayout llControl;

  /**
   * The platform SeekBar; its range and progress stay as the layout defines them, since bind sets
   * no values on any view.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvBufferingHint;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSkipCountdown;

  /**
   * The platform VideoView; binding it does not set a video source or start playback.
   */
  @NonNull
  public final VideoView videoView;

  public DialogDepositAlipayTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView ivCenterPlay, @NonNull ImageView ivClose, @NonNull ImageView ivPlayPause,
      @NonNull LottieAnimationView lavBuffering, @NonNull LinearLayout llBuffering,
      @NonNull LinearLayout llControl, @NonNull SeekBar seekBar, @NonNull TextView tvBufferingHint,
      @NonNull TextView tvDuration, @NonNull TextView tvSkipCountdown, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.flVideoContainer = flVideoContainer;
    this.ivCenterPlay = ivCenterPlay;
    this.ivClose = ivClose;
    this.ivPlayPause = ivPlayPause;
    this.lavBuffering = lavBuffering;
    this.llBuffering = llBuffering;
    this.llControl = llControl;
    this.seekBar = seekBar;
    this.tvBufferingHint = tvBufferingHint;
    this.tvDuration = tvDuration;
    this.tvSkipCountdown = tvSkipCountdown;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositAlipayTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositAlipayTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which is what bind needs.
    // Attaching here would make the return value the parent instead.
    View root = inflater.inflate(R.layout.dialog_deposit_alipay_tutorial, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositAlipayTutorialBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its id.
    int id;
    // Thirteen lookups run in the order below, and each writes id before searching, so the first
    // absent child ends binding and its id is the one reported. If fl_video_container and
    // video_view are both absent, only fl_video_container is named.
    missingId: {
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_center_play;
      ImageView ivCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPlay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.lav_buffering;
      // The generic lookup is cast to LottieAnimationView at this assignment, so a view with this
      // id of another class throws ClassCastException here, not the missing-view error.
      LottieAnimationView lavBuffering = ViewBindings.findChildViewById(rootView, id);
      if (lavBuffering == null) {
        break missingId;
      }

      id = R.id.ll_buffering;
      LinearLayout llBuffering = ViewBindings.findChildViewById(rootView, id);
      if (llBuffering == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_buffering_hint;
      TextView tvBufferingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferingHint == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_skip_countdown;
      TextView tvSkipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipCountdown == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast of the root runs only after all thirteen children are found.
      return new DialogDepositAlipayTutorialBinding((ConstraintLayout) rootView, clTopBar,
          flVideoContainer, ivCenterPlay, ivClose, ivPlayPause, lavBuffering, llBuffering, llControl,
          seekBar, tvBufferingHint, tvDuration, tvSkipCountdown, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
