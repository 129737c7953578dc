/*
 * Ties the views of the fragment_login_international layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate methods end in bind. bind looks up every
 * required child by id, and it calls the constructor only when all seven are found. If a child is
 * missing, binding stops with an exception that names the id, so a layout edit that drops one of
 * these ids fails at the first bind.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout;
import com.welvarix.php.yahu.ui.widget.NoScrollViewPager;
import com.welvarix.yahu.R;

public final class FragmentLoginInternationalBinding implements ViewBinding {
  /**
   * The outer FrameLayout of the layout. getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton ibCustomerService;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLoginParent;

  @NonNull
  public final PlayerView loginPlayerView;

  @NonNull
  public final CommonTabLayout loginTypeCtl;

  @NonNull
  public final NoScrollViewPager loginTypeNsvp;

  @NonNull
  public final TextView tvTitle;

  public FragmentLoginInternationalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibCustomerService, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLoginParent, @NonNull PlayerView loginPlayerView,
      @NonNull CommonTabLayout loginTypeCtl, @NonNull NoScrollViewPager loginTypeNsvp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibCustomerService = ibCustomerService;
    this.ivClose = ivClose;
    this.llLoginParent = llLoginParent;
    this.loginPlayerView = loginPlayerView;
    this.loginTypeCtl = loginTypeCtl;
    this.loginTypeNsvp = loginTypeNsvp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own root and not the
    // parent, which is what bind needs. Attaching is done by hand below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginInternationalBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight to the error path, with id still holding the id being
    // searched. The lookup order therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.ib_customer_service;
      ImageButton ibCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ibCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_login_parent;
      LinearLayout llLoginParent = ViewBindings.findChildViewById(rootView, id);
      if (llLoginParent == null) {
        break missingId;
      }

      id = R.id.login_player_view;
      PlayerView loginPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (loginPlayerView == null) {
        break missingId;
      }

      id = R.id.login_type_ctl;
      CommonTabLayout loginTypeCtl = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeCtl == null) {
        break missingId;
      }

      id = R.id.login_type_nsvp;
      NoScrollViewPager loginTypeNsvp = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeNsvp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentLoginInternationalBinding((FrameLayout) rootView, ibCustomerService,
          ivClose, llLoginParent, loginPlayerView, loginTypeCtl, loginTypeNsvp, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
