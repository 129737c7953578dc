/*
 * Inflates the fragment_register layout and holds its FrameLayout root together with a customer
 * service ImageButton, a back ImageView, a LinearLayout, a nested FrameLayout, an ExoPlayer
 * PlayerView and a title TextView. The inflate overloads hand the new root to bind, which finds
 * each child once and passes all six to the constructor; bind also works on a root inflated
 * elsewhere.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvarix.yahu.R;

public final class FragmentRegisterBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageButton customerServiceButton;

  public final ImageView backImage;

  public final LinearLayout registerParent;

  public final FrameLayout registerFrame;

  /**
   * PlayerView only displays video; playback needs a player set on it, and this binding sets none.
   */
  public final PlayerView fullVideoView;

  public final TextView titleText;

  public FragmentRegisterBinding(FrameLayout rootView,
      ImageButton customerServiceButton, ImageView backImage,
      LinearLayout registerParent, FrameLayout registerFrame,
      PlayerView fullVideoView, TextView titleText) {
    this.rootView = rootView;
    this.customerServiceButton = customerServiceButton;
    this.backImage = backImage;
    this.registerParent = registerParent;
    this.registerFrame = registerFrame;
    this.fullVideoView = fullVideoView;
    this.titleText = titleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView returns the new FrameLayout root
    // rather than parent in both cases.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegisterBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Field names differ from ids, for example ib_customer_service maps to customerServiceButton
      // and iv_back to backImage, so search by id when tracing a view back to the layout.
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
      LinearLayout registerParent = ViewBindings.findChildViewById(rootView, id);
      if (registerParent == null) {
        break missingId;
      }

      id = R.id.register_fl;
      FrameLayout registerFrame = ViewBindings.findChildViewById(rootView, id);
      if (registerFrame == null) {
        break missingId;
      }

      id = R.id.register_full_video_view;
      PlayerView fullVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullVideoView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentRegisterBinding((FrameLayout) rootView, customerServiceButton, backImage,
          registerParent, registerFrame, fullVideoView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
