/*
 * Keeps ready references to the root LinearLayout and the single RecyclerView of the
 * activity_user_report layout. Either inflate overload inflates that layout and passes its root to
 * bind. bind looks the RecyclerView up by id and creates the instance through the private
 * constructor, so a bound object always holds both views.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivityUserReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reportListRv;

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens below, so attachToParent set to
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_user_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserReportBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.report_list_rv;
      RecyclerView reportListRv = ViewBindings.findChildViewById(rootView, id);
      if (reportListRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // the child lookup succeeded.
      return new ActivityUserReportBinding((LinearLayout) rootView, reportListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityUserReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reportListRv) {
    this.rootView = rootView;
    this.reportListRv = reportListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
