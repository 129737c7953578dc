/*
 * Binds the views of the moment_item_dynamic_common layout to typed final fields, so callers reach
 * each view without repeated lookups. A caller either calls inflate, which builds the view tree
 * and hands its root to bind, or calls bind directly on a tree it already has. bind looks up
 * fifteen children by id in a fixed order and treats the root LinearLayout itself as the moment
 * container. It throws on the first child it cannot find, so every binding it returns has all of
 * its fields set.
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

public final class MomentItemDynamicCommonBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object as momentContainer, because bind passes the
   * root, cast to LinearLayout, into both constructor parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton dynamicReportIb;

  /**
   * ConstraintLayout helper that refers to other views by id, so setting its visibility shows or
   * hides all of them together.
   */
  @NonNull
  public final Group groupVideoViews;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageButton ivPlay;

  /**
   * Not found by id: bind assigns the root view itself here, because findChildViewById searches
   * only the views below the root.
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
   * Stores the views as given and does no checking. Only bind guarantees that none of them is
   * null, so any other caller of this constructor must keep that rule itself.
   */
  public MomentItemDynamicCommonBinding(@NonNull LinearLayout rootView,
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
   * Returns the same LinearLayout that bind received, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container type from which to build LayoutParams for the
   * root, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static MomentItemDynamicCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentItemDynamicCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams that match the parent's type, while
    // false keeps the root detached. Attaching happens below, and only when asked. parent must be
    // non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.moment_item_dynamic_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. The root must be a LinearLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static MomentItemDynamicCommonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup sets id just before it searches, so when a lookup breaks out of this labelled
    // block, id still names the view that was not found. The search order also decides which id is
    // reported when several views are absent.
    missingId: {
      id = R.id.dynamic_report_ib;
      // findChildViewById is generic, so its result is cast to ImageButton on assignment. If a
      // view of another class has this id, the cast throws ClassCastException instead of the
      // lookup returning null.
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

      // No null check is needed here, since the root always exists. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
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

      // Reached only after all fifteen lookups succeeded, so every argument is non-null.
      return new MomentItemDynamicCommonBinding((LinearLayout) rootView, dynamicReportIb,
          groupVideoViews, ivAvatar, ivPlay, momentContainer, momentFollowTv, recylerImage,
          tvCheckingStatus, tvJiajing, tvNickname, tvPublishContent, tvPublishTime, tvTop,
          tvVipLevel, videoCoverBg, viewVote);
    }
    // id holds the value set before the failed lookup. For example, if tv_nickname is absent, id
    // equals R.id.tv_nickname, and its full name in package:type/entry form ends up in the
    // message. This local missingId does not clash with the label of the same name, because Java
    // keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
