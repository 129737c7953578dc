/*
 * Ties the views of the fragment_invited_bonus_detail layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up twelve child views by id and passes them,
 * with the root, to the constructor. If a child is absent, bind stops at the first missing id and
 * throws a NullPointerException naming it, so no partly filled object is returned. getRoot gives
 * back the root LinearLayout for the caller to place on screen.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentInvitedBonusDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so a layout whose root is
   * some other type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView detailsBonusTv;

  @NonNull
  public final TextView detailsContentTv;

  @NonNull
  public final TextView detailsCreateTimeTv;

  /**
   * This field and the other two fields ending in Fl are FrameLayouts; the remaining child fields
   * are TextViews. Once bind succeeds, all twelve are non-null.
   */
  @NonNull
  public final FrameLayout detailsInviteRewardFl;

  @NonNull
  public final TextView detailsInviteRewardTv;

  @NonNull
  public final TextView detailsProfitPercentTv;

  @NonNull
  public final FrameLayout detailsProfitRateFl;

  @NonNull
  public final TextView detailsTitleTv;

  @NonNull
  public final FrameLayout detailsTotalTurnoverFl;

  @NonNull
  public final TextView detailsTotalTurnoverTv;

  @NonNull
  public final TextView detailsUserCountTv;

  @NonNull
  public final TextView detailsUserTitleTv;

  /**
   * Stores the views exactly as given, without checking them. bind is the path that guarantees
   * every argument was found, so a caller using this constructor directly takes on that duty.
   */
  public FragmentInvitedBonusDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsBonusTv, @NonNull TextView detailsContentTv,
      @NonNull TextView detailsCreateTimeTv, @NonNull FrameLayout detailsInviteRewardFl,
      @NonNull TextView detailsInviteRewardTv, @NonNull TextView detailsProfitPercentTv,
      @NonNull FrameLayout detailsProfitRateFl, @NonNull TextView detailsTitleTv,
      @NonNull FrameLayout detailsTotalTurnoverFl, @NonNull TextView detailsTotalTurnoverTv,
      @NonNull TextView detailsUserCountTv, @NonNull TextView detailsUserTitleTv) {
    this.rootView = rootView;
    this.detailsBonusTv = detailsBonusTv;
    this.detailsContentTv = detailsContentTv;
    this.detailsCreateTimeTv = detailsCreateTimeTv;
    this.detailsInviteRewardFl = detailsInviteRewardFl;
    this.detailsInviteRewardTv = detailsInviteRewardTv;
    this.detailsProfitPercentTv = detailsProfitPercentTv;
    this.detailsProfitRateFl = detailsProfitRateFl;
    this.detailsTitleTv = detailsTitleTv;
    this.detailsTotalTurnoverFl = detailsTotalTurnoverFl;
    this.detailsTotalTurnoverTv = detailsTotalTurnoverTv;
    this.detailsUserCountTv = detailsUserCountTv;
    this.detailsUserTitleTv = detailsUserTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore have no container to build
   * layout params from until the caller adds the root to one.
   */
  @NonNull
  public static FragmentInvitedBonusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a true flag and a null parent, the
   * call fails at addView.
   */
  @NonNull
  public static FragmentInvitedBonusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. bind needs that root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_invited_bonus_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a child is missing, the exception is raised with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Also works on an already inflated tree. findChildViewById searches beneath rootView. The
   * lookups run in a fixed order, so only the first absent id is reported.
   */
  @NonNull
  public static FragmentInvitedBonusDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves the labelled block as soon as a lookup returns null, skipping the constructor
    // call. id still holds that lookup's value when control reaches the code after the block.
    missingId: {
      id = R.id.details_bonus_tv;
      TextView detailsBonusTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsBonusTv == null) {
        break missingId;
      }

      id = R.id.details_content_tv;
      TextView detailsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsContentTv == null) {
        break missingId;
      }

      id = R.id.details_create_time_tv;
      TextView detailsCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.details_invite_reward_fl;
      FrameLayout detailsInviteRewardFl = ViewBindings.findChildViewById(rootView, id);
      if (detailsInviteRewardFl == null) {
        break missingId;
      }

      id = R.id.details_invite_reward_tv;
      TextView detailsInviteRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsInviteRewardTv == null) {
        break missingId;
      }

      id = R.id.details_profit_percent_tv;
      TextView detailsProfitPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsProfitPercentTv == null) {
        break missingId;
      }

      id = R.id.details_profit_rate_fl;
      FrameLayout detailsProfitRateFl = ViewBindings.findChildViewById(rootView, id);
      if (detailsProfitRateFl == null) {
        break missingId;
      }

      id = R.id.details_title_tv;
      TextView detailsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitleTv == null) {
        break missingId;
      }

      id = R.id.details_total_turnover_fl;
      FrameLayout detailsTotalTurnoverFl = ViewBindings.findChildViewById(rootView, id);
      if (detailsTotalTurnoverFl == null) {
        break missingId;
      }

      id = R.id.details_total_turnover_tv;
      TextView detailsTotalTurnoverTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTotalTurnoverTv == null) {
        break missingId;
      }

      id = R.id.details_user_count_tv;
      TextView detailsUserCountTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsUserCountTv == null) {
        break missingId;
      }

      id = R.id.details_user_title_tv;
      TextView detailsUserTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsUserTitleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentInvitedBonusDetailBinding((LinearLayout) rootView, detailsBonusTv,
          detailsContentTv, detailsCreateTimeTv, detailsInviteRewardFl, detailsInviteRewardTv,
          detailsProfitPercentTv, detailsProfitRateFl, detailsTitleTv, detailsTotalTurnoverFl,
          detailsTotalTurnoverTv, detailsUserCountTv, detailsUserTitleTv);
    }
    // Example: details_bonus_tv and details_content_tv are found but details_create_time_tv is
    // not. The third lookup breaks out with id equal to R.id.details_create_time_tv, and
    // getResourceName turns it into a name of the form package:id/details_create_time_tv for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never hold a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
