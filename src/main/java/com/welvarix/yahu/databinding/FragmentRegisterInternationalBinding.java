/*
 * Gives typed access to the six required child views of the layout fragment_register_international
 * and to its FrameLayout root. inflate creates the tree and hands it to bind. bind finds each view
 * by ID, in order, before building the binding, and the constructor only stores what it receives.
 * A lookup that returns null stops bind and raises a NullPointerException naming that ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvarix.yahu.R;

public final class FragmentRegisterInternationalBinding implements ViewBinding {
  /**
   * The root is a FrameLayout because bind casts it to one. It is a separate view from
   * registerFrameLayout, which bind finds below it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton customerServiceButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout registerParentLayout;

  @NonNull
  public final FrameLayout registerFrameLayout;

  @NonNull
  public final PlayerView fullVideoView;

  @NonNull
  public final TextView titleText;

  public FragmentRegisterInternationalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton customerServiceButton, @NonNull ImageView backImage,
      @NonNull LinearLayout registerParentLayout, @NonNull FrameLayout registerFrameLayout,
      @NonNull PlayerView fullVideoView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.customerServiceButton = customerServiceButton;
    this.backImage = backImage;
    this.registerParentLayout = registerParentLayout;
    this.registerFrameLayout = registerFrameLayout;
    this.fullVideoView = fullVideoView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, even when a parent is
    // supplied for layout params.
    View root = inflater.inflate(R.layout.fragment_register_international, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterInternationalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_customer_service;
      ImageButton customerServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_register_parent;
      LinearLayout registerParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerParentLayout == null) {
        break missingId;
      }

      id = R.id.register_fl;
      FrameLayout registerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerFrameLayout == null) {
        break missingId;
      }

      id = R.id.register_full_video_view;
      // PlayerView comes from the ExoPlayer UI library. bind fails unless the layout holds one
      // under this ID.
      PlayerView fullVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullVideoView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all six lookups find their views; the root cast requires a FrameLayout.
      return new FragmentRegisterInternationalBinding((FrameLayout) rootView, customerServiceButton,
          backImage, registerParentLayout, registerFrameLayout, fullVideoView, titleText);
    }
    // Example: if tv_title is missing, id still holds R.id.tv_title, and the thrown message ends
    // in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
