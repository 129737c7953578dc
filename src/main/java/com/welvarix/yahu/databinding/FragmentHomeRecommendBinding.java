/*
 * Ties the views of the fragment_home_recommend layout to typed, final fields, so callers can
 * reach them without their own id lookups. Callers either start at one of the inflate methods,
 * which inflate the layout and pass its root to bind, or call bind directly with a root that is
 * already inflated. bind looks up each required child by id in a fixed order and throws as soon as
 * one is absent. Only when every lookup succeeds does it pass the root and all children to the
 * constructor. The object holds no other state, and getRoot hands back the root view for the
 * caller to attach or return.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.runtime.widget.NestedScrollableHost;
import com.welvarix.php.yahu.ui.widget.BalanceTextView;
import com.welvarix.php.yahu.ui.widget.BannerView;
import com.welvarix.php.yahu.ui.widget.marqueetextview.MarqueeTextView;
import com.welvarix.yahu.R;

/**
 * Every field is public and final and is set once in the constructor, so a binding never points at
 * a different view later. Holding the binding keeps strong references to the whole view tree, so
 * whoever stores it controls how long those views stay reachable.
 */
public final class FragmentHomeRecommendBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout, and getRoot returns it.
   * If the layout's top-level element is not a ConstraintLayout, the cast in bind throws
   * ClassCastException before any binding exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeFooter;

  @NonNull
  public final ConstraintLayout clHomeRecommendRedList;

  /**
   * Its type comes from androidx SwipeRefreshLayout, so refresh callbacks and the spinner state
   * are set on this field by whoever owns the binding.
   */
  @NonNull
  public final SwipeRefreshLayout commonSwipe;

  @NonNull
  public final MarqueeTextView homeAccountNameMv;

  @NonNull
  public final TextView homeArrivalTimeTv;

  @NonNull
  public final ImageView homeBalanceRefreshIv;

  @NonNull
  public final ImageView homeBalanceTagIv;

  @NonNull
  public final BalanceTextView homeBalanceTv;

  @NonNull
  public final BannerView homeBanner;

  @NonNull
  public final ImageView homeBottomServiceIv;

  @NonNull
  public final AppCompatImageView homeBrandCooperationIv;

  @NonNull
  public final TextView homeBrandCooperationMoreTv;

  @NonNull
  public final TextView homeBrandCooperationTv;

  @NonNull
  public final ConstraintLayout homeBrandStrengthCl;

  @NonNull
  public final TextView homeBrandStrengthTitleTv;

  @NonNull
  public final TextView homeDepositTv;

  @NonNull
  public final TextView homeDynamicTitleTv;

  @NonNull
  public final View homeFooter;

  @NonNull
  public final TextView homeFooterCopyright;

  @NonNull
  public final TextView homeFooterDomain;

  @NonNull
  public final TextView homeFooterForum;

  @NonNull
  public final View homeFooterTag;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting
   * visibility on this field shows or hides all of them at once. Which views those are is fixed in
   * the layout, not here.
   */
  @NonNull
  public final Group homeLoggedInGroup;

  @NonNull
  public final Button homeLoginBtn;

  @NonNull
  public final LinearLayout homeMarqueeLl;

  /**
   * Like homeLoggedInGroup, this only fans its visibility out to the views the layout lists for
   * it. Nothing in this class keeps the two groups in opposite states; that is up to the caller.
   */
  @NonNull
  public final Group homeNoLoginGroup;

  @NonNull
  public final MarqueeTextView homeNoticeMv;

  @NonNull
  public final ImageView homeOperatingDaysIv;

  @NonNull
  public final TextView homeOperatingDaysTagTv;

  @NonNull
  public final TextView homeOperatingDaysTv;

  @NonNull
  public final RecyclerView homeRecommendRv;

  @NonNull
  public final TextView homeRecommendTitleTv;

  @NonNull
  public final Button homeRegisterBtn;

  @NonNull
  public final RecyclerView homeSelectionsRv;

  @NonNull
  public final TextView homeSelectionsTitleTv;

  @NonNull
  public final TextView homeTotalAmountTv;

  @NonNull
  public final TextView homeTransferTv;

  /**
   * This is a Group as well, so hiding it hides every view the layout attaches to it in a single
   * call. The lookup in bind still requires the group to exist even when it is meant to start
   * hidden.
   */
  @NonNull
  public final Group homeTrendingRaceGroup;

  @NonNull
  public final NestedScrollableHost homeTrendingRaceHost;

  @NonNull
  public final TextView homeTrendingRaceMoreTv;

  @NonNull
  public final RecyclerView homeTrendingRaceRv;

  @NonNull
  public final View homeUserInfoPlaceView;

  @NonNull
  public final TextView homeUserLevelTv;

  @NonNull
  public final TextView homeUsernameTv;

  @NonNull
  public final TextView homeWelcomeAeTv;

  @NonNull
  public final View homeWithdrawDotView;

  @NonNull
  public final TextView homeWithdrawTv;

  @NonNull
  public final ImageView itemAvatarIv;

  @NonNull
  public final ImageView itemFlameIv;

  @NonNull
  public final TextView itemLeagueTv;

  @NonNull
  public final TextView itemNickTv;

  @NonNull
  public final TextView itemRaceTimeTv;

  /**
   * The declared type is TextView, and bind assigns it from a TextView-typed lookup, so only
   * TextView methods are available here whatever the suffix in its name.
   */
  @NonNull
  public final TextView itemRateIllIv;

  @NonNull
  public final TextView itemRateTv;

  @NonNull
  public final TextView itemTagTv;

  @NonNull
  public final ImageView itemTeamLeftIconIv;

  /**
   * The fully qualified type is needed because the simple name MarqueeTextView is already imported
   * for a different class. Writing just MarqueeTextView here would bind the other widget type and
   * change which methods callers get.
   */
  @NonNull
  public final com.drake.engine.widget.MarqueeTextView itemTeamLeftNameTv;

  @NonNull
  public final ImageView itemTeamRightIconIv;

  @NonNull
  public final com.drake.engine.widget.MarqueeTextView itemTeamRightNameTv;

  @NonNull
  public final TextView itemVsTag;

  @NonNull
  public final TextView itemWinStreakIv;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivRedListTag;

  @NonNull
  public final View tag1;

  @NonNull
  public final View tag2;

  @NonNull
  public final View tag3;

  @NonNull
  public final View tag4;

  @NonNull
  public final View tag5;

  @NonNull
  public final View view1;

  /**
   * Arguments are positional and many share a type, such as TextView or View. Swapping two
   * same-typed arguments here or in bind's call would still compile but store the wrong view in a
   * field, so the parameter order and bind's argument order must change together.
   */
  public FragmentHomeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeFooter, @NonNull ConstraintLayout clHomeRecommendRedList,
      @NonNull SwipeRefreshLayout commonSwipe, @NonNull MarqueeTextView homeAccountNameMv,
      @NonNull TextView homeArrivalTimeTv, @NonNull ImageView homeBalanceRefreshIv,
      @NonNull ImageView homeBalanceTagIv, @NonNull BalanceTextView homeBalanceTv,
      @NonNull BannerView homeBanner, @NonNull ImageView homeBottomServiceIv,
      @NonNull AppCompatImageView homeBrandCooperationIv,
      @NonNull TextView homeBrandCooperationMoreTv, @NonNull TextView homeBrandCooperationTv,
      @NonNull ConstraintLayout homeBrandStrengthCl, @NonNull TextView homeBrandStrengthTitleTv,
      @NonNull TextView homeDepositTv, @NonNull TextView homeDynamicTitleTv,
      @NonNull View homeFooter, @NonNull TextView homeFooterCopyright,
      @NonNull TextView homeFooterDomain, @NonNull TextView homeFooterForum,
      @NonNull View homeFooterTag, @NonNull Group homeLoggedInGroup, @NonNull Button homeLoginBtn,
      @NonNull LinearLayout homeMarqueeLl, @NonNull Group homeNoLoginGroup,
      @NonNull MarqueeTextView homeNoticeMv, @NonNull ImageView homeOperatingDaysIv,
      @NonNull TextView homeOperatingDaysTagTv, @NonNull TextView homeOperatingDaysTv,
      @NonNull RecyclerView homeRecommendRv, @NonNull TextView homeRecommendTitleTv,
      @NonNull Button homeRegisterBtn, @NonNull RecyclerView homeSelectionsRv,
      @NonNull TextView homeSelectionsTitleTv, @NonNull TextView homeTotalAmountTv,
      @NonNull TextView homeTransferTv, @NonNull Group homeTrendingRaceGroup,
      @NonNull NestedScrollableHost homeTrendingRaceHost, @NonNull TextView homeTrendingRaceMoreTv,
      @NonNull RecyclerView homeTrendingRaceRv, @NonNull View homeUserInfoPlaceView,
      @NonNull TextView homeUserLevelTv, @NonNull TextView homeUsernameTv,
      @NonNull TextView homeWelcomeAeTv, @NonNull View homeWithdrawDotView,
      @NonNull TextView homeWithdrawTv, @NonNull ImageView itemAvatarIv,
      @NonNull ImageView itemFlameIv, @NonNull TextView itemLeagueTv, @NonNull TextView itemNickTv,
      @NonNull TextView itemRaceTimeTv, @NonNull TextView itemRateIllIv,
      @NonNull TextView itemRateTv, @NonNull TextView itemTagTv,
      @NonNull ImageView itemTeamLeftIconIv,
      @NonNull com.drake.engine.widget.MarqueeTextView itemTeamLeftNameTv,
      @NonNull ImageView itemTeamRightIconIv,
      @NonNull com.drake.engine.widget.MarqueeTextView itemTeamRightNameTv,
      @NonNull TextView itemVsTag, @NonNull TextView itemWinStreakIv,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivRedListTag, @NonNull View tag1,
      @NonNull View tag2, @NonNull View tag3, @NonNull View tag4, @NonNull View tag5,
      @NonNull View view1) {
    // Each parameter is copied into the field of the same name. Because every field is final, this
    // is the only place each one can be set.
    this.rootView = rootView;
    this.clHomeFooter = clHomeFooter;
    this.clHomeRecommendRedList = clHomeRecommendRedList;
    this.commonSwipe = commonSwipe;
    this.homeAccountNameMv = homeAccountNameMv;
    this.homeArrivalTimeTv = homeArrivalTimeTv;
    this.homeBalanceRefreshIv = homeBalanceRefreshIv;
    this.homeBalanceTagIv = homeBalanceTagIv;
    this.homeBalanceTv = homeBalanceTv;
    this.homeBanner = homeBanner;
    this.homeBottomServiceIv = homeBottomServiceIv;
    this.homeBrandCooperationIv = homeBrandCooperationIv;
    this.homeBrandCooperationMoreTv = homeBrandCooperationMoreTv;
    this.homeBrandCooperationTv = homeBrandCooperationTv;
    this.homeBrandStrengthCl = homeBrandStrengthCl;
    this.homeBrandStrengthTitleTv = homeBrandStrengthTitleTv;
    this.homeDepositTv = homeDepositTv;
    this.homeDynamicTitleTv = homeDynamicTitleTv;
    this.homeFooter = homeFooter;
    this.homeFooterCopyright = homeFooterCopyright;
    this.homeFooterDomain = homeFooterDomain;
    this.homeFooterForum = homeFooterForum;
    this.homeFooterTag = homeFooterTag;
    this.homeLoggedInGroup = homeLoggedInGroup;
    this.homeLoginBtn = homeLoginBtn;
    this.homeMarqueeLl = homeMarqueeLl;
    this.homeNoLoginGroup = homeNoLoginGroup;
    this.homeNoticeMv = homeNoticeMv;
    this.homeOperatingDaysIv = homeOperatingDaysIv;
    this.homeOperatingDaysTagTv = homeOperatingDaysTagTv;
    this.homeOperatingDaysTv = homeOperatingDaysTv;
    this.homeRecommendRv = homeRecommendRv;
    this.homeRecommendTitleTv = homeRecommendTitleTv;
    this.homeRegisterBtn = homeRegisterBtn;
    this.homeSelectionsRv = homeSelectionsRv;
    this.homeSelectionsTitleTv = homeSelectionsTitleTv;
    this.homeTotalAmountTv = homeTotalAmountTv;
    this.homeTransferTv = homeTransferTv;
    this.homeTrendingRaceGroup = homeTrendingRaceGroup;
    this.homeTrendingRaceHost = homeTrendingRaceHost;
    this.homeTrendingRaceMoreTv = homeTrendingRaceMoreTv;
    this.homeTrendingRaceRv = homeTrendingRaceRv;
    this.homeUserInfoPlaceView = homeUserInfoPlaceView;
    this.homeUserLevelTv = homeUserLevelTv;
    this.homeUsernameTv = homeUsernameTv;
    this.homeWelcomeAeTv = homeWelcomeAeTv;
    this.homeWithdrawDotView = homeWithdrawDotView;
    this.homeWithdrawTv = homeWithdrawTv;
    this.itemAvatarIv = itemAvatarIv;
    this.itemFlameIv = itemFlameIv;
    this.itemLeagueTv = itemLeagueTv;
    this.itemNickTv = itemNickTv;
    this.itemRaceTimeTv = itemRaceTimeTv;
    this.itemRateIllIv = itemRateIllIv;
    this.itemRateTv = itemRateTv;
    this.itemTagTv = itemTagTv;
    this.itemTeamLeftIconIv = itemTeamLeftIconIv;
    this.itemTeamLeftNameTv = itemTeamLeftNameTv;
    this.itemTeamRightIconIv = itemTeamRightIconIv;
    this.itemTeamRightNameTv = itemTeamRightNameTv;
    this.itemVsTag = itemVsTag;
    this.itemWinStreakIv = itemWinStreakIv;
    this.ivAuthentication = ivAuthentication;
    this.ivRedListTag = ivRedListTag;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.view1 = view1;
  }

  /**
   * Narrowed from ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the returned root carries no layout params from a parent and is
   * not attached anywhere. The caller must add it to a container itself.
   */
  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * directly. With parent null and attachToParent false, it works like the one-argument overload.
   */
  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while false
    // stops the inflater from attaching. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    // Attaching happens here, after inflation, so that root still refers to the layout's own top
    // element when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw at this point, so a failing inflate leaves root attached
    // to parent if attachToParent was true.
    return bind(root);
  }

  /**
   * The method never returns null. It either returns a binding with every field filled or throws,
   * NullPointerException for an absent id or ClassCastException for a wrong view type, and it does
   * not inflate anything itself.
   */
  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String declared after the block share the name missingId legally, because
    // Java keeps statement labels in a namespace separate from local variables.
    missingId: {
      // id is written before each lookup, so when a lookup fails and breaks out, id still holds
      // that lookup's id for the error message. Moving an assignment after its lookup would report
      // the previous view's id instead.
      id = R.id.clHomeFooter;
      // findChildViewById is generic over the view type, so the cast to ConstraintLayout happens
      // at this assignment. A view with this id but a different class throws ClassCastException
      // here instead of taking the null path.
      ConstraintLayout clHomeFooter = ViewBindings.findChildViewById(rootView, id);
      // A null means no view with this id exists under rootView, so the remaining lookups are
      // skipped and control jumps to the throw below the block.
      if (clHomeFooter == null) {
        break missingId;
      }

      // Field names are camelCase but some ids are snake_case, so the R.id constant here must
      // match the layout's id and not the field name. Renaming the id in the layout changes this
      // constant.
      id = R.id.cl_home_recommend_red_list;
      ConstraintLayout clHomeRecommendRedList = ViewBindings.findChildViewById(rootView, id);
      if (clHomeRecommendRedList == null) {
        break missingId;
      }

      // Looked up like every other child, so a layout without common_swipe fails at this step with
      // that id in the message.
      id = R.id.common_swipe;
      SwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      id = R.id.homeAccountNameMv;
      MarqueeTextView homeAccountNameMv = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountNameMv == null) {
        break missingId;
      }

      id = R.id.homeArrivalTimeTv;
      TextView homeArrivalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeArrivalTimeTv == null) {
        break missingId;
      }

      id = R.id.homeBalanceRefreshIv;
      ImageView homeBalanceRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (homeBalanceRefreshIv == null) {
        break missingId;
      }

      id = R.id.homeBalanceTagIv;
      ImageView homeBalanceTagIv = ViewBindings.findChildViewById(rootView, id);
      if (homeBalanceTagIv == null) {
        break missingId;
      }

      // The assignment target is the custom BalanceTextView, so a plain TextView in the layout
      // under this id fails with ClassCastException rather than binding.
      id = R.id.homeBalanceTv;
      BalanceTextView homeBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (homeBalanceTv == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      BannerView homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.homeBottomServiceIv;
      ImageView homeBottomServiceIv = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomServiceIv == null) {
        break missingId;
      }

      id = R.id.homeBrandCooperationIv;
      AppCompatImageView homeBrandCooperationIv = ViewBindings.findChildViewById(rootView, id);
      if (homeBrandCooperationIv == null) {
        break missingId;
      }

      id = R.id.homeBrandCooperationMoreTv;
      TextView homeBrandCooperationMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (homeBrandCooperationMoreTv == null) {
        break missingId;
      }

      id = R.id.homeBrandCooperationTv;
      TextView homeBrandCooperationTv = ViewBindings.findChildViewById(rootView, id);
      if (homeBrandCooperationTv == null) {
        break missingId;
      }

      id = R.id.homeBrandStrengthCl;
      ConstraintLayout homeBrandStrengthCl = ViewBindings.findChildViewById(rootView, id);
      if (homeBrandStrengthCl == null) {
        break missingId;
      }

      id = R.id.homeBrandStrengthTitleTv;
      TextView homeBrandStrengthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeBrandStrengthTitleTv == null) {
        break missingId;
      }

      id = R.id.homeDepositTv;
      TextView homeDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDepositTv == null) {
        break missingId;
      }

      id = R.id.homeDynamicTitleTv;
      TextView homeDynamicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDynamicTitleTv == null) {
        break missingId;
      }

      id = R.id.homeFooter;
      View homeFooter = ViewBindings.findChildViewById(rootView, id);
      if (homeFooter == null) {
        break missingId;
      }

      id = R.id.homeFooterCopyright;
      TextView homeFooterCopyright = ViewBindings.findChildViewById(rootView, id);
      if (homeFooterCopyright == null) {
        break missingId;
      }

      id = R.id.homeFooterDomain;
      TextView homeFooterDomain = ViewBindings.findChildViewById(rootView, id);
      if (homeFooterDomain == null) {
        break missingId;
      }

      id = R.id.homeFooterForum;
      TextView homeFooterForum = ViewBindings.findChildViewById(rootView, id);
      if (homeFooterForum == null) {
        break missingId;
      }

      id = R.id.homeFooterTag;
      View homeFooterTag = ViewBindings.findChildViewById(rootView, id);
      if (homeFooterTag == null) {
        break missingId;
      }

      // Groups are looked up and checked for null like ordinary views, so a layout must still
      // contain the group even if it references no views.
      id = R.id.homeLoggedInGroup;
      Group homeLoggedInGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeLoggedInGroup == null) {
        break missingId;
      }

      id = R.id.homeLoginBtn;
      Button homeLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeLoginBtn == null) {
        break missingId;
      }

      id = R.id.homeMarqueeLl;
      LinearLayout homeMarqueeLl = ViewBindings.findChildViewById(rootView, id);
      if (homeMarqueeLl == null) {
        break missingId;
      }

      id = R.id.homeNoLoginGroup;
      Group homeNoLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeNoLoginGroup == null) {
        break missingId;
      }

      id = R.id.homeNoticeMv;
      MarqueeTextView homeNoticeMv = ViewBindings.findChildViewById(rootView, id);
      if (homeNoticeMv == null) {
        break missingId;
      }

      id = R.id.homeOperatingDaysIv;
      ImageView homeOperatingDaysIv = ViewBindings.findChildViewById(rootView, id);
      if (homeOperatingDaysIv == null) {
        break missingId;
      }

      id = R.id.homeOperatingDaysTagTv;
      TextView homeOperatingDaysTagTv = ViewBindings.findChildViewById(rootView, id);
      if (homeOperatingDaysTagTv == null) {
        break missingId;
      }

      id = R.id.homeOperatingDaysTv;
      TextView homeOperatingDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (homeOperatingDaysTv == null) {
        break missingId;
      }

      id = R.id.homeRecommendRv;
      RecyclerView homeRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendRv == null) {
        break missingId;
      }

      id = R.id.homeRecommendTitleTv;
      TextView homeRecommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendTitleTv == null) {
        break missingId;
      }

      id = R.id.homeRegisterBtn;
      Button homeRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeRegisterBtn == null) {
        break missingId;
      }

      id = R.id.homeSelectionsRv;
      RecyclerView homeSelectionsRv = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectionsRv == null) {
        break missingId;
      }

      id = R.id.homeSelectionsTitleTv;
      TextView homeSelectionsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectionsTitleTv == null) {
        break missingId;
      }

      id = R.id.homeTotalAmountTv;
      TextView homeTotalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTotalAmountTv == null) {
        break missingId;
      }

      id = R.id.homeTransferTv;
      TextView homeTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTransferTv == null) {
        break missingId;
      }

      id = R.id.homeTrendingRaceGroup;
      Group homeTrendingRaceGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeTrendingRaceGroup == null) {
        break missingId;
      }

      id = R.id.homeTrendingRaceHost;
      NestedScrollableHost homeTrendingRaceHost = ViewBindings.findChildViewById(rootView, id);
      if (homeTrendingRaceHost == null) {
        break missingId;
      }

      id = R.id.homeTrendingRaceMoreTv;
      TextView homeTrendingRaceMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTrendingRaceMoreTv == null) {
        break missingId;
      }

      id = R.id.homeTrendingRaceRv;
      RecyclerView homeTrendingRaceRv = ViewBindings.findChildViewById(rootView, id);
      if (homeTrendingRaceRv == null) {
        break missingId;
      }

      id = R.id.homeUserInfoPlaceView;
      View homeUserInfoPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (homeUserInfoPlaceView == null) {
        break missingId;
      }

      id = R.id.homeUserLevelTv;
      TextView homeUserLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (homeUserLevelTv == null) {
        break missingId;
      }

      id = R.id.homeUsernameTv;
      TextView homeUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (homeUsernameTv == null) {
        break missingId;
      }

      id = R.id.homeWelcomeAeTv;
      TextView homeWelcomeAeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeWelcomeAeTv == null) {
        break missingId;
      }

      id = R.id.homeWithdrawDotView;
      View homeWithdrawDotView = ViewBindings.findChildViewById(rootView, id);
      if (homeWithdrawDotView == null) {
        break missingId;
      }

      id = R.id.homeWithdrawTv;
      TextView homeWithdrawTv = ViewBindings.findChildViewById(rootView, id);
      if (homeWithdrawTv == null) {
        break missingId;
      }

      // The item_ ids are checked in the same chain as the home ids. Since lookup is by id under
      // rootView, each of these ids needs a matching view somewhere in this layout for bind to
      // succeed.
      id = R.id.item_avatar_iv;
      ImageView itemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarIv == null) {
        break missingId;
      }

      id = R.id.item_flame_iv;
      ImageView itemFlameIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFlameIv == null) {
        break missingId;
      }

      id = R.id.item_league_tv;
      TextView itemLeagueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLeagueTv == null) {
        break missingId;
      }

      id = R.id.item_nick_tv;
      TextView itemNickTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNickTv == null) {
        break missingId;
      }

      id = R.id.item_race_time_tv;
      TextView itemRaceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRaceTimeTv == null) {
        break missingId;
      }

      id = R.id.item_rate_ill_iv;
      TextView itemRateIllIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRateIllIv == null) {
        break missingId;
      }

      id = R.id.item_rate_tv;
      TextView itemRateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRateTv == null) {
        break missingId;
      }

      id = R.id.item_tag_tv;
      TextView itemTagTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTagTv == null) {
        break missingId;
      }

      id = R.id.item_team_left_icon_iv;
      ImageView itemTeamLeftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamLeftIconIv == null) {
        break missingId;
      }

      // Uses the same fully qualified type as the field, so the assignment and the constructor
      // parameter agree. The imported MarqueeTextView would not match the field type.
      id = R.id.item_team_left_name_tv;
      com.drake.engine.widget.MarqueeTextView itemTeamLeftNameTv =
          ViewBindings.findChildViewById(rootView, id);
      if (itemTeamLeftNameTv == null) {
        break missingId;
      }

      id = R.id.item_team_right_icon_iv;
      ImageView itemTeamRightIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamRightIconIv == null) {
        break missingId;
      }

      id = R.id.item_team_right_name_tv;
      com.drake.engine.widget.MarqueeTextView itemTeamRightNameTv =
          ViewBindings.findChildViewById(rootView, id);
      if (itemTeamRightNameTv == null) {
        break missingId;
      }

      id = R.id.item_vs_tag;
      TextView itemVsTag = ViewBindings.findChildViewById(rootView, id);
      if (itemVsTag == null) {
        break missingId;
      }

      // The declared type is TextView, so the layout element under item_win_streak_iv must be a
      // TextView or a subclass of it for this assignment to succeed.
      id = R.id.item_win_streak_iv;
      TextView itemWinStreakIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWinStreakIv == null) {
        break missingId;
      }

      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_red_list_tag;
      ImageView ivRedListTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRedListTag == null) {
        break missingId;
      }

      id = R.id.tag1;
      View tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      View tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      View tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag4;
      View tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.tag5;
      View tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      // The id is view_1 while the field is view1, and this is the last check, so reaching the
      // return means every lookup above found its view.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast of rootView is unchecked until here; a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found. The argument order mirrors the
      // constructor's parameters one for one.
      return new FragmentHomeRecommendBinding((ConstraintLayout) rootView, clHomeFooter,
          clHomeRecommendRedList, commonSwipe, homeAccountNameMv, homeArrivalTimeTv,
          homeBalanceRefreshIv, homeBalanceTagIv, homeBalanceTv, homeBanner, homeBottomServiceIv,
          homeBrandCooperationIv, homeBrandCooperationMoreTv, homeBrandCooperationTv,
          homeBrandStrengthCl, homeBrandStrengthTitleTv, homeDepositTv, homeDynamicTitleTv,
          homeFooter, homeFooterCopyright, homeFooterDomain, homeFooterForum, homeFooterTag,
          homeLoggedInGroup, homeLoginBtn, homeMarqueeLl, homeNoLoginGroup, homeNoticeMv,
          homeOperatingDaysIv, homeOperatingDaysTagTv, homeOperatingDaysTv, homeRecommendRv,
          homeRecommendTitleTv, homeRegisterBtn, homeSelectionsRv, homeSelectionsTitleTv,
          homeTotalAmountTv, homeTransferTv, homeTrendingRaceGroup, homeTrendingRaceHost,
          homeTrendingRaceMoreTv, homeTrendingRaceRv, homeUserInfoPlaceView, homeUserLevelTv,
          homeUsernameTv, homeWelcomeAeTv, homeWithdrawDotView, homeWithdrawTv, itemAvatarIv,
          itemFlameIv, itemLeagueTv, itemNickTv, itemRaceTimeTv, itemRateIllIv, itemRateTv,
          itemTagTv, itemTeamLeftIconIv, itemTeamLeftNameTv, itemTeamRightIconIv,
          itemTeamRightNameTv, itemVsTag, itemWinStreakIv, ivAuthentication, ivRedListTag, tag1,
          tag2, tag3, tag4, tag5, view1);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:type/entry, for example "com.welvarix.yahu:id/tag1", so the message names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException and not as a null return, so callers never
    // get a half-filled binding. concat joins the fixed prefix and the resource name into the
    // message, and the exception propagates out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
