/*
 * Turns the fragment_user_center_player layout into typed view references: it inflates the layout,
 * finds each required child by id, and keeps the root plus 41 children in public final fields.
 * Both inflate overloads end in bind, and bind can also be called alone on a view that was already
 * inflated. bind does one lookup per field, in the order the fields are declared, and fails with
 * an exception as soon as one lookup returns nothing. It then hands every view to the constructor,
 * which only stores them. The object holds no other state, and its fields never change after
 * construction.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.yahu.R;

public final class FragmentUserCenterPlayerBinding implements ViewBinding {
  /**
   * Top of the inflated layout and the value getRoot returns. bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the first lookup in bind. If it and later ids are all absent, the exception names
   * common_swipe.
   */
  @NonNull
  public final SwipeRefreshLayout commonSwipe;

  @NonNull
  public final ConstraintLayout containerLl;

  @NonNull
  public final ImageView ivAnimatedGift;

  /**
   * Declared as a plain View, so without a cast only View members are reachable, whatever concrete
   * class the layout uses for this id.
   */
  @NonNull
  public final View mineHeaderCtl;

  @NonNull
  public final TextView minePlayerAccountBalTitleTv;

  @NonNull
  public final TextView minePlayerAccountBeListTv;

  @NonNull
  public final TextView minePlayerAccountRecordTv;

  /**
   * Typed as AppCompatImageView. The generic lookup in bind is checked on assignment, so a layout
   * element of an unrelated class makes bind throw ClassCastException rather than return.
   */
  @NonNull
  public final AppCompatImageView minePlayerActivityTagIv;

  @NonNull
  public final TextView minePlayerAeBabyTv;

  /**
   * A Fresco drawee view. The Fresco library must be initialised before this layout is inflated,
   * or inflation fails.
   */
  @NonNull
  public final SimpleDraweeView minePlayerAvatarIv;

  /**
   * A plain View like the other place and tag views here, so only View behaviour such as
   * visibility is reachable through it.
   */
  @NonNull
  public final View minePlayerBalancePlaceView;

  @NonNull
  public final TextView minePlayerBalanceTv;

  /**
   * Kept as LinearLayout so callers can add or show child rows without a cast; the same applies to
   * minePlayerContent2Ll below.
   */
  @NonNull
  public final LinearLayout minePlayerContent1Ll;

  @NonNull
  public final LinearLayout minePlayerContent2Ll;

  @NonNull
  public final TextView minePlayerDepositTv;

  @NonNull
  public final TextView minePlayerGiftRecordTv;

  @NonNull
  public final TextView minePlayerIntegrationMallTv;

  @NonNull
  public final TextView minePlayerLevelTv;

  @NonNull
  public final TextView minePlayerLiveSportsTv;

  /**
   * An ImageButton, unlike the TextView entries around it. Click handling is attached by code that
   * holds this binding, not here.
   */
  @NonNull
  public final ImageButton minePlayerMessageIb;

  @NonNull
  public final View minePlayerMessageTagView;

  @NonNull
  public final TextView minePlayerMidnightTheaterTv;

  @NonNull
  public final TextView minePlayerNetworkDetectionTv;

  @NonNull
  public final TextView minePlayerRecommendedFriendsTv;

  @NonNull
  public final TextView minePlayerSelfhelpPreferentialTv;

  @NonNull
  public final ImageButton minePlayerServiceIb;

  @NonNull
  public final TextView minePlayerSettingTv;

  @NonNull
  public final TextView minePlayerSportsRulesTv;

  @NonNull
  public final TextView minePlayerTransferTv;

  @NonNull
  public final TextView minePlayerUsernameTv;

  @NonNull
  public final TextView minePlayerVipCenterTv;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. It is a separate container from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout minePlayerWelfareCenterCl;

  @NonNull
  public final ConstraintLayout minePlayerWithdrawalSerialCl;

  @NonNull
  public final ImageView minePlayerWithdrawalSerialIconIv;

  @NonNull
  public final ImageView minePlayerWithdrawalSerialRefreshIv;

  @NonNull
  public final TextView minePlayerWithdrawalSerialTv;

  @NonNull
  public final TextView minePlayerWithdrawalTv;

  /**
   * Like minePlayerActivityTagIv, this is typed as AppCompatImageView, so the layout element must
   * be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView mineTopIv;

  @NonNull
  public final View mineUserPlaceView;

  @NonNull
  public final TextView rmbTv;

  /**
   * The last field and the last lookup in bind. A missing id here is reported only after every
   * earlier id was found.
   */
  @NonNull
  public final View welfareCenterMessageTagView;

  public FragmentUserCenterPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout commonSwipe, @NonNull ConstraintLayout containerLl,
      @NonNull ImageView ivAnimatedGift, @NonNull View mineHeaderCtl,
      @NonNull TextView minePlayerAccountBalTitleTv, @NonNull TextView minePlayerAccountBeListTv,
      @NonNull TextView minePlayerAccountRecordTv,
      @NonNull AppCompatImageView minePlayerActivityTagIv, @NonNull TextView minePlayerAeBabyTv,
      @NonNull SimpleDraweeView minePlayerAvatarIv, @NonNull View minePlayerBalancePlaceView,
      @NonNull TextView minePlayerBalanceTv, @NonNull LinearLayout minePlayerContent1Ll,
      @NonNull LinearLayout minePlayerContent2Ll, @NonNull TextView minePlayerDepositTv,
      @NonNull TextView minePlayerGiftRecordTv,
      @NonNull TextView minePlayerIntegrationMallTv, @NonNull TextView minePlayerLevelTv,
      @NonNull TextView minePlayerLiveSportsTv, @NonNull ImageButton minePlayerMessageIb,
      @NonNull View minePlayerMessageTagView, @NonNull TextView minePlayerMidnightTheaterTv,
      @NonNull TextView minePlayerNetworkDetectionTv,
      @NonNull TextView minePlayerRecommendedFriendsTv,
      @NonNull TextView minePlayerSelfhelpPreferentialTv, @NonNull ImageButton minePlayerServiceIb,
      @NonNull TextView minePlayerSettingTv, @NonNull TextView minePlayerSportsRulesTv,
      @NonNull TextView minePlayerTransferTv, @NonNull TextView minePlayerUsernameTv,
      @NonNull TextView minePlayerVipCenterTv,
      @NonNull ConstraintLayout minePlayerWelfareCenterCl,
      @NonNull ConstraintLayout minePlayerWithdrawalSerialCl,
      @NonNull ImageView minePlayerWithdrawalSerialIconIv,
      @NonNull ImageView minePlayerWithdrawalSerialRefreshIv,
      @NonNull TextView minePlayerWithdrawalSerialTv, @NonNull TextView minePlayerWithdrawalTv,
      @NonNull AppCompatImageView mineTopIv, @NonNull View mineUserPlaceView,
      @NonNull TextView rmbTv, @NonNull View welfareCenterMessageTagView) {
    // One assignment per parameter. Adding a view therefore means adding a field, a parameter, an
    // assignment here, and a lookup plus constructor argument in bind.
    this.rootView = rootView;
    this.commonSwipe = commonSwipe;
    this.containerLl = containerLl;
    this.ivAnimatedGift = ivAnimatedGift;
    this.mineHeaderCtl = mineHeaderCtl;
    this.minePlayerAccountBalTitleTv = minePlayerAccountBalTitleTv;
    this.minePlayerAccountBeListTv = minePlayerAccountBeListTv;
    this.minePlayerAccountRecordTv = minePlayerAccountRecordTv;
    this.minePlayerActivityTagIv = minePlayerActivityTagIv;
    this.minePlayerAeBabyTv = minePlayerAeBabyTv;
    this.minePlayerAvatarIv = minePlayerAvatarIv;
    this.minePlayerBalancePlaceView = minePlayerBalancePlaceView;
    this.minePlayerBalanceTv = minePlayerBalanceTv;
    this.minePlayerContent1Ll = minePlayerContent1Ll;
    this.minePlayerContent2Ll = minePlayerContent2Ll;
    this.minePlayerDepositTv = minePlayerDepositTv;
    this.minePlayerGiftRecordTv = minePlayerGiftRecordTv;
    this.minePlayerIntegrationMallTv = minePlayerIntegrationMallTv;
    this.minePlayerLevelTv = minePlayerLevelTv;
    this.minePlayerLiveSportsTv = minePlayerLiveSportsTv;
    this.minePlayerMessageIb = minePlayerMessageIb;
    this.minePlayerMessageTagView = minePlayerMessageTagView;
    this.minePlayerMidnightTheaterTv = minePlayerMidnightTheaterTv;
    this.minePlayerNetworkDetectionTv = minePlayerNetworkDetectionTv;
    this.minePlayerRecommendedFriendsTv = minePlayerRecommendedFriendsTv;
    this.minePlayerSelfhelpPreferentialTv = minePlayerSelfhelpPreferentialTv;
    this.minePlayerServiceIb = minePlayerServiceIb;
    this.minePlayerSettingTv = minePlayerSettingTv;
    this.minePlayerSportsRulesTv = minePlayerSportsRulesTv;
    this.minePlayerTransferTv = minePlayerTransferTv;
    this.minePlayerUsernameTv = minePlayerUsernameTv;
    this.minePlayerVipCenterTv = minePlayerVipCenterTv;
    this.minePlayerWelfareCenterCl = minePlayerWelfareCenterCl;
    this.minePlayerWithdrawalSerialCl = minePlayerWithdrawalSerialCl;
    this.minePlayerWithdrawalSerialIconIv = minePlayerWithdrawalSerialIconIv;
    this.minePlayerWithdrawalSerialRefreshIv = minePlayerWithdrawalSerialRefreshIv;
    this.minePlayerWithdrawalSerialTv = minePlayerWithdrawalSerialTv;
    this.minePlayerWithdrawalTv = minePlayerWithdrawalTv;
    this.mineTopIv = mineTopIv;
    this.mineUserPlaceView = mineUserPlaceView;
    this.rmbTv = rmbTv;
    this.welfareCenterMessageTagView = welfareCenterMessageTagView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the same object on
   * every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The root's layout_ attributes then get no parent to
   * build layout params from.
   */
  @NonNull
  public static FragmentUserCenterPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView below is called on parent
   * directly.
   */
  @NonNull
  public static FragmentUserCenterPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. That way the returned view is the inflated layout itself,
    // not the parent, while the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_user_center_player, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this line throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // Binding happens after the view is added. A missing id therefore still leaves the new view
    // inside parent when the exception propagates.
    return bind(root);
  }

  /**
   * Looks up views inside rootView's subtree, so it works on any inflated view that holds these
   * ids. For example, if both mine_player_level_tv and rmb_tv are absent, only
   * mine_player_level_tv is reported, because lookups stop at the first missing one.
   */
  @NonNull
  public static FragmentUserCenterPlayerBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks past the return straight to the throw after the
    // block. Code after the block runs only when a view is missing.
    missingId: {
      // findChildViewById looks the id up among rootView's descendants and returns null when none
      // matches.
      id = R.id.common_swipe;
      SwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      id = R.id.container_ll;
      ConstraintLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.iv_animated_gift;
      ImageView ivAnimatedGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatedGift == null) {
        break missingId;
      }

      // Looked up as a plain View, so any element class with this id satisfies the assignment.
      id = R.id.mine_header_ctl;
      View mineHeaderCtl = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderCtl == null) {
        break missingId;
      }

      id = R.id.mine_player_account_bal_title_tv;
      TextView minePlayerAccountBalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerAccountBalTitleTv == null) {
        break missingId;
      }

      id = R.id.mine_player_account_be_list_tv;
      TextView minePlayerAccountBeListTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerAccountBeListTv == null) {
        break missingId;
      }

      id = R.id.mine_player_account_record_tv;
      TextView minePlayerAccountRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerAccountRecordTv == null) {
        break missingId;
      }

      id = R.id.mine_player_activity_tag_iv;
      AppCompatImageView minePlayerActivityTagIv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerActivityTagIv == null) {
        break missingId;
      }

      id = R.id.mine_player_ae_baby_tv;
      TextView minePlayerAeBabyTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerAeBabyTv == null) {
        break missingId;
      }

      // The class must be SimpleDraweeView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.mine_player_avatar_iv;
      SimpleDraweeView minePlayerAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerAvatarIv == null) {
        break missingId;
      }

      id = R.id.mine_player_balance_place_view;
      View minePlayerBalancePlaceView = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerBalancePlaceView == null) {
        break missingId;
      }

      id = R.id.mine_player_balance_tv;
      TextView minePlayerBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerBalanceTv == null) {
        break missingId;
      }

      id = R.id.mine_player_content1_ll;
      LinearLayout minePlayerContent1Ll = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerContent1Ll == null) {
        break missingId;
      }

      id = R.id.mine_player_content2_ll;
      LinearLayout minePlayerContent2Ll = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerContent2Ll == null) {
        break missingId;
      }

      id = R.id.mine_player_deposit_tv;
      TextView minePlayerDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerDepositTv == null) {
        break missingId;
      }

      id = R.id.mine_player_gift_record_tv;
      TextView minePlayerGiftRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerGiftRecordTv == null) {
        break missingId;
      }

      id = R.id.mine_player_integration_mall_tv;
      TextView minePlayerIntegrationMallTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerIntegrationMallTv == null) {
        break missingId;
      }

      id = R.id.mine_player_level_tv;
      TextView minePlayerLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerLevelTv == null) {
        break missingId;
      }

      id = R.id.mine_player_live_sports_tv;
      TextView minePlayerLiveSportsTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerLiveSportsTv == null) {
        break missingId;
      }

      id = R.id.mine_player_message_ib;
      ImageButton minePlayerMessageIb = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerMessageIb == null) {
        break missingId;
      }

      id = R.id.mine_player_message_tag_view;
      View minePlayerMessageTagView = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerMessageTagView == null) {
        break missingId;
      }

      id = R.id.mine_player_midnight_theater_tv;
      TextView minePlayerMidnightTheaterTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerMidnightTheaterTv == null) {
        break missingId;
      }

      id = R.id.mine_player_network_detection_tv;
      TextView minePlayerNetworkDetectionTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerNetworkDetectionTv == null) {
        break missingId;
      }

      id = R.id.mine_player_recommended_friends_tv;
      TextView minePlayerRecommendedFriendsTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerRecommendedFriendsTv == null) {
        break missingId;
      }

      id = R.id.mine_player_selfhelp_preferential_tv;
      TextView minePlayerSelfhelpPreferentialTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerSelfhelpPreferentialTv == null) {
        break missingId;
      }

      id = R.id.mine_player_service_ib;
      ImageButton minePlayerServiceIb = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerServiceIb == null) {
        break missingId;
      }

      id = R.id.mine_player_setting_tv;
      TextView minePlayerSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerSettingTv == null) {
        break missingId;
      }

      id = R.id.mine_player_sports_rules_tv;
      TextView minePlayerSportsRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerSportsRulesTv == null) {
        break missingId;
      }

      id = R.id.mine_player_transfer_tv;
      TextView minePlayerTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerTransferTv == null) {
        break missingId;
      }

      id = R.id.mine_player_username_tv;
      TextView minePlayerUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerUsernameTv == null) {
        break missingId;
      }

      id = R.id.mine_player_vip_center_tv;
      TextView minePlayerVipCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerVipCenterTv == null) {
        break missingId;
      }

      id = R.id.mine_player_welfare_center_cl;
      ConstraintLayout minePlayerWelfareCenterCl = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerWelfareCenterCl == null) {
        break missingId;
      }

      id = R.id.mine_player_withdrawal_serial_cl;
      ConstraintLayout minePlayerWithdrawalSerialCl = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerWithdrawalSerialCl == null) {
        break missingId;
      }

      id = R.id.mine_player_withdrawal_serial_icon_iv;
      ImageView minePlayerWithdrawalSerialIconIv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerWithdrawalSerialIconIv == null) {
        break missingId;
      }

      id = R.id.mine_player_withdrawal_serial_refresh_iv;
      ImageView minePlayerWithdrawalSerialRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerWithdrawalSerialRefreshIv == null) {
        break missingId;
      }

      id = R.id.mine_player_withdrawal_serial_tv;
      TextView minePlayerWithdrawalSerialTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerWithdrawalSerialTv == null) {
        break missingId;
      }

      id = R.id.mine_player_withdrawal_tv;
      TextView minePlayerWithdrawalTv = ViewBindings.findChildViewById(rootView, id);
      if (minePlayerWithdrawalTv == null) {
        break missingId;
      }

      id = R.id.mine_top_iv;
      AppCompatImageView mineTopIv = ViewBindings.findChildViewById(rootView, id);
      if (mineTopIv == null) {
        break missingId;
      }

      id = R.id.mine_user_place_view;
      View mineUserPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (mineUserPlaceView == null) {
        break missingId;
      }

      id = R.id.rmb_tv;
      TextView rmbTv = ViewBindings.findChildViewById(rootView, id);
      if (rmbTv == null) {
        break missingId;
      }

      // Once this final lookup succeeds, every local is non-null and control reaches the return.
      id = R.id.welfare_center_message_tag_view;
      View welfareCenterMessageTagView = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterMessageTagView == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. Swapping two
      // of the same type, such as two TextViews, still compiles but binds the wrong widget. The
      // cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentUserCenterPlayerBinding((ConstraintLayout) rootView, commonSwipe,
          containerLl, ivAnimatedGift, mineHeaderCtl, minePlayerAccountBalTitleTv,
          minePlayerAccountBeListTv, minePlayerAccountRecordTv, minePlayerActivityTagIv,
          minePlayerAeBabyTv, minePlayerAvatarIv, minePlayerBalancePlaceView, minePlayerBalanceTv,
          minePlayerContent1Ll, minePlayerContent2Ll, minePlayerDepositTv, minePlayerGiftRecordTv,
          minePlayerIntegrationMallTv, minePlayerLevelTv, minePlayerLiveSportsTv,
          minePlayerMessageIb, minePlayerMessageTagView, minePlayerMidnightTheaterTv,
          minePlayerNetworkDetectionTv, minePlayerRecommendedFriendsTv,
          minePlayerSelfhelpPreferentialTv, minePlayerServiceIb, minePlayerSettingTv,
          minePlayerSportsRulesTv, minePlayerTransferTv, minePlayerUsernameTv,
          minePlayerVipCenterTv, minePlayerWelfareCenterCl, minePlayerWithdrawalSerialCl,
          minePlayerWithdrawalSerialIconIv, minePlayerWithdrawalSerialRefreshIv,
          minePlayerWithdrawalSerialTv, minePlayerWithdrawalTv, mineTopIv, mineUserPlaceView,
          rmbTv, welfareCenterMessageTagView);
    }
    // id still holds the lookup that failed. getResourceName turns it into its package:type/entry
    // name and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller only ever receives a binding with every
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
