/*
 * Binds the activity_main layout's views to typed fields, with a DrawerLayout as the root. inflate
 * creates the tree and passes its root to bind. bind casts the root before any lookup, then finds
 * five required children by id, including the app's LottieTabBar and NoScrollViewPager widgets.
 * The first missing child ends bind with a NullPointerException that names its id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvarix.php.yahu.ui.widget.LottieTabBar;
import com.welvarix.php.yahu.ui.widget.NoScrollViewPager;
import com.welvarix.yahu.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout drawerMenu;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LottieAnimationView slotAnimation;

  @NonNull
  public final LottieTabBar mainTabBar;

  @NonNull
  public final NoScrollViewPager mainViewPager;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout drawerMenu, @NonNull ImageView topImage,
      @NonNull LottieAnimationView slotAnimation, @NonNull LottieTabBar mainTabBar,
      @NonNull NoScrollViewPager mainViewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.topImage = topImage;
    this.slotAnimation = slotAnimation;
    this.mainTabBar = mainTabBar;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the DrawerLayout root is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; when attachToParent is true, the attach
    // happens through addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any id is recorded, so a root that is not a DrawerLayout fails at
      // once with ClassCastException instead of a missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_drawer_menu;
      FrameLayout drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.lav_slot;
      LottieAnimationView slotAnimation = ViewBindings.findChildViewById(rootView, id);
      if (slotAnimation == null) {
        break missingId;
      }

      id = R.id.main_tab_bar;
      LottieTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.main_vp;
      // The lookup is typed by assignment, so a view with this id that is not a NoScrollViewPager
      // fails with ClassCastException rather than returning null.
      NoScrollViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, drawerMenu, topImage,
          slotAnimation, mainTabBar, mainViewPager);
    }
    // id names the first of the five lookups that returned null; children after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
