/*
 * Binds layout_moment_publish_vote, a ConstraintLayout with a separator, three text views and a
 * Fresco image view, to typed fields. inflate builds the tree and passes the root to bind. bind
 * requires every listed child by ID, in a fixed order, before constructing the binding. The first
 * absent child ends binding with a NullPointerException that names its ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.yahu.R;

public final class LayoutMomentPublishVoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with ID divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView voteCountTv;

  @NonNull
  public final TextView voteEditTv;

  @NonNull
  public final SimpleDraweeView voteImgSdv;

  @NonNull
  public final TextView voteTitleTv;

  public LayoutMomentPublishVoteBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView voteCountTv, @NonNull TextView voteEditTv,
      @NonNull SimpleDraweeView voteImgSdv, @NonNull TextView voteTitleTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.voteCountTv = voteCountTv;
    this.voteEditTv = voteEditTv;
    this.voteImgSdv = voteImgSdv;
    this.voteTitleTv = voteTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentPublishVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentPublishVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its LayoutParams, and attaching is done below. Passing true
    // for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_publish_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentPublishVoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup is preceded by setting id, so leaving the block early keeps the failing ID in
    // id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vote_count_tv;
      TextView voteCountTv = ViewBindings.findChildViewById(rootView, id);
      if (voteCountTv == null) {
        break missingId;
      }

      id = R.id.vote_edit_tv;
      TextView voteEditTv = ViewBindings.findChildViewById(rootView, id);
      if (voteEditTv == null) {
        break missingId;
      }

      id = R.id.vote_img_sdv;
      SimpleDraweeView voteImgSdv = ViewBindings.findChildViewById(rootView, id);
      if (voteImgSdv == null) {
        break missingId;
      }

      id = R.id.vote_title_tv;
      TextView voteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a missing
      // child is reported before a wrong root type.
      return new LayoutMomentPublishVoteBinding((ConstraintLayout) rootView, divider, voteCountTv,
          voteEditTv, voteImgSdv, voteTitleTv);
    }
    // For example, if vote_img_sdv is missing, the first three lookups have succeeded, id is
    // R.id.vote_img_sdv, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
