/*
 * Maps the fragment_login layout onto typed fields, with a FrameLayout as root. inflate creates
 * the tree and calls bind. bind looks up seven children, among them ExoPlayer's PlayerView, a
 * CommonTabLayout and a NoScrollViewPager, and passes them to the constructor. An absent child
 * ends bind with a NullPointerException naming the first missing id. Several field names differ
 * from the ids they come from, so bind is the place to check which id fills which field.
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

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Unlike the other root fields of this kind, this root is a FrameLayout. bind casts its argument
   * to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from id ib_customer_service. closeIcon comes from iv_close, loginParent from
   * ll_login_parent and loginPlayer from login_player_view.
   */
  @NonNull
  public final ImageButton customerService;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout loginParent;

  /**
   * Only the view is bound here. This class attaches no player to it.
   */
  @NonNull
  public final PlayerView loginPlayer;

  /**
   * loginTypeTabs comes from login_type_ctl and loginTypePager from login_type_nsvp. The binding
   * only stores them and does not connect the two.
   */
  @NonNull
  public final CommonTabLayout loginTypeTabs;

  @NonNull
  public final NoScrollViewPager loginTypePager;

  @NonNull
  public final TextView title;

  public FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton customerService, @NonNull ImageView closeIcon,
      @NonNull LinearLayout loginParent, @NonNull PlayerView loginPlayer,
      @NonNull CommonTabLayout loginTypeTabs, @NonNull NoScrollViewPager loginTypePager,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.customerService = customerService;
    this.closeIcon = closeIcon;
    this.loginParent = loginParent;
    this.loginPlayer = loginPlayer;
    this.loginTypeTabs = loginTypeTabs;
    this.loginTypePager = loginTypePager;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the FrameLayout root. When requested,
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView in this order: ib_customer_service, iv_close, ll_login_parent,
   * login_player_view, login_type_ctl, login_type_nsvp, tv_title.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ib_customer_service;
      ImageButton customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_login_parent;
      LinearLayout loginParent = ViewBindings.findChildViewById(rootView, id);
      if (loginParent == null) {
        break missingId;
      }

      id = R.id.login_player_view;
      PlayerView loginPlayer = ViewBindings.findChildViewById(rootView, id);
      if (loginPlayer == null) {
        break missingId;
      }

      id = R.id.login_type_ctl;
      CommonTabLayout loginTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTabs == null) {
        break missingId;
      }

      id = R.id.login_type_nsvp;
      NoScrollViewPager loginTypePager = ViewBindings.findChildViewById(rootView, id);
      if (loginTypePager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all seven lookups have found their views.
      return new FragmentLoginBinding((FrameLayout) rootView, customerService, closeIcon,
          loginParent, loginPlayer, loginTypeTabs, loginTypePager, title);
    }
    // Example: if login_player_view is missing, the fourth lookup breaks out, id equals
    // R.id.login_player_view, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
