/*
 * Binds the activity_quick_send_preview layout to typed view fields. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up five child views by id, casts each one
 * and hands them with the root to the private constructor. The fields are final and set once, and
 * getRoot returns the root as a MyLinearLayout. If any looked-up view is absent, binding stops
 * with a NullPointerException that names it.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.MyLinearLayout;
import com.sk.weichat.view.ZoomImageView;
import com.bradetix.mtchat.R;

public final class ActivityQuickSendPreviewBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final ZoomImageView ivImage;

  @NonNull
  public final AppCompatImageView ivTitleLeft;

  @NonNull
  public final AppCompatImageView ivTitleRight;

  @NonNull
  public final AppCompatTextView tvTitleCenter;

  @NonNull
  public final AppCompatTextView tvTitleRight;

  private ActivityQuickSendPreviewBinding(@NonNull MyLinearLayout rootView,
      @NonNull ZoomImageView ivImage, @NonNull AppCompatImageView ivTitleLeft,
      @NonNull AppCompatImageView ivTitleRight, @NonNull AppCompatTextView tvTitleCenter,
      @NonNull AppCompatTextView tvTitleRight) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickSendPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickSendPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by hand below, so the
    // inflater returns the layout root rather than the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.activity_quick_send_preview, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickSendPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent view
    // in this order.
    missingId: {
      id = R.id.ivImage;
      ZoomImageView ivImage = (ZoomImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      AppCompatImageView ivTitleLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      AppCompatImageView ivTitleRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      AppCompatTextView tvTitleCenter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      AppCompatTextView tvTitleRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new ActivityQuickSendPreviewBinding((MyLinearLayout) rootView, ivImage, ivTitleLeft,
          ivTitleRight, tvTitleCenter, tvTitleRight);
    }
    // getResourceName yields the full resource name, so a missing iv_title_left gives a message
    // ending in ':id/iv_title_left'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
