/*
 * Creates or wraps the fragment_home view tree and exposes its root plus fourteen descendant views
 * as final fields, every one of them required. inflate builds the tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and passes the results to the constructor, which
 * only stores them. Callers then reach the tree through getRoot or the fields. bind throws at the
 * first id it cannot find, so a binding object exists only when every listed view was present in
 * the tree.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.welvarix.yahu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top view of the layout: the same object bind received, cast to FrameLayout, and the value
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView homeCommonTopBgIv;

  @NonNull
  public final CoordinatorLayout homeHeaderLlc;

  @NonNull
  public final MagicIndicator homeMi;

  @NonNull
  public final ConstraintLayout homeRightButtonsContainer;

  @NonNull
  public final ImageView homeRightIv;

  @NonNull
  public final RelativeLayout homeTitleBar;

  @NonNull
  public final ImageView homeTitleLeft;

  @NonNull
  public final ImageView homeTitleLine;

  @NonNull
  public final ImageView homeTitleLogo;

  @NonNull
  public final ImageView homeTitleSwitchIpIb;

  @NonNull
  public final ViewPager2 homeVp;

  @NonNull
  public final ImageButton minePlayerMessageIb;

  @NonNull
  public final View minePlayerMessageTagView;

  /**
   * Only stores references and does no lookup or checking, so nothing here verifies that the views
   * come from one tree.
   */
  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView homeCommonTopBgIv, @NonNull CoordinatorLayout homeHeaderLlc,
      @NonNull MagicIndicator homeMi, @NonNull ConstraintLayout homeRightButtonsContainer,
      @NonNull ImageView homeRightIv, @NonNull RelativeLayout homeTitleBar,
      @NonNull ImageView homeTitleLeft, @NonNull ImageView homeTitleLine,
      @NonNull ImageView homeTitleLogo, @NonNull ImageView homeTitleSwitchIpIb,
      @NonNull ViewPager2 homeVp, @NonNull ImageButton minePlayerMessageIb,
      @NonNull View minePlayerMessageTagView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.homeCommonTopBgIv = homeCommonTopBgIv;
    this.homeHeaderLlc = homeHeaderLlc;
    this.homeMi = homeMi;
    this.homeRightButtonsContainer = homeRightButtonsContainer;
    this.homeRightIv = homeRightIv;
    this.homeTitleBar = homeTitleBar;
    this.homeTitleLeft = homeTitleLeft;
    this.homeTitleLine = homeTitleLine;
    this.homeTitleLogo = homeTitleLogo;
    this.homeTitleSwitchIpIb = homeTitleSwitchIpIb;
    this.homeVp = homeVp;
    this.minePlayerMessageIb = minePlayerMessageIb;
    this.minePlayerMessageTagView = minePlayerMessageTagView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root from its layout
   * attributes, and nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used without a check.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which is
    // the view bind must receive; parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand after inflation means the same root view is both added to parent and
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Each lookup leaves this labelled block on null; reaching the return statement means every
    // required child was found.
    missingId: {
      // Lookups run in this order, the first missing view decides the error message, and ids after
      // it are not checked at all.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.homeCommonTopBgIv;
      AppCompatImageView homeCommonTopBgIv = ViewBindings.findChildViewById(rootView, id);
      if (homeCommonTopBgIv == null) {
        break missingId;
      }

      // Example: if appbar and homeCommonTopBgIv exist but home_header_llc does not, the break
      // happens here with id set to R.id.home_header_llc, and the exception names home_header_llc.
      id = R.id.home_header_llc;
      CoordinatorLayout homeHeaderLlc = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLlc == null) {
        break missingId;
      }

      id = R.id.home_mi;
      MagicIndicator homeMi = ViewBindings.findChildViewById(rootView, id);
      if (homeMi == null) {
        break missingId;
      }

      id = R.id.home_right_buttons_container;
      ConstraintLayout homeRightButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeRightButtonsContainer == null) {
        break missingId;
      }

      id = R.id.home_right_iv;
      ImageView homeRightIv = ViewBindings.findChildViewById(rootView, id);
      if (homeRightIv == null) {
        break missingId;
      }

      id = R.id.home_title_bar;
      RelativeLayout homeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBar == null) {
        break missingId;
      }

      id = R.id.home_title_left;
      ImageView homeTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleLeft == null) {
        break missingId;
      }

      id = R.id.home_title_line;
      ImageView homeTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleLine == null) {
        break missingId;
      }

      id = R.id.home_title_logo;
      ImageView homeTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleLogo == null) {
        break missingId;
      }

      id = R.id.home_title_switch_ip_ib;
      ImageView homeTitleSwitchIpIb = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleSwitchIpIb == null) {
        break missingId;
      }

      id = R.id.home_vp;
      ViewPager2 homeVp = ViewBindings.findChildViewById(rootView, id);
      if (homeVp == null) {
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

      // The cast throws ClassCastException if the layout root is not a FrameLayout; it runs only
      // after all fourteen lookups succeeded.
      return new FragmentHomeBinding((FrameLayout) rootView, appBar, homeCommonTopBgIv,
          homeHeaderLlc, homeMi, homeRightButtonsContainer, homeRightIv, homeTitleBar,
          homeTitleLeft, homeTitleLine, homeTitleLogo, homeTitleSwitchIpIb, homeVp,
          minePlayerMessageIb, minePlayerMessageTagView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/home_vp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
