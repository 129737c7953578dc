/*
 * Links the fragment_my_push_order_detail layout to typed references for its pull-to-refresh root
 * and 27 child views. Both inflate overloads end in bind, which checks the children one at a time
 * in a fixed order. It stops at the first one missing and throws an error naming that resource;
 * only when all are present does it build the binding. The constructor just stores its arguments.
 * Any binding that comes from bind therefore holds every view, and the fields stay fixed for the
 * life of the object.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.runtime.widget.MarqueeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.yahu.R;

public final class FragmentMyPushOrderDetailBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Bind fills this from the root itself rather than from a child lookup, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout ctlMatchBet;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivMatchCancelTag;

  /**
   * Typed as plain View, so a view of any class with the line_divider id satisfies the binding;
   * viewMasterPlace works the same way.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final SimpleDraweeView sdvAwayTeamLogo;

  @NonNull
  public final SimpleDraweeView sdvHomeTeamLogo;

  @NonNull
  public final TextView tvAwayTag;

  /**
   * The lookup assigns its result to this declared type, so a view with the tv_away_team id that
   * is not a MarqueeTextView fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final MarqueeTextView tvAwayTeam;

  @NonNull
  public final TextView tvFollowMaster;

  @NonNull
  public final MarqueeTextView tvHomeTeam;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMasterLevel;

  @NonNull
  public final TextView tvMasterName;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvPlanAnalyseContent;

  @NonNull
  public final TextView tvPlanAnalyseTitle;

  @NonNull
  public final TextView tvPlanMySellPrice;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanTimeLeft;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvVsScore;

  @NonNull
  public final TextView tvWinningTag;

  @NonNull
  public final View viewMasterPlace;

  /**
   * Takes the 29 views in field order and stores them without checks. Only bind guarantees that
   * none is null and that swipeRefresh is the root.
   */
  public FragmentMyPushOrderDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout ctlMatchBet,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivHot, @NonNull ImageView ivMatchCancelTag,
      @NonNull View lineDivider, @NonNull RecyclerView rvBets,
      @NonNull SimpleDraweeView sdvAwayTeamLogo, @NonNull SimpleDraweeView sdvHomeTeamLogo,
      @NonNull TextView tvAwayTag, @NonNull MarqueeTextView tvAwayTeam,
      @NonNull TextView tvFollowMaster, @NonNull MarqueeTextView tvHomeTeam,
      @NonNull TextView tvLeagueName, @NonNull TextView tvMasterLevel, @NonNull TextView tvMasterName,
      @NonNull TextView tvMatchStatus, @NonNull TextView tvMatchTime,
      @NonNull TextView tvPlanAnalyseContent, @NonNull TextView tvPlanAnalyseTitle,
      @NonNull TextView tvPlanMySellPrice, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPlanTimeLeft, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvRefuseReason, @NonNull TextView tvVsScore, @NonNull TextView tvWinningTag,
      @NonNull View viewMasterPlace) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.ctlMatchBet = ctlMatchBet;
    this.ivAvatar = ivAvatar;
    this.ivHot = ivHot;
    this.ivMatchCancelTag = ivMatchCancelTag;
    this.lineDivider = lineDivider;
    this.rvBets = rvBets;
    this.sdvAwayTeamLogo = sdvAwayTeamLogo;
    this.sdvHomeTeamLogo = sdvHomeTeamLogo;
    this.tvAwayTag = tvAwayTag;
    this.tvAwayTeam = tvAwayTeam;
    this.tvFollowMaster = tvFollowMaster;
    this.tvHomeTeam = tvHomeTeam;
    this.tvLeagueName = tvLeagueName;
    this.tvMasterLevel = tvMasterLevel;
    this.tvMasterName = tvMasterName;
    this.tvMatchStatus = tvMatchStatus;
    this.tvMatchTime = tvMatchTime;
    this.tvPlanAnalyseContent = tvPlanAnalyseContent;
    this.tvPlanAnalyseTitle = tvPlanAnalyseTitle;
    this.tvPlanMySellPrice = tvPlanMySellPrice;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanTimeLeft = tvPlanTimeLeft;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRefuseReason = tvRefuseReason;
    this.tvVsScore = tvVsScore;
    this.tvWinningTag = tvWinningTag;
    this.viewMasterPlace = viewMasterPlace;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPushOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPushOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_push_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so a missing child throws even though the root may already be in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyPushOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException before a single child is checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // From here, each of the 27 lookups sets id first, so a break always leaves id on the child
      // that was not found.
      id = R.id.ctl_match_bet;
      ConstraintLayout ctlMatchBet = ViewBindings.findChildViewById(rootView, id);
      if (ctlMatchBet == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_match_cancel_tag;
      ImageView ivMatchCancelTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchCancelTag == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.rv_bets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      // As with every lookup here, findChildViewById searches only the views beneath rootView,
      // never the root itself.
      id = R.id.sdv_away_team_logo;
      SimpleDraweeView sdvAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdvAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.sdv_home_team_logo;
      SimpleDraweeView sdvHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdvHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_away_tag;
      TextView tvAwayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTag == null) {
        break missingId;
      }

      id = R.id.tv_away_team;
      // Like tvHomeTeam below, this result must be a MarqueeTextView; a plain TextView with this
      // id would throw ClassCastException at this assignment.
      MarqueeTextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tv_follow_master;
      TextView tvFollowMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMaster == null) {
        break missingId;
      }

      id = R.id.tv_home_team;
      MarqueeTextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_master_level;
      TextView tvMasterLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterLevel == null) {
        break missingId;
      }

      id = R.id.tv_master_name;
      TextView tvMasterName = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterName == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_plan_analyse_content;
      TextView tvPlanAnalyseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAnalyseContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_analyse_title;
      TextView tvPlanAnalyseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAnalyseTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_my_sell_price;
      TextView tvPlanMySellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMySellPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_time_left;
      TextView tvPlanTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTimeLeft == null) {
        break missingId;
      }

      // Order decides which fault is reported. If iv_hot and tv_plan_title are both missing, the
      // break at iv_hot comes first, so only iv_hot appears in the error.
      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_vs_score;
      TextView tvVsScore = ViewBindings.findChildViewById(rootView, id);
      if (tvVsScore == null) {
        break missingId;
      }

      id = R.id.tv_winning_tag;
      TextView tvWinningTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningTag == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all 27 children were found.
      id = R.id.view_master_place;
      View viewMasterPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewMasterPlace == null) {
        break missingId;
      }

      // Casting rootView again cannot fail here, because the same cast at the top of the block
      // already succeeded; both arguments are the same object.
      return new FragmentMyPushOrderDetailBinding((SwipeRefreshLayout) rootView, swipeRefresh,
          ctlMatchBet, ivAvatar, ivHot, ivMatchCancelTag, lineDivider, rvBets, sdvAwayTeamLogo,
          sdvHomeTeamLogo, tvAwayTag, tvAwayTeam, tvFollowMaster, tvHomeTeam, tvLeagueName,
          tvMasterLevel, tvMasterName, tvMatchStatus, tvMatchTime, tvPlanAnalyseContent,
          tvPlanAnalyseTitle, tvPlanMySellPrice, tvPlanPrice, tvPlanTimeLeft, tvPlanTitle,
          tvRefuseReason, tvVsScore, tvWinningTag, viewMasterPlace);
    }
    // Built from whatever id held at the break. A missing tv_refuse_reason, for example, yields a
    // message ending in id/tv_refuse_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
