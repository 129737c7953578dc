/*
 * Creates or wraps the fragment_interaction_notice view tree, whose root is a ConstraintLayout,
 * and exposes eighteen descendant views: five plain divider views, one plain place view and twelve
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up each id in turn,
 * builds the binding only when every view was found, and otherwise throws naming the first missing
 * id. Every field is final and @NonNull, so code using the binding never needs null checks on
 * these views.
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

import com.welvarix.yahu.R;

public final class FragmentInteractionNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The divider fields, like interactionPlaceView, are typed as plain View, so only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final View dividerView4;

  @NonNull
  public final View dividerView5;

  /**
   * Typed as TextView, so the cast inside findChildViewById assumes the layout declares a TextView
   * or subclass under this id; another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView interactionAtMeCountTagTv;

  @NonNull
  public final TextView interactionAtMeTv;

  @NonNull
  public final TextView interactionBeFollowedTv;

  @NonNull
  public final TextView interactionCheckMessageCountTagTv;

  @NonNull
  public final TextView interactionCheckMessageTv;

  @NonNull
  public final TextView interactionCommentCountTagTv;

  @NonNull
  public final TextView interactionCommentTv;

  @NonNull
  public final TextView interactionLikeCountTagTv;

  @NonNull
  public final TextView interactionLikeTv;

  @NonNull
  public final TextView interactionMyBeFollowedTagTv;

  @NonNull
  public final View interactionPlaceView;

  @NonNull
  public final TextView interactionPostRefinedCountTagTv;

  @NonNull
  public final TextView interactionPostRefinedTv;

  /**
   * Nineteen parameters, many of the same type: swapping two TextView arguments still compiles but
   * binds each field to the wrong view, so argument order must match the field order.
   */
  public FragmentInteractionNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView1, @NonNull View dividerView2, @NonNull View dividerView3,
      @NonNull View dividerView4, @NonNull View dividerView5,
      @NonNull TextView interactionAtMeCountTagTv, @NonNull TextView interactionAtMeTv,
      @NonNull TextView interactionBeFollowedTv,
      @NonNull TextView interactionCheckMessageCountTagTv,
      @NonNull TextView interactionCheckMessageTv,
      @NonNull TextView interactionCommentCountTagTv, @NonNull TextView interactionCommentTv,
      @NonNull TextView interactionLikeCountTagTv, @NonNull TextView interactionLikeTv,
      @NonNull TextView interactionMyBeFollowedTagTv, @NonNull View interactionPlaceView,
      @NonNull TextView interactionPostRefinedCountTagTv,
      @NonNull TextView interactionPostRefinedTv) {
    this.rootView = rootView;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.interactionAtMeCountTagTv = interactionAtMeCountTagTv;
    this.interactionAtMeTv = interactionAtMeTv;
    this.interactionBeFollowedTv = interactionBeFollowedTv;
    this.interactionCheckMessageCountTagTv = interactionCheckMessageCountTagTv;
    this.interactionCheckMessageTv = interactionCheckMessageTv;
    this.interactionCommentCountTagTv = interactionCommentCountTagTv;
    this.interactionCommentTv = interactionCommentTv;
    this.interactionLikeCountTagTv = interactionLikeCountTagTv;
    this.interactionLikeTv = interactionLikeTv;
    this.interactionMyBeFollowedTagTv = interactionMyBeFollowedTagTv;
    this.interactionPlaceView = interactionPlaceView;
    this.interactionPostRefinedCountTagTv = interactionPostRefinedCountTagTv;
    this.interactionPostRefinedTv = interactionPostRefinedTv;
  }

  /**
   * Returns the ConstraintLayout root, typed concretely so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and is not attached.
   */
  @NonNull
  public static FragmentInteractionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not parent, is bound; manual attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_interaction_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractionNoticeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it is the id that was not found.
    int id;
    // All eighteen lookups sit in this labelled block; any null leaves it and skips the
    // constructor call.
    missingId: {
      // The ids are tried in alphabetical order of their names, divider_view1 to divider_view5
      // first, so the reported id is the alphabetically first missing one.
      id = R.id.divider_view1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.divider_view3;
      View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      // Example: if both divider_view4 and interaction_like_tv are missing, only divider_view4 is
      // reported; once it is added, the next bind reports interaction_like_tv.
      id = R.id.divider_view4;
      View dividerView4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView4 == null) {
        break missingId;
      }

      id = R.id.divider_view5;
      View dividerView5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView5 == null) {
        break missingId;
      }

      // From here the lookups move to the interaction_ ids, still alphabetical, so each count tag
      // view is checked just before the text view whose name it shares.
      id = R.id.interaction_at_me_count_tag_tv;
      TextView interactionAtMeCountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionAtMeCountTagTv == null) {
        break missingId;
      }

      id = R.id.interaction_at_me_tv;
      TextView interactionAtMeTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionAtMeTv == null) {
        break missingId;
      }

      id = R.id.interaction_be_followed_tv;
      TextView interactionBeFollowedTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionBeFollowedTv == null) {
        break missingId;
      }

      id = R.id.interaction_check_message_count_tag_tv;
      TextView interactionCheckMessageCountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionCheckMessageCountTagTv == null) {
        break missingId;
      }

      id = R.id.interaction_check_message_tv;
      TextView interactionCheckMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionCheckMessageTv == null) {
        break missingId;
      }

      id = R.id.interaction_comment_count_tag_tv;
      TextView interactionCommentCountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionCommentCountTagTv == null) {
        break missingId;
      }

      id = R.id.interaction_comment_tv;
      TextView interactionCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionCommentTv == null) {
        break missingId;
      }

      id = R.id.interaction_like_count_tag_tv;
      TextView interactionLikeCountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionLikeCountTagTv == null) {
        break missingId;
      }

      id = R.id.interaction_like_tv;
      TextView interactionLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionLikeTv == null) {
        break missingId;
      }

      // interaction_my_be_followed_tag_tv sorts after interaction_like_tv, so it is checked after
      // all like views, not next to interaction_be_followed_tv.
      id = R.id.interaction_my_be_followed_tag_tv;
      TextView interactionMyBeFollowedTagTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionMyBeFollowedTagTv == null) {
        break missingId;
      }

      // interactionPlaceView is looked up as a plain View, so any view type under this id passes.
      id = R.id.interaction_place_view;
      View interactionPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (interactionPlaceView == null) {
        break missingId;
      }

      id = R.id.interaction_post_refined_count_tag_tv;
      TextView interactionPostRefinedCountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionPostRefinedCountTagTv == null) {
        break missingId;
      }

      // The last lookup; reaching the return below proves all eighteen views were found.
      id = R.id.interaction_post_refined_tv;
      TextView interactionPostRefinedTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionPostRefinedTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // every lookup succeeded.
      return new FragmentInteractionNoticeBinding((ConstraintLayout) rootView, dividerView1,
          dividerView2, dividerView3, dividerView4, dividerView5, interactionAtMeCountTagTv,
          interactionAtMeTv, interactionBeFollowedTv, interactionCheckMessageCountTagTv,
          interactionCheckMessageTv, interactionCommentCountTagTv, interactionCommentTv,
          interactionLikeCountTagTv, interactionLikeTv, interactionMyBeFollowedTagTv,
          interactionPlaceView, interactionPostRefinedCountTagTv, interactionPostRefinedTv);
    }
    // getResourceName turns the failed id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
