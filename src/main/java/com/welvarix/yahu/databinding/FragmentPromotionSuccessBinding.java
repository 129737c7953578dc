/*
 * Binds the fragment_promotion_success layout to a holder with one plain View, two TextViews and
 * one ImageView below a ConstraintLayout root. inflate creates the tree, optionally adds it to a
 * parent, and then hands it to bind. bind checks the four children in a fixed order and builds the
 * holder only when every one is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentPromotionSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; lookups accept any View
   * subclass for this id.
   */
  @NonNull
  public final View contentBgView;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView promotionLevelTv;

  @NonNull
  public final ImageView topIv;

  public FragmentPromotionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentBgView, @NonNull TextView levelTv, @NonNull TextView promotionLevelTv,
      @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.contentBgView = contentBgView;
    this.levelTv = levelTv;
    this.promotionLevelTv = promotionLevelTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses a non-null parent to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_promotion_success, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, so a null parent here raises
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and the first absent id ends the block. If both
    // level_tv and top_iv are missing, only level_tv is reported.
    missingId: {
      id = R.id.content_bg_view;
      View contentBgView = ViewBindings.findChildViewById(rootView, id);
      if (contentBgView == null) {
        break missingId;
      }

      id = R.id.level_tv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.promotion_level_tv;
      TextView promotionLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionLevelTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPromotionSuccessBinding((ConstraintLayout) rootView, contentBgView,
          levelTv, promotionLevelTv, topIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
