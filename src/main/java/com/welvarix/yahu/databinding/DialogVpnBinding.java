/*
 * Holds typed references to the views of the dialog_vpn layout so callers reach them without their
 * own findViewById calls. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up the six required children, checks each one, and passes them with the root to the
 * constructor. bind can also be called directly on a view inflated elsewhere. The fields never
 * change once built, and getRoot returns the same FrameLayout that bind received.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

@SuppressWarnings("all")
public final class DialogVpnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnAccelerate;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNetworkIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public DialogVpnBinding(@NonNull FrameLayout rootView, @NonNull Button btnAccelerate,
      @NonNull ConstraintLayout dialogContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivNetworkIcon, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccelerate = btnAccelerate;
    this.dialogContainer = dialogContainer;
    this.ivClose = ivClose;
    this.ivNetworkIcon = ivNetworkIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // parameters here. The view is added by hand below, and a true flag with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the return and lands on the throw, with id still naming the
    // failed lookup. For example, if btn_accelerate is found but dialog_container is not,
    // dialog_container is reported and the last four views are never searched.
    missingId: {
      id = R.id.btn_accelerate;
      Button btnAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (btnAccelerate == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_network_icon;
      ImageView ivNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the given root is not a FrameLayout.
      return new DialogVpnBinding((FrameLayout) rootView, btnAccelerate, dialogContainer, ivClose,
          ivNetworkIcon, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
