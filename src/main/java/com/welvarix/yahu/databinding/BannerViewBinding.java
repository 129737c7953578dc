/*
 * Binds the banner_view layout, whose FrameLayout root holds a LinearLayout with id indicator_root
 * and a ViewPager with id vp. inflate produces the tree, and bind looks up both children in that
 * order, failing with the id of the first one missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.yahu.R;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout indicatorRoot;

  /**
   * Found under the id vp, not under a name matching the field.
   */
  @NonNull
  public final ViewPager viewPager;

  public BannerViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout indicatorRoot,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorRoot = indicatorRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    // The root is added here before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both views must exist below the FrameLayout root. If indicator_root is missing, the message
   * names it even when vp is missing too, since the lookups stop at the first failure.
   */
  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.indicator_root;
      LinearLayout indicatorRoot = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRoot == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BannerViewBinding((FrameLayout) rootView, indicatorRoot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
