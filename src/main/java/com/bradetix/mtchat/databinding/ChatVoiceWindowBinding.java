/*
 * Holds typed references to the chat_voice_window layout: a LinearLayout root with three image
 * views, a nested linear layout and two text views. Both inflate methods end in bind, which looks
 * up every child by id in declaration order. If any child is missing, bind throws a
 * NullPointerException naming that id. Otherwise it returns an instance whose six public fields
 * are all non-null.
 */
package com.bradetix.mtchat.databinding;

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

import com.bradetix.mtchat.R;

public final class ChatVoiceWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView microphoneImageView;

  @NonNull
  public final ImageView microphoneLevelImageView;

  @NonNull
  public final LinearLayout microphoneLl;

  @NonNull
  public final ImageView rubishVoice;

  @NonNull
  public final TextView voiceSeconds;

  @NonNull
  public final TextView voiceTip;

  private ChatVoiceWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView microphoneImageView, @NonNull ImageView microphoneLevelImageView,
      @NonNull LinearLayout microphoneLl, @NonNull ImageView rubishVoice,
      @NonNull TextView voiceSeconds, @NonNull TextView voiceTip) {
    this.rootView = rootView;
    this.microphoneImageView = microphoneImageView;
    this.microphoneLevelImageView = microphoneLevelImageView;
    this.microphoneLl = microphoneLl;
    this.rubishVoice = rubishVoice;
    this.voiceSeconds = voiceSeconds;
    this.voiceTip = voiceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination that
    // needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only for layout params; adding to it happens below and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_voice_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceWindowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so the break out of this labeled block carries it
    // to the error path; the first missing view wins and no later lookups run.
    missingId: {
      id = R.id.microphone_image_view;
      ImageView microphoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (microphoneImageView == null) {
        break missingId;
      }

      id = R.id.microphone_level_image_view;
      ImageView microphoneLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (microphoneLevelImageView == null) {
        break missingId;
      }

      id = R.id.microphone_ll;
      LinearLayout microphoneLl = ViewBindings.findChildViewById(rootView, id);
      if (microphoneLl == null) {
        break missingId;
      }

      id = R.id.rubish_voice;
      ImageView rubishVoice = ViewBindings.findChildViewById(rootView, id);
      if (rubishVoice == null) {
        break missingId;
      }

      id = R.id.voice_seconds;
      TextView voiceSeconds = ViewBindings.findChildViewById(rootView, id);
      if (voiceSeconds == null) {
        break missingId;
      }

      id = R.id.voice_tip;
      TextView voiceTip = ViewBindings.findChildViewById(rootView, id);
      if (voiceTip == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top-level element is one; any other
      // type throws ClassCastException.
      return new ChatVoiceWindowBinding((LinearLayout) rootView, microphoneImageView,
          microphoneLevelImageView, microphoneLl, rubishVoice, voiceSeconds, voiceTip);
    }
    // Reached only through a break, when id names a view that was not found; getResourceName
    // converts it to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
