/*
 * Binds the dialog_single_plan_filter layout: a ConstraintLayout root holding cancel and confirm
 * text views, a top view, a divider and two WheelView pickers from the ando wheelview library.
 * Callers reach it through inflate, which passes the new tree to bind, or through bind directly on
 * an existing tree. bind resolves the six children in a fixed order and builds the object only
 * when all of them are present.
 */
package com.welvarix.yahu.databinding;

import ando.widget.wheelview.WheelView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogSinglePlanFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WheelView periodWheel;

  @NonNull
  public final WheelView sportWheel;

  @NonNull
  public final View topView;

  /**
   * The parameter order, with topView before divider, follows the lookup order in bind rather than
   * the field declaration order; both are plain View, so swapping them would still compile and mix
   * the two up.
   */
  public DialogSinglePlanFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull View topView,
      @NonNull View divider, @NonNull WheelView periodWheel, @NonNull WheelView sportWheel) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.topView = topView;
    this.divider = divider;
    this.periodWheel = periodWheel;
    this.sportWheel = sportWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglePlanFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglePlanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_single_plan_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglePlanFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.dialog_cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.dialog_top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.wheelview_period;
      WheelView periodWheel = ViewBindings.findChildViewById(rootView, id);
      if (periodWheel == null) {
        break missingId;
      }

      // For example, a layout with every view except wheelview_sport passes five checks, then id
      // is R.id.wheelview_sport and the message names it.
      id = R.id.wheelview_sport;
      WheelView sportWheel = ViewBindings.findChildViewById(rootView, id);
      if (sportWheel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogSinglePlanFilterBinding((ConstraintLayout) rootView, cancelTv, confirmTv,
          topView, divider, periodWheel, sportWheel);
    }
    // The resource name gives a readable ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
