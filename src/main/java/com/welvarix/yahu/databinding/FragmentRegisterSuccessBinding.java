/*
 * Holds typed references to the views of the fragment_register_success layout, whose root is a
 * NestedScrollView, so callers avoid repeated ID lookups. Either inflate overload inflates that
 * layout and hands its root to bind. bind looks up each of the fifteen child views by ID and
 * builds the holder only when all of them are present. Callers that already have an inflated view
 * can call bind directly. The fields are final and point at the live view objects, so text or
 * visibility set through them changes what is on screen.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentRegisterSuccessBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to NestedScrollView, and getRoot
   * returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView accountAccountTv;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to every view it
   * references at once.
   */
  @NonNull
  public final Group accountGroup;

  @NonNull
  public final ImageView centerTitleIv;

  @NonNull
  public final TextView centerTitleTv;

  @NonNull
  public final ConstraintLayout contentCtl;

  @NonNull
  public final View dividerLast;

  @NonNull
  public final ImageView item01Iv;

  @NonNull
  public final ImageView item02Iv;

  @NonNull
  public final ImageView item03Iv;

  @NonNull
  public final ImageView item04Iv;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Although its ID is root_ctl, this is a LinearLayout found by lookup, and its type alone makes
   * it distinct from the NestedScrollView root.
   */
  @NonNull
  public final LinearLayout rootCtl;

  @NonNull
  public final ImageView successTitleIv;

  @NonNull
  public final TextView toUserCenterTv;

  @NonNull
  public final ConstraintLayout vTop;

  /**
   * The views are stored as given and nothing here checks them, so the non-null fields rely on
   * callers going through bind.
   */
  public FragmentRegisterSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView accountAccountTv, @NonNull Group accountGroup,
      @NonNull ImageView centerTitleIv, @NonNull TextView centerTitleTv,
      @NonNull ConstraintLayout contentCtl, @NonNull View dividerLast, @NonNull ImageView item01Iv,
      @NonNull ImageView item02Iv, @NonNull ImageView item03Iv, @NonNull ImageView item04Iv,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout rootCtl, @NonNull ImageView successTitleIv,
      @NonNull TextView toUserCenterTv, @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.accountAccountTv = accountAccountTv;
    this.accountGroup = accountGroup;
    this.centerTitleIv = centerTitleIv;
    this.centerTitleTv = centerTitleTv;
    this.contentCtl = contentCtl;
    this.dividerLast = dividerLast;
    this.item01Iv = item01Iv;
    this.item02Iv = item02Iv;
    this.item03Iv = item03Iv;
    this.item04Iv = item04Iv;
    this.ivTopBg = ivTopBg;
    this.rootCtl = rootCtl;
    this.successTitleIv = successTitleIv;
    this.toUserCenterTv = toUserCenterTv;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes get no LayoutParams, and the view stays
   * detached.
   */
  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   * Inflation always passes false, so the inflater returns the layout's own root rather than
   * parent, which bind needs for its cast.
   */
  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast throws ClassCastException unless rootView is a NestedScrollView.
   */
  @NonNull
  public static FragmentRegisterSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each check stores its ID in id before the lookup, so a break leaves id naming the failed
    // view and skips the return, falling through to the throw.
    missingId: {
      id = R.id.account_account_tv;
      TextView accountAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountAccountTv == null) {
        break missingId;
      }

      id = R.id.account_group;
      Group accountGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.center_title_iv;
      ImageView centerTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleIv == null) {
        break missingId;
      }

      id = R.id.center_title_tv;
      TextView centerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleTv == null) {
        break missingId;
      }

      id = R.id.content_ctl;
      ConstraintLayout contentCtl = ViewBindings.findChildViewById(rootView, id);
      if (contentCtl == null) {
        break missingId;
      }

      id = R.id.divider_last;
      View dividerLast = ViewBindings.findChildViewById(rootView, id);
      if (dividerLast == null) {
        break missingId;
      }

      id = R.id.item_01_iv;
      ImageView item01Iv = ViewBindings.findChildViewById(rootView, id);
      if (item01Iv == null) {
        break missingId;
      }

      id = R.id.item_02_iv;
      ImageView item02Iv = ViewBindings.findChildViewById(rootView, id);
      if (item02Iv == null) {
        break missingId;
      }

      id = R.id.item_03_iv;
      ImageView item03Iv = ViewBindings.findChildViewById(rootView, id);
      if (item03Iv == null) {
        break missingId;
      }

      id = R.id.item_04_iv;
      ImageView item04Iv = ViewBindings.findChildViewById(rootView, id);
      if (item04Iv == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.root_ctl;
      LinearLayout rootCtl = ViewBindings.findChildViewById(rootView, id);
      if (rootCtl == null) {
        break missingId;
      }

      id = R.id.success_title_iv;
      ImageView successTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (successTitleIv == null) {
        break missingId;
      }

      id = R.id.to_user_center_tv;
      TextView toUserCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (toUserCenterTv == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups found a view.
      return new FragmentRegisterSuccessBinding((NestedScrollView) rootView, accountAccountTv,
          accountGroup, centerTitleIv, centerTitleTv, contentCtl, dividerLast, item01Iv, item02Iv,
          item03Iv, item04Iv, ivTopBg, rootCtl, successTitleIv, toUserCenterTv, vTop);
    }
    // For example, if item_02_iv and item_03_iv are both missing, the block breaks at item_02_iv,
    // so only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
