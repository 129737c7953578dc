/*
 * Binds the chat_tools_view_for_sg layout, a LinearLayout root with four text views, to typed
 * fields. Both inflate methods end in bind, which finds each text view by id and either returns a
 * complete binding or throws, naming the first id that was not found.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ChatToolsViewForSgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imCameraTv;

  @NonNull
  public final TextView imCardTv;

  @NonNull
  public final TextView imPhotoTv;

  @NonNull
  public final TextView imVideoTv;

  private ChatToolsViewForSgBinding(@NonNull LinearLayout rootView, @NonNull TextView imCameraTv,
      @NonNull TextView imCardTv, @NonNull TextView imPhotoTv, @NonNull TextView imVideoTv) {
    this.rootView = rootView;
    this.imCameraTv = imCameraTv;
    this.imCardTv = imCardTv;
    this.imPhotoTv = imPhotoTv;
    this.imVideoTv = imVideoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolsViewForSgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolsViewForSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_tools_view_for_sg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolsViewForSgBinding bind(@NonNull View rootView) {
    int id;
    // The four views are looked up in the order camera, card, photo, video, and id is updated
    // before each one, so a missing card view with a present camera view reports the card id and
    // skips the photo and video lookups.
    missingId: {
      id = R.id.im_camera_tv;
      TextView imCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (imCameraTv == null) {
        break missingId;
      }

      id = R.id.im_card_tv;
      TextView imCardTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardTv == null) {
        break missingId;
      }

      id = R.id.im_photo_tv;
      TextView imPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (imPhotoTv == null) {
        break missingId;
      }

      id = R.id.im_video_tv;
      TextView imVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (imVideoTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown even though all children were found.
      return new ChatToolsViewForSgBinding((LinearLayout) rootView, imCameraTv, imCardTv, imPhotoTv,
          imVideoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
