/*
 * Gives typed access to the twelve children of the dialog_coupon_used_detail layout, plus its
 * ConstraintLayout root. inflate builds the tree and calls bind, which resolves each child by id
 * in the order of the constructor's parameters and stops at the first one absent. The constructor
 * only stores what bind found. Among the children are two ConstraintLayout helpers, a Guideline
 * and a Group, which are bound like ordinary views.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogCouponUsedDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content01Tv;

  @NonNull
  public final TextView content02Tv;

  @NonNull
  public final TextView content03Tv;

  /**
   * A ConstraintLayout found beneath the root; it is a separate view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentCtl;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View dividerView;

  /**
   * A Guideline is not drawn; it only gives other views in a ConstraintLayout a line to constrain
   * against, so moving it at runtime moves them.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Button iKnowBtn;

  @NonNull
  public final TextView title01Tv;

  @NonNull
  public final TextView title02Tv;

  @NonNull
  public final TextView title03Tv;

  @NonNull
  public final TextView titleTv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so visibility set
   * directly on one of those views can be overridden by the group.
   */
  @NonNull
  public final Group visibleGroup;

  public DialogCouponUsedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content01Tv, @NonNull TextView content02Tv, @NonNull TextView content03Tv,
      @NonNull ConstraintLayout contentCtl, @NonNull View dividerView,
      @NonNull Guideline guideLine, @NonNull Button iKnowBtn, @NonNull TextView title01Tv,
      @NonNull TextView title02Tv, @NonNull TextView title03Tv, @NonNull TextView titleTv,
      @NonNull Group visibleGroup) {
    this.rootView = rootView;
    this.content01Tv = content01Tv;
    this.content02Tv = content02Tv;
    this.content03Tv = content03Tv;
    this.contentCtl = contentCtl;
    this.dividerView = dividerView;
    this.guideLine = guideLine;
    this.iKnowBtn = iKnowBtn;
    this.title01Tv = title01Tv;
    this.title02Tv = title02Tv;
    this.title03Tv = title03Tv;
    this.titleTv = titleTv;
    this.visibleGroup = visibleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponUsedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root's layout_ attributes then
    // have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponUsedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself, which bind
    // needs. Attaching, when asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_used_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponUsedDetailBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its id.
    int id;
    // Every lookup writes its id before searching, so when a break leaves the block, id names the
    // first child not found. With twelve checks in sequence, a missing visible_group is only
    // reported after the other eleven succeed.
    missingId: {
      id = R.id.content_01_tv;
      TextView content01Tv = ViewBindings.findChildViewById(rootView, id);
      if (content01Tv == null) {
        break missingId;
      }

      id = R.id.content_02_tv;
      TextView content02Tv = ViewBindings.findChildViewById(rootView, id);
      if (content02Tv == null) {
        break missingId;
      }

      id = R.id.content_03_tv;
      TextView content03Tv = ViewBindings.findChildViewById(rootView, id);
      if (content03Tv == null) {
        break missingId;
      }

      id = R.id.content_ctl;
      ConstraintLayout contentCtl = ViewBindings.findChildViewById(rootView, id);
      if (contentCtl == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.guide_line;
      // The lookup's generic result is cast to Guideline at this assignment, so a view with this
      // id of another class throws ClassCastException here instead of reaching the missing-view
      // path.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.i_know_btn;
      Button iKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (iKnowBtn == null) {
        break missingId;
      }

      id = R.id.title_01_tv;
      TextView title01Tv = ViewBindings.findChildViewById(rootView, id);
      if (title01Tv == null) {
        break missingId;
      }

      id = R.id.title_02_tv;
      TextView title02Tv = ViewBindings.findChildViewById(rootView, id);
      if (title02Tv == null) {
        break missingId;
      }

      id = R.id.title_03_tv;
      TextView title03Tv = ViewBindings.findChildViewById(rootView, id);
      if (title03Tv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.visible_group;
      Group visibleGroup = ViewBindings.findChildViewById(rootView, id);
      if (visibleGroup == null) {
        break missingId;
      }

      return new DialogCouponUsedDetailBinding((ConstraintLayout) rootView, content01Tv,
          content02Tv, content03Tv, contentCtl, dividerView, guideLine, iKnowBtn, title01Tv,
          title02Tv, title03Tv, titleTv, visibleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
