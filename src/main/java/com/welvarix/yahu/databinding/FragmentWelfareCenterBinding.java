/*
 * Gives typed, final access to the views of one inflated layout whose root is a RelativeLayout.
 * Both inflate overloads inflate the layout and hand the result to bind. bind looks up each
 * required descendant by id in a fixed order, then passes them all with the cast root to the
 * constructor, or throws a NullPointerException naming the first id it could not find. Because
 * bind is the only path shown that builds an instance, a binding obtained from it never holds a
 * null view, and its fields cannot be reassigned afterwards.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvarix.php.yahu.ui.widget.WelfareCenterDeluxeSignView;
import com.welvarix.yahu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 福利中心壳页面视图绑定。
 * <p>
 * 对应 `fragment_welfare_center.xml`。
 * </p>
 */
public final class FragmentWelfareCenterBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind produces it by casting the view it was given, so its
   * concrete type must be RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field and every one after it hold the view found under rootView for the id of matching
   * name; bind returns before construction if any of them is missing, so none is null in a bound
   * instance.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final ConstraintLayout clWelfareHeaderContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WelfareCenterDeluxeSignView deluxeSignView;

  @NonNull
  public final ImageButton ibTitleLeftBack;

  @NonNull
  public final ImageView ivCalendarBg;

  @NonNull
  public final ImageView ivCalendarIcon;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMascot;

  @NonNull
  public final ImageView ivTitleRedeemCode;

  @NonNull
  public final ImageView ivTitleTags;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBonusAccount;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvCalendarTitle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitleCenterTitle;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvWelfareCenterVipTag;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final ConstraintLayout welfareCenterCalendar;

  /**
   * Assigns each argument to its field exactly as given and checks nothing; the non-null guarantee
   * comes from bind, which calls this only after all twenty-seven lookups have succeeded.
   */
  public FragmentWelfareCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout barLayout,
      @NonNull Button btnSign, @NonNull ConstraintLayout clWelfareHeaderContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull WelfareCenterDeluxeSignView deluxeSignView, @NonNull ImageButton ibTitleLeftBack,
      @NonNull ImageView ivCalendarBg, @NonNull ImageView ivCalendarIcon,
      @NonNull ImageView ivFilter, @NonNull ImageView ivMascot,
      @NonNull ImageView ivTitleRedeemCode, @NonNull ImageView ivTitleTags,
      @NonNull RecyclerView rvSign, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull FrameLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBonusAccount, @NonNull TextView tvBonusAmount,
      @NonNull TextView tvCalendarTitle, @NonNull TextView tvDetails,
      @NonNull TextView tvTitleCenterTitle, @NonNull TextView tvUse,
      @NonNull TextView tvWelfareCenterVipTag, @NonNull ViewPager2 vp,
      @NonNull ConstraintLayout welfareCenterCalendar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barLayout = barLayout;
    this.btnSign = btnSign;
    this.clWelfareHeaderContainer = clWelfareHeaderContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.deluxeSignView = deluxeSignView;
    this.ibTitleLeftBack = ibTitleLeftBack;
    this.ivCalendarBg = ivCalendarBg;
    this.ivCalendarIcon = ivCalendarIcon;
    this.ivFilter = ivFilter;
    this.ivMascot = ivMascot;
    this.ivTitleRedeemCode = ivTitleRedeemCode;
    this.ivTitleTags = ivTitleTags;
    this.rvSign = rvSign;
    this.smartRefresh = smartRefresh;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.tvBonusAccount = tvBonusAccount;
    this.tvBonusAmount = tvBonusAmount;
    this.tvCalendarTitle = tvCalendarTitle;
    this.tvDetails = tvDetails;
    this.tvTitleCenterTitle = tvTitleCenterTitle;
    this.tvUse = tvUse;
    this.tvWelfareCenterVipTag = tvWelfareCenterVipTag;
    this.vp = vp;
    this.welfareCenterCalendar = welfareCenterCalendar;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * root is not attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout root
    // rather than the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_welfare_center, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the root is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only one from inflate. Lookups run in
   * the same order as the constructor's parameters, and only the first failure is reported: if
   * both tab_container and vp are missing, the message names tab_container, because it is checked
   * earlier and the method stops there.
   */
  @NonNull
  public static FragmentWelfareCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return inside it, so
    // reaching the code after the block means id still holds the missing view's id. The label and
    // the later String share a name legally, since Java keeps labels in their own namespace.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the cast to the field's type happens at this assignment;
      // a view with this id but a different class throws ClassCastException here, not the
      // missing-view exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bar_layout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.cl_welfare_header_container;
      ConstraintLayout clWelfareHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clWelfareHeaderContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.deluxe_sign_view;
      WelfareCenterDeluxeSignView deluxeSignView = ViewBindings.findChildViewById(rootView, id);
      if (deluxeSignView == null) {
        break missingId;
      }

      id = R.id.ib_title_left_back;
      ImageButton ibTitleLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ibTitleLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar_bg;
      ImageView ivCalendarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarBg == null) {
        break missingId;
      }

      id = R.id.iv_calendar_icon;
      ImageView ivCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarIcon == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_mascot;
      ImageView ivMascot = ViewBindings.findChildViewById(rootView, id);
      if (ivMascot == null) {
        break missingId;
      }

      id = R.id.iv_title_redeem_code;
      ImageView ivTitleRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRedeemCode == null) {
        break missingId;
      }

      id = R.id.iv_title_tags;
      ImageView ivTitleTags = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTags == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bonus_account;
      TextView tvBonusAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAccount == null) {
        break missingId;
      }

      id = R.id.tv_bonus_amount;
      TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = R.id.tv_calendar_title;
      TextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_title_center_title;
      TextView tvTitleCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_welfare_center_vip_tag;
      TextView tvWelfareCenterVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCenterVipTag == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.welfare_center_calendar;
      ConstraintLayout welfareCenterCalendar = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterCalendar == null) {
        break missingId;
      }

      // The root is cast only after all child lookups have succeeded, so a root of the wrong class
      // surfaces as ClassCastException only when every id was found.
      return new FragmentWelfareCenterBinding((RelativeLayout) rootView, appBarLayout, barLayout,
          btnSign, clWelfareHeaderContainer, collapsingToolbar, coordinatorLayout, deluxeSignView,
          ibTitleLeftBack, ivCalendarBg, ivCalendarIcon, ivFilter, ivMascot, ivTitleRedeemCode,
          ivTitleTags, rvSign, smartRefresh, tabContainer, tabLayout, tvBonusAccount, tvBonusAmount,
          tvCalendarTitle, tvDetails, tvTitleCenterTitle, tvUse, tvWelfareCenterVipTag, vp,
          welfareCenterCalendar);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in id/vp when vp
    // was the missing view, which is more useful in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch by type must catch that
    // class rather than a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
