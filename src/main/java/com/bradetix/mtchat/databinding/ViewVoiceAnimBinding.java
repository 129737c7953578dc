/*
 * Binds the voice message layout view_voice_anim to typed fields. Its RelativeLayout root holds a
 * left container, a seek frame with its XSeekBar, left and right animation images, and left and
 * right time labels. inflate builds the tree and defers to bind, which resolves all seven children
 * by id before the private constructor runs, so a built instance never has a null field. If any
 * child is missing, bind throws a NullPointerException carrying that child's resource name instead
 * of returning.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.audio_x.XSeekBar;
import com.bradetix.mtchat.R;

public final class ViewVoiceAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup assigns fl_left to a RelativeLayout, so the layout must declare that id on a
   * RelativeLayout or a subclass. A view of another type fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout flLeft;

  @NonNull
  public final FrameLayout flSeek;

  @NonNull
  public final ImageView voiceAnimIvLeft;

  @NonNull
  public final ImageView voiceAnimIvRight;

  @NonNull
  public final XSeekBar voiceSeekbar;

  @NonNull
  public final TextView voiceTimeTvLeft;

  @NonNull
  public final TextView voiceTimeTvRight;

  private ViewVoiceAnimBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flLeft,
      @NonNull FrameLayout flSeek, @NonNull ImageView voiceAnimIvLeft,
      @NonNull ImageView voiceAnimIvRight, @NonNull XSeekBar voiceSeekbar,
      @NonNull TextView voiceTimeTvLeft, @NonNull TextView voiceTimeTvRight) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flSeek = flSeek;
    this.voiceAnimIvLeft = voiceAnimIvLeft;
    this.voiceAnimIvRight = voiceAnimIvRight;
    this.voiceSeekbar = voiceSeekbar;
    this.voiceTimeTvLeft = voiceTimeTvLeft;
    this.voiceTimeTvRight = voiceTimeTvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and leaves it unattached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the inflater, and the tree is attached by the
    // addView below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_voice_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceAnimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if voice_seekbar
      // and voice_time_tv_right are both absent, the message names only voice_seekbar.
      id = R.id.fl_left;
      RelativeLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_seek;
      FrameLayout flSeek = ViewBindings.findChildViewById(rootView, id);
      if (flSeek == null) {
        break missingId;
      }

      id = R.id.voice_anim_iv_left;
      ImageView voiceAnimIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimIvLeft == null) {
        break missingId;
      }

      id = R.id.voice_anim_iv_right;
      ImageView voiceAnimIvRight = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimIvRight == null) {
        break missingId;
      }

      id = R.id.voice_seekbar;
      XSeekBar voiceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceSeekbar == null) {
        break missingId;
      }

      id = R.id.voice_time_tv_left;
      TextView voiceTimeTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimeTvLeft == null) {
        break missingId;
      }

      id = R.id.voice_time_tv_right;
      TextView voiceTimeTvRight = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimeTvRight == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast assumes the root view is a
      // RelativeLayout.
      return new ViewVoiceAnimBinding((RelativeLayout) rootView, flLeft, flSeek, voiceAnimIvLeft,
          voiceAnimIvRight, voiceSeekbar, voiceTimeTvLeft, voiceTimeTvRight);
    }
    // id still holds the id of the lookup that failed, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
