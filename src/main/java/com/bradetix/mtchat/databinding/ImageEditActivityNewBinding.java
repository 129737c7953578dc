/*
 * Binds the image editing screen: a FrameLayout root holding an IMGView canvas and a ViewSwitcher.
 * inflate builds the tree from image_edit_activity_new, and bind resolves both children by id,
 * throwing if either is missing.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.imageedit.IMGView;
import com.bradetix.mtchat.R;

public final class ImageEditActivityNewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final IMGView imageCanvas;

  public final ViewSwitcher vsOp;

  private ImageEditActivityNewBinding(FrameLayout rootView, IMGView imageCanvas,
      ViewSwitcher vsOp) {
    this.rootView = rootView;
    this.imageCanvas = imageCanvas;
    this.vsOp = vsOp;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageEditActivityNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageEditActivityNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so parent only sets layout params; addView below attaches the root when
    // asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.image_edit_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageEditActivityNewBinding bind(View rootView) {
    // Looks up each required child; on the first miss, reports that view's id.
    int id;
    missingId: {
      id = R.id.image_canvas;
      IMGView imageCanvas = ViewBindings.findChildViewById(rootView, id);
      if (imageCanvas == null) {
        break missingId;
      }

      // Looked up only after image_canvas is found, so when both are missing, the error names
      // image_canvas.
      id = R.id.vs_op;
      ViewSwitcher vsOp = ViewBindings.findChildViewById(rootView, id);
      if (vsOp == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ImageEditActivityNewBinding((FrameLayout) rootView, imageCanvas, vsOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
