/*
 * Binds layout_moment_guess_header_view, whose root is a NestedScrollView, to typed fields for the
 * children callers use, one of them the app's own vote view class. inflate builds the tree with
 * LayoutInflater and hands the root to bind. bind finds each child by ID in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.php.yahu.ui.module.moment.view.MomentCommonVoteView;
import com.welvarix.yahu.R;

public final class LayoutMomentGuessHeaderViewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final WebView guessTeamDetailWv;

  @NonNull
  public final SimpleDraweeView guessTopSdv;

  @NonNull
  public final MomentCommonVoteView guessVoteView;

  public LayoutMomentGuessHeaderViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView commentCountTv, @NonNull WebView guessTeamDetailWv,
      @NonNull SimpleDraweeView guessTopSdv, @NonNull MomentCommonVoteView guessVoteView) {
    this.rootView = rootView;
    this.commentCountTv = commentCountTv;
    this.guessTeamDetailWv = guessTeamDetailWv;
    this.guessTopSdv = guessTopSdv;
    this.guessVoteView = guessVoteView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentGuessHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentGuessHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is done by hand below. Passing
    // true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_guess_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentGuessHeaderViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that was not found.
    missingId: {
      id = R.id.comment_count_tv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.guess_team_detail_wv;
      WebView guessTeamDetailWv = ViewBindings.findChildViewById(rootView, id);
      if (guessTeamDetailWv == null) {
        break missingId;
      }

      id = R.id.guess_top_sdv;
      SimpleDraweeView guessTopSdv = ViewBindings.findChildViewById(rootView, id);
      if (guessTopSdv == null) {
        break missingId;
      }

      id = R.id.guess_vote_view;
      // The lookup result is cast on assignment, so a view of another class under guess_vote_view
      // throws ClassCastException here rather than reporting a missing ID.
      MomentCommonVoteView guessVoteView = ViewBindings.findChildViewById(rootView, id);
      if (guessVoteView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all four children are found, so a missing
      // child is reported before a wrong root type would be.
      return new LayoutMomentGuessHeaderViewBinding((NestedScrollView) rootView, commentCountTv,
          guessTeamDetailWv, guessTopSdv, guessVoteView);
    }
    // For example, if guess_top_sdv is missing after the first two lookups succeed, id is
    // R.id.guess_top_sdv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
