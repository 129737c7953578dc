/*
 * Gives typed access to the views of the fragment_moment_dynamic_publish layout under its
 * ConstraintLayout root. These are an EmojiconEditText, four ImageButtons, three TextViews, a
 * RecyclerView, a LinearLayout, a nested ConstraintLayout, two plain placeholder views and a
 * MomentPublishVoteView. Both inflate methods end in bind, which searches for these fourteen
 * children by id. publishRootCtl is not searched; it is taken from the root. A binding exists only
 * when every lookup succeeds, so every field is non-null.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.module.moment.view.MomentPublishVoteView;
import com.welvarix.yahu.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class FragmentMomentDynamicPublishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton publishAddKeyboardIb;

  @NonNull
  public final ImageButton publishAtIb;

  @NonNull
  public final ImageButton publishEmojiIb;

  @NonNull
  public final RecyclerView publishImagesRv;

  /**
   * Kept with its library type EmojiconEditText, so callers need no cast.
   */
  @NonNull
  public final EmojiconEditText publishInputEt;

  @NonNull
  public final LinearLayout publishMediaPlaceLl;

  @NonNull
  public final View publishOperatePlaceView;

  /**
   * A ConstraintLayout found by id inside the root. It is distinct from publishRootCtl, which is
   * the root.
   */
  @NonNull
  public final ConstraintLayout publishOperateRootCtl;

  @NonNull
  public final TextView publishPictureTv;

  /**
   * The same object as rootView. bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout publishRootCtl;

  @NonNull
  public final ImageButton publishTopicIb;

  /**
   * Typed as TextView. bind assigns this field and the next from lookups of publish_video_iv and
   * publish_vote_iv.
   */
  @NonNull
  public final TextView publishVideoIv;

  @NonNull
  public final TextView publishVoteIv;

  /**
   * The binding only stores this view; nothing here configures it.
   */
  @NonNull
  public final MomentPublishVoteView publishVoteMpv;

  public FragmentMomentDynamicPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageButton publishAddKeyboardIb,
      @NonNull ImageButton publishAtIb, @NonNull ImageButton publishEmojiIb,
      @NonNull RecyclerView publishImagesRv, @NonNull EmojiconEditText publishInputEt,
      @NonNull LinearLayout publishMediaPlaceLl, @NonNull View publishOperatePlaceView,
      @NonNull ConstraintLayout publishOperateRootCtl, @NonNull TextView publishPictureTv,
      @NonNull ConstraintLayout publishRootCtl, @NonNull ImageButton publishTopicIb,
      @NonNull TextView publishVideoIv, @NonNull TextView publishVoteIv,
      @NonNull MomentPublishVoteView publishVoteMpv) {
    this.rootView = rootView;
    this.divider = divider;
    this.publishAddKeyboardIb = publishAddKeyboardIb;
    this.publishAtIb = publishAtIb;
    this.publishEmojiIb = publishEmojiIb;
    this.publishImagesRv = publishImagesRv;
    this.publishInputEt = publishInputEt;
    this.publishMediaPlaceLl = publishMediaPlaceLl;
    this.publishOperatePlaceView = publishOperatePlaceView;
    this.publishOperateRootCtl = publishOperateRootCtl;
    this.publishPictureTv = publishPictureTv;
    this.publishRootCtl = publishRootCtl;
    this.publishTopicIb = publishTopicIb;
    this.publishVideoIv = publishVideoIv;
    this.publishVoteIv = publishVoteIv;
    this.publishVoteMpv = publishVoteMpv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's ConstraintLayout root even when a
    // parent is supplied. The cast in bind relies on this.
    View root = inflater.inflate(R.layout.fragment_moment_dynamic_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentDynamicPublishBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order. The first null breaks out with id holding that
    // resource id, and the later views are not searched. For instance, if publish_images_rv is
    // missing, id is R.id.publish_images_rv and every lookup after it is skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.publish_add_keyboard_ib;
      ImageButton publishAddKeyboardIb = ViewBindings.findChildViewById(rootView, id);
      if (publishAddKeyboardIb == null) {
        break missingId;
      }

      id = R.id.publish_at_ib;
      ImageButton publishAtIb = ViewBindings.findChildViewById(rootView, id);
      if (publishAtIb == null) {
        break missingId;
      }

      id = R.id.publish_emoji_ib;
      ImageButton publishEmojiIb = ViewBindings.findChildViewById(rootView, id);
      if (publishEmojiIb == null) {
        break missingId;
      }

      id = R.id.publish_images_rv;
      RecyclerView publishImagesRv = ViewBindings.findChildViewById(rootView, id);
      if (publishImagesRv == null) {
        break missingId;
      }

      id = R.id.publish_input_et;
      EmojiconEditText publishInputEt = ViewBindings.findChildViewById(rootView, id);
      if (publishInputEt == null) {
        break missingId;
      }

      id = R.id.publish_media_place_ll;
      LinearLayout publishMediaPlaceLl = ViewBindings.findChildViewById(rootView, id);
      if (publishMediaPlaceLl == null) {
        break missingId;
      }

      id = R.id.publish_operate_place_view;
      View publishOperatePlaceView = ViewBindings.findChildViewById(rootView, id);
      if (publishOperatePlaceView == null) {
        break missingId;
      }

      id = R.id.publish_operate_root_ctl;
      ConstraintLayout publishOperateRootCtl = ViewBindings.findChildViewById(rootView, id);
      if (publishOperateRootCtl == null) {
        break missingId;
      }

      id = R.id.publish_picture_tv;
      TextView publishPictureTv = ViewBindings.findChildViewById(rootView, id);
      if (publishPictureTv == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot fail. id still holds
      // publish_picture_tv, but nothing between here and the next assignment breaks out.
      ConstraintLayout publishRootCtl = (ConstraintLayout) rootView;

      // publish_topic_ib is searched after the root assignment. This keeps the lookup order
      // aligned with the constructor's parameter order.
      id = R.id.publish_topic_ib;
      ImageButton publishTopicIb = ViewBindings.findChildViewById(rootView, id);
      if (publishTopicIb == null) {
        break missingId;
      }

      id = R.id.publish_video_iv;
      TextView publishVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (publishVideoIv == null) {
        break missingId;
      }

      id = R.id.publish_vote_iv;
      TextView publishVoteIv = ViewBindings.findChildViewById(rootView, id);
      if (publishVoteIv == null) {
        break missingId;
      }

      id = R.id.publish_vote_mpv;
      MomentPublishVoteView publishVoteMpv = ViewBindings.findChildViewById(rootView, id);
      if (publishVoteMpv == null) {
        break missingId;
      }

      // rootView and publishRootCtl receive the same ConstraintLayout. The layout root must stay a
      // ConstraintLayout for both casts to hold.
      return new FragmentMomentDynamicPublishBinding((ConstraintLayout) rootView, divider,
          publishAddKeyboardIb, publishAtIb, publishEmojiIb, publishImagesRv, publishInputEt,
          publishMediaPlaceLl, publishOperatePlaceView, publishOperateRootCtl, publishPictureTv,
          publishRootCtl, publishTopicIb, publishVideoIv, publishVoteIv, publishVoteMpv);
    }
    // getResources is read from the passed view, so the name resolves against that view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
