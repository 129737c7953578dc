/*
 * Binds the layout_activity_scanner layout, under a RelativeLayout root, to seven typed children,
 * among them a SurfaceView, a ScannerView, a MergerStatus and AppCompat image and text views.
 * inflate builds the tree from the resource, and bind looks up all seven ids in order, then either
 * constructs the binding or throws for the first one missing. Each found view is assigned to a
 * local of its declared type. A view whose id matches but whose class differs therefore fails with
 * ClassCastException at that assignment rather than at the null check.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.qrcode.view.ScannerView;
import com.sk.weichat.view.MergerStatus;
import com.bradetix.mtchat.R;

public final class LayoutActivityScannerBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final AppCompatImageView ivTitleLeftFirst;

  @NonNull
  public final MergerStatus mergerStatus;

  @NonNull
  public final ScannerView scanView;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final AppCompatTextView tvTitleCenter;

  @NonNull
  public final AppCompatTextView tvTitleRight;

  private LayoutActivityScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView codeIv, @NonNull AppCompatImageView ivTitleLeftFirst,
      @NonNull MergerStatus mergerStatus, @NonNull ScannerView scanView,
      @NonNull SurfaceView surface, @NonNull AppCompatTextView tvTitleCenter,
      @NonNull AppCompatTextView tvTitleRight) {
    this.rootView = rootView;
    this.codeIv = codeIv;
    this.ivTitleLeftFirst = ivTitleLeftFirst;
    this.mergerStatus = mergerStatus;
    this.scanView = scanView;
    this.surface = surface;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.layout_activity_scanner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven ordered lookups; on the first null, break leaves id set to that view's id, e.g. a
    // layout with code_iv but no iv_title_left_first reports iv_title_left_first.
    missingId: {
      id = R.id.code_iv;
      ImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.iv_title_left_first;
      AppCompatImageView ivTitleLeftFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeftFirst == null) {
        break missingId;
      }

      id = R.id.mergerStatus;
      MergerStatus mergerStatus = ViewBindings.findChildViewById(rootView, id);
      if (mergerStatus == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScannerView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      AppCompatTextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      AppCompatTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new LayoutActivityScannerBinding((RelativeLayout) rootView, codeIv, ivTitleLeftFirst,
          mergerStatus, scanView, surface, tvTitleCenter, tvTitleRight);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
