/*
 * Binds the fragment_recommend_friend_qr_code layout, a LinearLayout root with a FrameLayout
 * container and an ImageView. inflate builds the tree and calls bind. bind looks up container_fl
 * and then invite_qr_code_iv, and returns the holder only if both exist.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentRecommendFriendQrCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final ImageView inviteQrCodeIv;

  public FragmentRecommendFriendQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFl, @NonNull ImageView inviteQrCodeIv) {
    this.rootView = rootView;
    this.containerFl = containerFl;
    this.inviteQrCodeIv = inviteQrCodeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendFriendQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from the layout file are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendFriendQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_friend_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendFriendQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If container_fl is absent, binding stops here and the image is never searched for.
      id = R.id.container_fl;
      FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.invite_qr_code_iv;
      ImageView inviteQrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteQrCodeIv == null) {
        break missingId;
      }

      // The holder is built only after both lookups succeed, so neither field can be null.
      return new FragmentRecommendFriendQrCodeBinding((LinearLayout) rootView, containerFl,
          inviteQrCodeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
