/*
 * Binds the a_view_actionbar title bar, whose root is a MergerStatus holding left, center and
 * right title images and texts plus a center ProgressBar. inflate builds the tree and passes it to
 * bind. bind looks up the eight child views by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root is exposed twice, through
 * getRoot and through the mergerStatus field, and both refer to the same object. The fields are
 * final, so the binding keeps these references for as long as it exists.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.MergerStatus;
import com.bradetix.mtchat.R;

public final class AViewActionbarBinding implements ViewBinding {
  @NonNull
  private final MergerStatus rootView;

  @NonNull
  public final ImageView ivTitleCenter;

  @NonNull
  public final AppCompatImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final ImageView ivTitleRightRight;

  /**
   * This is the same object that getRoot returns: bind takes it by casting the root, not by
   * looking up an id.
   */
  @NonNull
  public final MergerStatus mergerStatus;

  @NonNull
  public final ProgressBar pbTitleCenter;

  @NonNull
  public final AppCompatTextView tvTitleCenter;

  @NonNull
  public final AppCompatTextView tvTitleLeft;

  @NonNull
  public final AppCompatTextView tvTitleRight;

  private AViewActionbarBinding(@NonNull MergerStatus rootView, @NonNull ImageView ivTitleCenter,
      @NonNull AppCompatImageView ivTitleLeft, @NonNull ImageView ivTitleRight,
      @NonNull ImageView ivTitleRightRight, @NonNull MergerStatus mergerStatus,
      @NonNull ProgressBar pbTitleCenter, @NonNull AppCompatTextView tvTitleCenter,
      @NonNull AppCompatTextView tvTitleLeft, @NonNull AppCompatTextView tvTitleRight) {
    this.rootView = rootView;
    this.ivTitleCenter = ivTitleCenter;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.ivTitleRightRight = ivTitleRightRight;
    this.mergerStatus = mergerStatus;
    this.pbTitleCenter = pbTitleCenter;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public MergerStatus getRoot() {
    return rootView;
  }

  @NonNull
  public static AViewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the MergerStatus root instead of the parent.
    // Attaching is done by hand below so that the value handed to bind stays the root.
    View root = inflater.inflate(R.layout.a_view_actionbar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AViewActionbarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_title_center;
      // findChildViewById returns a generic type. A view that has this id but a different class
      // therefore fails with ClassCastException at this assignment, not with the missing-id error.
      ImageView ivTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCenter == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      AppCompatImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_title_right_right;
      ImageView ivTitleRightRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRightRight == null) {
        break missingId;
      }

      // The root itself is used as this view. The cast comes before the pb_title_center lookup, so
      // a root of the wrong type throws ClassCastException even when later ids are also missing.
      MergerStatus mergerStatus = (MergerStatus) rootView;

      id = R.id.pb_title_center;
      ProgressBar pbTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (pbTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      AppCompatTextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      AppCompatTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      AppCompatTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root is cast again here. Once the cast above has passed, this one cannot fail.
      return new AViewActionbarBinding((MergerStatus) rootView, ivTitleCenter, ivTitleLeft,
          ivTitleRight, ivTitleRightRight, mergerStatus, pbTitleCenter, tvTitleCenter, tvTitleLeft,
          tvTitleRight);
    }
    // For example, if only tv_title_right is absent, the first seven lookups pass and the message
    // names tv_title_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
