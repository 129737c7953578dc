/*
 * Binds the inflated layout_tasks_top_view layout to typed view references. inflate builds the
 * view tree from the layout resource and then calls bind. bind looks up seventeen required
 * children by id and passes them, with the ConstraintLayout root, to the constructor. The instance
 * only holds these references and does no work after construction. Since both inflate overloads
 * end in bind, a layout that lacks any listed id fails the same way whichever entry point is used.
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

import com.welvarix.php.yahu.ui.module.tasks.view.CircleDashLineView;
import com.welvarix.yahu.R;

public final class LayoutTasksTopViewBinding implements ViewBinding {
  /**
   * Top view of the layout and the object getRoot returns. bind casts the given root to
   * ConstraintLayout, so a layout whose top element is another type cannot produce an instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final ImageView ivWave1;

  @NonNull
  public final ImageView ivWave2;

  @NonNull
  public final TextView tasksTopCalendarTv;

  @NonNull
  public final ImageView tasksTopFirstBoxIv;

  @NonNull
  public final TextView tasksTopFirstDayTv;

  @NonNull
  public final ImageView tasksTopFourthTagIv;

  @NonNull
  public final CircleDashLineView tasksTopLineDlv;

  @NonNull
  public final ImageView tasksTopSecondBoxIv;

  @NonNull
  public final TextView tasksTopSecondDayTv;

  @NonNull
  public final ImageView tasksTopSecondTagIv;

  @NonNull
  public final TextView tasksTopSignNowTv;

  @NonNull
  public final ImageView tasksTopStartTagIv;

  @NonNull
  public final ImageView tasksTopThirdBoxIv;

  @NonNull
  public final ImageView tasksTopThirdTagIv;

  @NonNull
  public final TextView tasksTopThreeDayTv;

  /**
   * Stores each reference as given without checking it. bind is the path that guarantees every
   * argument is non-null, so direct callers must supply matching views themselves.
   */
  public LayoutTasksTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull View centerView,
      @NonNull ImageView ivWave, @NonNull ImageView ivWave1, @NonNull ImageView ivWave2,
      @NonNull TextView tasksTopCalendarTv, @NonNull ImageView tasksTopFirstBoxIv,
      @NonNull TextView tasksTopFirstDayTv, @NonNull ImageView tasksTopFourthTagIv,
      @NonNull CircleDashLineView tasksTopLineDlv, @NonNull ImageView tasksTopSecondBoxIv,
      @NonNull TextView tasksTopSecondDayTv, @NonNull ImageView tasksTopSecondTagIv,
      @NonNull TextView tasksTopSignNowTv, @NonNull ImageView tasksTopStartTagIv,
      @NonNull ImageView tasksTopThirdBoxIv, @NonNull ImageView tasksTopThirdTagIv,
      @NonNull TextView tasksTopThreeDayTv) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.ivWave = ivWave;
    this.ivWave1 = ivWave1;
    this.ivWave2 = ivWave2;
    this.tasksTopCalendarTv = tasksTopCalendarTv;
    this.tasksTopFirstBoxIv = tasksTopFirstBoxIv;
    this.tasksTopFirstDayTv = tasksTopFirstDayTv;
    this.tasksTopFourthTagIv = tasksTopFourthTagIv;
    this.tasksTopLineDlv = tasksTopLineDlv;
    this.tasksTopSecondBoxIv = tasksTopSecondBoxIv;
    this.tasksTopSecondDayTv = tasksTopSecondDayTv;
    this.tasksTopSecondTagIv = tasksTopSecondTagIv;
    this.tasksTopSignNowTv = tasksTopSignNowTv;
    this.tasksTopStartTagIv = tasksTopStartTagIv;
    this.tasksTopThirdBoxIv = tasksTopThirdBoxIv;
    this.tasksTopThirdTagIv = tasksTopThirdTagIv;
    this.tasksTopThreeDayTv = tasksTopThreeDayTv;
  }

  /**
   * Returns the ConstraintLayout stored at construction, so repeated calls yield the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The returned root therefore gets no LayoutParams from
   * a parent and stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutTasksTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTasksTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. parent still supplies the
    // LayoutParams for the root, and the explicit addView below does the attaching, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_tasks_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no inflation and only reads an existing tree, so it accepts any root inflated from
   * this layout, not only one created by inflate here.
   */
  @NonNull
  public static LayoutTasksTopViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is declared outside the block so that after a break it still holds the id that failed,
    // which the message below reports. Lookups run in the listed order, so when several views are
    // missing only the first in that order is named.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.iv_wave_1;
      ImageView ivWave1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave1 == null) {
        break missingId;
      }

      id = R.id.iv_wave_2;
      ImageView ivWave2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave2 == null) {
        break missingId;
      }

      id = R.id.tasks_top_calendar_tv;
      TextView tasksTopCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopCalendarTv == null) {
        break missingId;
      }

      id = R.id.tasks_top_first_box_iv;
      ImageView tasksTopFirstBoxIv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopFirstBoxIv == null) {
        break missingId;
      }

      id = R.id.tasks_top_first_day_tv;
      TextView tasksTopFirstDayTv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopFirstDayTv == null) {
        break missingId;
      }

      id = R.id.tasks_top_fourth_tag_iv;
      ImageView tasksTopFourthTagIv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopFourthTagIv == null) {
        break missingId;
      }

      id = R.id.tasks_top_line_dlv;
      // The result is cast to CircleDashLineView at this assignment. A view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      CircleDashLineView tasksTopLineDlv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopLineDlv == null) {
        break missingId;
      }

      id = R.id.tasks_top_second_box_iv;
      ImageView tasksTopSecondBoxIv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopSecondBoxIv == null) {
        break missingId;
      }

      id = R.id.tasks_top_second_day_tv;
      TextView tasksTopSecondDayTv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopSecondDayTv == null) {
        break missingId;
      }

      id = R.id.tasks_top_second_tag_iv;
      ImageView tasksTopSecondTagIv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopSecondTagIv == null) {
        break missingId;
      }

      id = R.id.tasks_top_sign_now_tv;
      TextView tasksTopSignNowTv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopSignNowTv == null) {
        break missingId;
      }

      id = R.id.tasks_top_start_tag_iv;
      ImageView tasksTopStartTagIv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopStartTagIv == null) {
        break missingId;
      }

      id = R.id.tasks_top_third_box_iv;
      ImageView tasksTopThirdBoxIv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopThirdBoxIv == null) {
        break missingId;
      }

      id = R.id.tasks_top_third_tag_iv;
      ImageView tasksTopThirdTagIv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopThirdTagIv == null) {
        break missingId;
      }

      id = R.id.tasks_top_three_day_tv;
      TextView tasksTopThreeDayTv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTopThreeDayTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast happens here, so a root
      // that is not a ConstraintLayout throws ClassCastException only after every child was found.
      return new LayoutTasksTopViewBinding((ConstraintLayout) rootView, centerView, ivWave, ivWave1,
          ivWave2, tasksTopCalendarTv, tasksTopFirstBoxIv, tasksTopFirstDayTv, tasksTopFourthTagIv,
          tasksTopLineDlv, tasksTopSecondBoxIv, tasksTopSecondDayTv, tasksTopSecondTagIv,
          tasksTopSignNowTv, tasksTopStartTagIv, tasksTopThirdBoxIv, tasksTopThirdTagIv,
          tasksTopThreeDayTv);
    }
    // Example: if center_view and iv_wave are found but iv_wave_1 is not, id still equals
    // R.id.iv_wave_1. getResourceName then gives a name of the form package:id/iv_wave_1, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, and thrown from bind and from both inflate overloads, so dropping any of these
    // ids from the layout surfaces at first inflation rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
