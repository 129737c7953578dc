/*
 * Inflates the row_chat_history layout and holds final references to its LinearLayout root and
 * thirteen required child views. These include the imported classes AudioView, HeadView,
 * RoundedImageView, JVCVideoPlayerStandardForChat and VoiceAnimView. Both inflate overloads go
 * through bind. bind looks up every child by ID in a fixed order and throws on the first one it
 * cannot find. An instance therefore exists only when the inflated tree contains all thirteen
 * views, whichever of them a caller actually uses.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sk.weichat.audio_x.VoiceAnimView;
import com.sk.weichat.audio_zx.AudioView;
import com.sk.weichat.jcvideoplayer.JVCVideoPlayerStandardForChat;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowChatHistoryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed LinearLayout, the class bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioView avChat;

  @NonNull
  public final HeadView avatarIv;

  @NonNull
  public final AppCompatImageView contentGif;

  @NonNull
  public final RoundedImageView contentIv;

  @NonNull
  public final JVCVideoPlayerStandardForChat contentJvc;

  /**
   * contentRl is a RelativeLayout inside a LinearLayout root. The two are different views, and the
   * root is never the one found under content_rl.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final LinearLayout contentRlLl;

  @NonNull
  public final TextView contentRlTv;

  @NonNull
  public final VoiceAnimView contentVa;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * viewAudio is typed as plain View, so any view class under view_audio satisfies the lookup.
   * Every other field is cast to a specific class.
   */
  @NonNull
  public final View viewAudio;

  /**
   * The constructor is private, so only bind creates instances, and only after all thirteen
   * lookups have returned non-null.
   */
  private RowChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull AudioView avChat,
      @NonNull HeadView avatarIv, @NonNull AppCompatImageView contentGif,
      @NonNull RoundedImageView contentIv, @NonNull JVCVideoPlayerStandardForChat contentJvc,
      @NonNull RelativeLayout contentRl, @NonNull LinearLayout contentRlLl,
      @NonNull TextView contentRlTv, @NonNull VoiceAnimView contentVa, @NonNull TextView nameTv,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull View viewAudio) {
    this.rootView = rootView;
    this.avChat = avChat;
    this.avatarIv = avatarIv;
    this.contentGif = contentGif;
    this.contentIv = contentIv;
    this.contentJvc = contentJvc;
    this.contentRl = contentRl;
    this.contentRlLl = contentRlLl;
    this.contentRlTv = contentRlTv;
    this.contentVa = contentVa;
    this.nameTv = nameTv;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewAudio = viewAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the row's own root for bind. A true
    // flag then adds it by hand and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.av_chat;
      AudioView avChat = ViewBindings.findChildViewById(rootView, id);
      if (avChat == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      HeadView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.content_gif;
      AppCompatImageView contentGif = ViewBindings.findChildViewById(rootView, id);
      if (contentGif == null) {
        break missingId;
      }

      id = R.id.content_iv;
      RoundedImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_jvc;
      // Each lookup's generic result is cast to the declared class on assignment. A layout that
      // puts a different class under content_jvc, or under any other ID, throws ClassCastException
      // here rather than breaking to the error below.
      JVCVideoPlayerStandardForChat contentJvc = ViewBindings.findChildViewById(rootView, id);
      if (contentJvc == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.content_rl_ll;
      LinearLayout contentRlLl = ViewBindings.findChildViewById(rootView, id);
      if (contentRlLl == null) {
        break missingId;
      }

      id = R.id.content_rl_tv;
      TextView contentRlTv = ViewBindings.findChildViewById(rootView, id);
      if (contentRlTv == null) {
        break missingId;
      }

      id = R.id.content_va;
      VoiceAnimView contentVa = ViewBindings.findChildViewById(rootView, id);
      if (contentVa == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The IDs tvContent and tvTime are written in camel case, unlike the underscore IDs around
      // them. A lookup must use the exact resource name, so the R.id constant keeps that spelling.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_audio;
      View viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen children are found. A root of
      // another class fails here with ClassCastException.
      return new RowChatHistoryBinding((LinearLayout) rootView, avChat, avatarIv, contentGif,
          contentIv, contentJvc, contentRl, contentRlLl, contentRlTv, contentVa, nameTv, tvContent,
          tvTime, viewAudio);
    }
    // id holds the last lookup attempted, which is the one that failed. For example, if content_va
    // and name_tv are both absent, only content_va is reported, as a "package:id/content_va"
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
