/*
 * Binds the row_report layout, a LinearLayout root with one required TextView, report_tv. Both
 * inflate overloads pass the freshly inflated root to bind, which either returns a binding holding
 * that TextView or throws a NullPointerException naming report_tv.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class RowReportBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView reportTv;

  private RowReportBinding(LinearLayout rootView, TextView reportTv) {
    this.rootView = rootView;
    this.reportTv = reportTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the row root. Attaching, if asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowReportBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new RowReportBinding((LinearLayout) rootView, reportTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
