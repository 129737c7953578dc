/*
 * Binds the views of the moment_item_dynamic_share layout to typed final fields. It declares the
 * same fifteen looked-up children as the common moment item, in the same order. inflate builds the
 * tree from that layout and passes its root to bind, and a caller holding an already inflated tree
 * can call bind itself. bind either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find. The root LinearLayout serves both as rootView and as
 * momentContainer.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.php.yahu.ui.module.moment.view.MomentCommonVoteView;
import com.welvarix.php.yahu.ui.module.moment.view.MomentWithEmojiTextView;
import com.welvarix.yahu.R;

public final class MomentItemDynamicShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same LinearLayout as momentContainer.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton dynamicReportIb;

  /**
   * Group from ConstraintLayout: a visibility change on it applies to every view it references by
   * id.
   */
  @NonNull
  public final Group groupVideoViews;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageButton ivPlay;

  /**
   * Filled from the root itself rather than by id lookup, since findChildViewById only searches
   * below the view it is given.
   */
  @NonNull
  public final LinearLayout momentContainer;

  @NonNull
  public final TextView momentFollowTv;

  @NonNull
  public final RecyclerView recylerImage;

  @NonNull
  public final TextView tvCheckingStatus;

  @NonNull
  public final TextView tvJiajing;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final MomentWithEmojiTextView tvPublishContent;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final SimpleDraweeView videoCoverBg;

  @NonNull
  public final MomentCommonVoteView viewVote;

  /**
   * Assigns fields without validation. The non-null guarantee comes from bind, which constructs
   * only after every lookup has succeeded.
   */
  public MomentItemDynamicShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dynamicReportIb, @NonNull Group groupVideoViews,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ImageButton ivPlay,
      @NonNull LinearLayout momentContainer, @NonNull TextView momentFollowTv,
      @NonNull RecyclerView recylerImage, @NonNull TextView tvCheckingStatus,
      @NonNull TextView tvJiajing, @NonNull TextView tvNickname,
      @NonNull MomentWithEmojiTextView tvPublishContent, @NonNull TextView tvPublishTime,
      @NonNull TextView tvTop, @NonNull TextView tvVipLevel,
      @NonNull SimpleDraweeView videoCoverBg, @NonNull MomentCommonVoteView viewVote) {
    this.rootView = rootView;
    this.dynamicReportIb = dynamicReportIb;
    this.groupVideoViews = groupVideoViews;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.momentContainer = momentContainer;
    this.momentFollowTv = momentFollowTv;
    this.recylerImage = recylerImage;
    this.tvCheckingStatus = tvCheckingStatus;
    this.tvJiajing = tvJiajing;
    this.tvNickname = tvNickname;
    this.tvPublishContent = tvPublishContent;
    this.tvPublishTime = tvPublishTime;
    this.tvTop = tvTop;
    this.tvVipLevel = tvVipLevel;
    this.videoCoverBg = videoCoverBg;
    this.viewVote = viewVote;
  }

  /**
   * Covariant override: callers get the LinearLayout type without casting the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root is detached and its layout_ attributes have no parent
   * type to be turned into LayoutParams.
   */
  @NonNull
  public static MomentItemDynamicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentItemDynamicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the share layout, not the common one, so bind expects the ids below to exist in
    // moment_item_dynamic_share. attachToParent is applied by hand on the next lines. If it is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.moment_item_dynamic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the casts further down throw ClassCastException.
   */
  @NonNull
  public static MomentItemDynamicShareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw, with id left at the
    // resource that was being searched for.
    missingId: {
      id = R.id.dynamic_report_ib;
      // The generic lookup casts its result to the declared type on assignment. A view of the
      // wrong class under this id throws ClassCastException rather than yielding null.
      ImageButton dynamicReportIb = ViewBindings.findChildViewById(rootView, id);
      if (dynamicReportIb == null) {
        break missingId;
      }

      id = R.id.group_video_views;
      Group groupVideoViews = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoViews == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageButton ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root cannot be absent, so this step has no null check; only the cast can fail.
      LinearLayout momentContainer = (LinearLayout) rootView;

      id = R.id.moment_follow_tv;
      TextView momentFollowTv = ViewBindings.findChildViewById(rootView, id);
      if (momentFollowTv == null) {
        break missingId;
      }

      id = R.id.recylerImage;
      RecyclerView recylerImage = ViewBindings.findChildViewById(rootView, id);
      if (recylerImage == null) {
        break missingId;
      }

      id = R.id.tv_checking_status;
      TextView tvCheckingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckingStatus == null) {
        break missingId;
      }

      id = R.id.tv_jiajing;
      TextView tvJiajing = ViewBindings.findChildViewById(rootView, id);
      if (tvJiajing == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_publish_content;
      MomentWithEmojiTextView tvPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishContent == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.video_cover_bg;
      SimpleDraweeView videoCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverBg == null) {
        break missingId;
      }

      id = R.id.view_vote;
      MomentCommonVoteView viewVote = ViewBindings.findChildViewById(rootView, id);
      if (viewVote == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded.
      return new MomentItemDynamicShareBinding((LinearLayout) rootView, dynamicReportIb,
          groupVideoViews, ivAvatar, ivPlay, momentContainer, momentFollowTv, recylerImage,
          tvCheckingStatus, tvJiajing, tvNickname, tvPublishContent, tvPublishTime, tvTop,
          tvVipLevel, videoCoverBg, viewVote);
    }
    // If, for instance, view_vote is the only view missing, every earlier lookup passes, id is
    // R.id.view_vote, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
