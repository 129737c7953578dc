/*
 * Binds the activity_single_image_preview layout, whose root is a DragFrameLayout. bind finds, in
 * order, the two image buttons, the FrameLayout holding them and the ZoomImageView by id, and
 * builds the binding only when all four are present. inflate creates the tree and routes it
 * through bind, and getRoot returns the cast root. A missing view ends bind with a
 * NullPointerException naming its id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.DragFrameLayout;
import com.sk.weichat.view.ZoomImageView;
import com.bradetix.mtchat.R;

public final class ActivitySingleImagePreviewBinding implements ViewBinding {
  @NonNull
  private final DragFrameLayout rootView;

  @NonNull
  public final ImageView imageCollectIb;

  @NonNull
  public final ImageView imageDownloadIb;

  @NonNull
  public final FrameLayout imageToolsFl;

  @NonNull
  public final ZoomImageView imageView;

  /**
   * Private; the only caller is bind, once each lookup has succeeded.
   */
  private ActivitySingleImagePreviewBinding(@NonNull DragFrameLayout rootView,
      @NonNull ImageView imageCollectIb, @NonNull ImageView imageDownloadIb,
      @NonNull FrameLayout imageToolsFl, @NonNull ZoomImageView imageView) {
    this.rootView = rootView;
    this.imageCollectIb = imageCollectIb;
    this.imageDownloadIb = imageDownloadIb;
    this.imageToolsFl = imageToolsFl;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public DragFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here. The root is attached
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleImagePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.image_collect_ib;
      ImageView imageCollectIb = ViewBindings.findChildViewById(rootView, id);
      if (imageCollectIb == null) {
        break missingId;
      }

      id = R.id.image_download_ib;
      ImageView imageDownloadIb = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloadIb == null) {
        break missingId;
      }

      id = R.id.image_tools_fl;
      FrameLayout imageToolsFl = ViewBindings.findChildViewById(rootView, id);
      if (imageToolsFl == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZoomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a DragFrameLayout or this cast throws ClassCastException.
      return new ActivitySingleImagePreviewBinding((DragFrameLayout) rootView, imageCollectIb,
          imageDownloadIb, imageToolsFl, imageView);
    }
    // id is the one that failed; with image_tools_fl missing, image_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
