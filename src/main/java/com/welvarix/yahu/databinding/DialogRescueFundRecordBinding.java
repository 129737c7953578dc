/*
 * Binds the dialog_rescue_fund_record layout, giving typed references to a title, an end-time text
 * view, a progress bar, a RecyclerView for records and a confirm text view. inflate passes its
 * result to bind. bind either returns a full binding or throws naming the first child id it cannot
 * find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogRescueFundRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTitle;

  public DialogRescueFundRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRecords,
      @NonNull TextView tvEndTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.progressBar = progressBar;
    this.rvRecords = rvRecords;
    this.tvEndTime = tvEndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRescueFundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRescueFundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps the return value the layout root; the
    // parent is used only for layout params here.
    View root = inflater.inflate(R.layout.dialog_rescue_fund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRescueFundRecordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves it on the missing view's id. If progress_bar
    // and rv_records were both absent, progress_bar is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, the type this layout's root must have.
      return new DialogRescueFundRecordBinding((ConstraintLayout) rootView, btnConfirm, progressBar,
          rvRecords, tvEndTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
