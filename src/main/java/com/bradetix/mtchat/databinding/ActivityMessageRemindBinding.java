/*
 * Binds the activity_message_remind layout, whose root is a LinearLayout, to three image views and
 * one text view. Callers use inflate to create the tree, or bind for a tree that already exists,
 * and then read the public fields. Either path fails at once if any of the four ids is absent.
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

public final class ActivityMessageRemindBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind stores the view it was given here, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnshrine;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivTiming;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public static ActivityMessageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    // Attaching, when asked for, happens afterwards by hand.
    View root = inflater.inflate(R.layout.activity_message_remind, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so every instance comes from bind, which passes only non-null arguments.
   */
  private ActivityMessageRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEnshrine, @NonNull ImageView ivForward, @NonNull ImageView ivTiming,
      @NonNull TextView tvContentMessage) {
    this.rootView = rootView;
    this.ivEnshrine = ivEnshrine;
    this.ivForward = ivForward;
    this.ivTiming = ivTiming;
    this.tvContentMessage = tvContentMessage;
  }

  @NonNull
  public static ActivityMessageRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. The first one that returns null skips the rest, and id keeps
      // that failing id for the error below.
      id = R.id.iv_enshrine;
      ImageView ivEnshrine = ViewBindings.findChildViewById(rootView, id);
      if (ivEnshrine == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_timing;
      ImageView ivTiming = ViewBindings.findChildViewById(rootView, id);
      if (ivTiming == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a LinearLayout.
      return new ActivityMessageRemindBinding((LinearLayout) rootView, ivEnshrine, ivForward,
          ivTiming, tvContentMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
