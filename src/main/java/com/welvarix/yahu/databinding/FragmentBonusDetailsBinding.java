/*
 * Binds the bonus-details layout under a CoordinatorLayout root. It finds balance and transfer
 * text views, a CommonTabLayout, a NoScrollViewPager, a placeholder RelativeLayout and an
 * ImageView, and keeps them as public final fields. Both inflate overloads delegate to bind. bind
 * requires all eight views: it stops at the first one it cannot find and throws a
 * NullPointerException with that view's resource name.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout;
import com.welvarix.php.yahu.ui.widget.NoScrollViewPager;
import com.welvarix.yahu.R;

public final class FragmentBonusDetailsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts its argument to CoordinatorLayout, so this binding
   * only accepts that root class.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView bonusDetailMyBonusBalancePlaceTv;

  @NonNull
  public final TextView bonusDetailMyBonusBalanceTv;

  @NonNull
  public final TextView bonusDetailTransferOutTv;

  @NonNull
  public final CommonTabLayout bonusTypeSwitchCtl;

  @NonNull
  public final TextView bonusTypeSwitchTv;

  @NonNull
  public final NoScrollViewPager containerVp;

  @NonNull
  public final RelativeLayout placeHolderView;

  @NonNull
  public final ImageView triangleIv;

  /**
   * Assigns each argument to the field of the same name without any checks. bind is the path that
   * guarantees the values are non-null.
   */
  public FragmentBonusDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bonusDetailMyBonusBalancePlaceTv,
      @NonNull TextView bonusDetailMyBonusBalanceTv, @NonNull TextView bonusDetailTransferOutTv,
      @NonNull CommonTabLayout bonusTypeSwitchCtl, @NonNull TextView bonusTypeSwitchTv,
      @NonNull NoScrollViewPager containerVp, @NonNull RelativeLayout placeHolderView,
      @NonNull ImageView triangleIv) {
    this.rootView = rootView;
    this.bonusDetailMyBonusBalancePlaceTv = bonusDetailMyBonusBalancePlaceTv;
    this.bonusDetailMyBonusBalanceTv = bonusDetailMyBonusBalanceTv;
    this.bonusDetailTransferOutTv = bonusDetailTransferOutTv;
    this.bonusTypeSwitchCtl = bonusTypeSwitchCtl;
    this.bonusTypeSwitchTv = bonusTypeSwitchTv;
    this.containerVp = containerVp;
    this.placeHolderView = placeHolderView;
    this.triangleIv = triangleIv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. When attachToParent
    // is true the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bonus_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so after a break it still names the view whose lookup
    // returned null. A layout missing container_vp, for example, passes the first five lookups and
    // reports container_vp.
    missingId: {
      id = R.id.bonus_detail_my_bonus_balance_place_tv;
      TextView bonusDetailMyBonusBalancePlaceTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusDetailMyBonusBalancePlaceTv == null) {
        break missingId;
      }

      id = R.id.bonus_detail_my_bonus_balance_tv;
      TextView bonusDetailMyBonusBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusDetailMyBonusBalanceTv == null) {
        break missingId;
      }

      id = R.id.bonus_detail_transfer_out_tv;
      TextView bonusDetailTransferOutTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusDetailTransferOutTv == null) {
        break missingId;
      }

      id = R.id.bonus_type_switch_ctl;
      // findChildViewById returns whatever view type the variable expects. If the view with this
      // ID is not a CommonTabLayout, the assignment throws ClassCastException rather than
      // returning null.
      CommonTabLayout bonusTypeSwitchCtl = ViewBindings.findChildViewById(rootView, id);
      if (bonusTypeSwitchCtl == null) {
        break missingId;
      }

      id = R.id.bonus_type_switch_tv;
      TextView bonusTypeSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusTypeSwitchTv == null) {
        break missingId;
      }

      id = R.id.container_vp;
      NoScrollViewPager containerVp = ViewBindings.findChildViewById(rootView, id);
      if (containerVp == null) {
        break missingId;
      }

      id = R.id.place_holder_view;
      RelativeLayout placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.triangle_iv;
      ImageView triangleIv = ViewBindings.findChildViewById(rootView, id);
      if (triangleIv == null) {
        break missingId;
      }

      // Reached only when all eight lookups found views. The arguments follow the constructor's
      // parameter order, and several of them share the TextView type.
      return new FragmentBonusDetailsBinding((CoordinatorLayout) rootView,
          bonusDetailMyBonusBalancePlaceTv, bonusDetailMyBonusBalanceTv, bonusDetailTransferOutTv,
          bonusTypeSwitchCtl, bonusTypeSwitchTv, containerVp, placeHolderView, triangleIv);
    }
    // getResourceName gives a name of the form package:id/entry for the ID that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
