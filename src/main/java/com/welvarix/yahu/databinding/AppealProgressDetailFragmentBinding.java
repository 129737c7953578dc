/*
 * Binds the views of appeal_progress_detail_fragment under a NestedScrollView root. Those views
 * are five named text views, four numbered text views, four numbered plain views and the
 * common_paging_rv list. bind looks up these fourteen ids in the order the fields are declared,
 * and the first id it cannot find ends it with a NullPointerException naming that id. A built
 * binding therefore holds all fourteen. Fields, constructor parameters and lookups share one
 * order, so adding a view means changing all three together.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class AppealProgressDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView resetWhatTv;

  @NonNull
  public final TextView statusTv;

  /**
   * detailTv1 through detailTv4 are bound to appeal_progress_detail_tv1 through tv4, one to one by
   * number.
   */
  @NonNull
  public final TextView detailTv1;

  @NonNull
  public final TextView detailTv2;

  @NonNull
  public final TextView detailTv3;

  @NonNull
  public final TextView detailTv4;

  /**
   * detailView1 through detailView4 are bound to appeal_progress_detail_v1 through v4 and typed as
   * plain View, so only View methods are available on them.
   */
  @NonNull
  public final View detailView1;

  @NonNull
  public final View detailView2;

  @NonNull
  public final View detailView3;

  @NonNull
  public final View detailView4;

  /**
   * Uses the same id, common_paging_rv, as the list in AppealListFrgBinding, so code that looks up
   * that id works against either layout.
   */
  @NonNull
  public final RecyclerView pagingList;

  /**
   * Fifteen parameters, the root first and then the fourteen children in lookup order; each is
   * stored as given, without checks.
   */
  public AppealProgressDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView copyTv, @NonNull TextView dateTv, @NonNull TextView numberTv,
      @NonNull TextView resetWhatTv, @NonNull TextView statusTv, @NonNull TextView detailTv1,
      @NonNull TextView detailTv2, @NonNull TextView detailTv3, @NonNull TextView detailTv4,
      @NonNull View detailView1, @NonNull View detailView2, @NonNull View detailView3,
      @NonNull View detailView4, @NonNull RecyclerView pagingList) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.dateTv = dateTv;
    this.numberTv = numberTv;
    this.resetWhatTv = resetWhatTv;
    this.statusTv = statusTv;
    this.detailTv1 = detailTv1;
    this.detailTv2 = detailTv2;
    this.detailTv3 = detailTv3;
    this.detailTv4 = detailTv4;
    this.detailView1 = detailView1;
    this.detailView2 = detailView2;
    this.detailView3 = detailView3;
    this.detailView4 = detailView4;
    this.pagingList = pagingList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealProgressDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppealProgressDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching, when asked for, is left to
    // addView.
    View root = inflater.inflate(R.layout.appeal_progress_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealProgressDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appeal_progress_detail_copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_reset_what_tv;
      TextView resetWhatTv = ViewBindings.findChildViewById(rootView, id);
      if (resetWhatTv == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_tv1;
      TextView detailTv1 = ViewBindings.findChildViewById(rootView, id);
      if (detailTv1 == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_tv2;
      TextView detailTv2 = ViewBindings.findChildViewById(rootView, id);
      if (detailTv2 == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_tv3;
      TextView detailTv3 = ViewBindings.findChildViewById(rootView, id);
      if (detailTv3 == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_tv4;
      TextView detailTv4 = ViewBindings.findChildViewById(rootView, id);
      if (detailTv4 == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_v1;
      View detailView1 = ViewBindings.findChildViewById(rootView, id);
      if (detailView1 == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_v2;
      View detailView2 = ViewBindings.findChildViewById(rootView, id);
      if (detailView2 == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_v3;
      View detailView3 = ViewBindings.findChildViewById(rootView, id);
      if (detailView3 == null) {
        break missingId;
      }

      id = R.id.appeal_progress_detail_v4;
      View detailView4 = ViewBindings.findChildViewById(rootView, id);
      if (detailView4 == null) {
        break missingId;
      }

      // The list is looked up last, so it is searched only after all thirteen detail views were
      // found.
      id = R.id.common_paging_rv;
      RecyclerView pagingList = ViewBindings.findChildViewById(rootView, id);
      if (pagingList == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes after all fourteen lookups, so a root of another type
      // fails here with ClassCastException, not with a missing-view message.
      return new AppealProgressDetailFragmentBinding((NestedScrollView) rootView, copyTv, dateTv,
          numberTv, resetWhatTv, statusTv, detailTv1, detailTv2, detailTv3, detailTv4, detailView1,
          detailView2, detailView3, detailView4, pagingList);
    }
    // id holds the first failed lookup; for example, if appeal_progress_detail_tv3 is absent, the
    // message names it and v1 through v4 and the list are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
