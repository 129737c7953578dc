/*
 * Holds typed references to the views of the report layout: a ConstraintLayout root and sixteen
 * children, which are three dividers, a Button, an EditText, a Group, two plain Views, a TextView
 * and seven CheckBoxes. Callers get an instance from one of the inflate overloads, which build the
 * view tree and pass it to bind, or they call bind on a tree they already have. bind looks up each
 * child in a fixed order and creates the binding only when all sixteen are found. The first child
 * that is absent stops the search and raises an exception that names its resource. Every field is
 * final and is set once in the constructor.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentMomentReportBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is the same object given to bind, cast to ConstraintLayout,
   * and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Button reportCommitBtn;

  @NonNull
  public final EditText reportOtherInputEt;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. This class only
   * holds it and toggles nothing.
   */
  @NonNull
  public final Group reportOtherInputGroup;

  @NonNull
  public final View reportOtherInputView;

  /**
   * First of seven CheckBoxes numbered 0 to 6, which bind looks up in that order. This class sets
   * no relation between them, such as mutual exclusion.
   */
  @NonNull
  public final CheckBox reportReason0Cb;

  @NonNull
  public final CheckBox reportReason1Cb;

  @NonNull
  public final CheckBox reportReason2Cb;

  @NonNull
  public final CheckBox reportReason3Cb;

  @NonNull
  public final CheckBox reportReason4Cb;

  @NonNull
  public final CheckBox reportReason5Cb;

  @NonNull
  public final CheckBox reportReason6Cb;

  @NonNull
  public final View reportSelectPlaceView;

  @NonNull
  public final TextView reportTopTipTv;

  public FragmentMomentReportBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull Button reportCommitBtn,
      @NonNull EditText reportOtherInputEt, @NonNull Group reportOtherInputGroup,
      @NonNull View reportOtherInputView, @NonNull CheckBox reportReason0Cb,
      @NonNull CheckBox reportReason1Cb, @NonNull CheckBox reportReason2Cb,
      @NonNull CheckBox reportReason3Cb, @NonNull CheckBox reportReason4Cb,
      @NonNull CheckBox reportReason5Cb, @NonNull CheckBox reportReason6Cb,
      @NonNull View reportSelectPlaceView, @NonNull TextView reportTopTipTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.reportCommitBtn = reportCommitBtn;
    this.reportOtherInputEt = reportOtherInputEt;
    this.reportOtherInputGroup = reportOtherInputGroup;
    this.reportOtherInputView = reportOtherInputView;
    this.reportReason0Cb = reportReason0Cb;
    this.reportReason1Cb = reportReason1Cb;
    this.reportReason2Cb = reportReason2Cb;
    this.reportReason3Cb = reportReason3Cb;
    this.reportReason4Cb = reportReason4Cb;
    this.reportReason5Cb = reportReason5Cb;
    this.reportReason6Cb = reportReason6Cb;
    this.reportSelectPlaceView = reportSelectPlaceView;
    this.reportTopTipTv = reportTopTipTv;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentMomentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while still returning the layout's own root rather than the parent. The addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.fragment_moment_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentReportBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was missing, and
    // the code after the block reports it.
    int id;
    // Labeled block: each failed lookup breaks out to the error path. The only normal exit is the
    // return inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.report_commit_btn;
      Button reportCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportCommitBtn == null) {
        break missingId;
      }

      id = R.id.report_other_input_et;
      EditText reportOtherInputEt = ViewBindings.findChildViewById(rootView, id);
      if (reportOtherInputEt == null) {
        break missingId;
      }

      id = R.id.report_other_input_group;
      Group reportOtherInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportOtherInputGroup == null) {
        break missingId;
      }

      id = R.id.report_other_input_view;
      View reportOtherInputView = ViewBindings.findChildViewById(rootView, id);
      if (reportOtherInputView == null) {
        break missingId;
      }

      id = R.id.report_reason0_cb;
      CheckBox reportReason0Cb = ViewBindings.findChildViewById(rootView, id);
      if (reportReason0Cb == null) {
        break missingId;
      }

      id = R.id.report_reason1_cb;
      CheckBox reportReason1Cb = ViewBindings.findChildViewById(rootView, id);
      if (reportReason1Cb == null) {
        break missingId;
      }

      id = R.id.report_reason2_cb;
      CheckBox reportReason2Cb = ViewBindings.findChildViewById(rootView, id);
      if (reportReason2Cb == null) {
        break missingId;
      }

      id = R.id.report_reason3_cb;
      CheckBox reportReason3Cb = ViewBindings.findChildViewById(rootView, id);
      if (reportReason3Cb == null) {
        break missingId;
      }

      id = R.id.report_reason4_cb;
      CheckBox reportReason4Cb = ViewBindings.findChildViewById(rootView, id);
      if (reportReason4Cb == null) {
        break missingId;
      }

      id = R.id.report_reason5_cb;
      CheckBox reportReason5Cb = ViewBindings.findChildViewById(rootView, id);
      if (reportReason5Cb == null) {
        break missingId;
      }

      id = R.id.report_reason6_cb;
      CheckBox reportReason6Cb = ViewBindings.findChildViewById(rootView, id);
      if (reportReason6Cb == null) {
        break missingId;
      }

      id = R.id.report_select_place_view;
      View reportSelectPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (reportSelectPlaceView == null) {
        break missingId;
      }

      id = R.id.report_top_tip_tv;
      TextView reportTopTipTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTopTipTv == null) {
        break missingId;
      }

      // The cast happens only after all sixteen lookups succeed. A root of another type then
      // raises ClassCastException instead of the missing-view error.
      return new FragmentMomentReportBinding((ConstraintLayout) rootView, divider, divider1,
          divider2, reportCommitBtn, reportOtherInputEt, reportOtherInputGroup, reportOtherInputView,
          reportReason0Cb, reportReason1Cb, reportReason2Cb, reportReason3Cb, reportReason4Cb,
          reportReason5Cb, reportReason6Cb, reportSelectPlaceView, reportTopTipTv);
    }
    // getResourceName turns the int id into its package:id/entry form. For example, an absent
    // divider2 is reported as ...:id/divider2 and not as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception and never by returning null, so a binding that is
    // returned always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
