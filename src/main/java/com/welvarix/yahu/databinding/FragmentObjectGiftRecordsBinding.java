/*
 * Binds the fragment_object_gift_records layout: a ConstraintLayout root holding a
 * SwipeRefreshLayout, a RecyclerView and a MagicIndicator. inflate builds the layout and delegates
 * to bind, which finds the three children by ID in order and builds the binding; a missing child
 * stops the search and raises NullPointerException naming that ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentObjectGiftRecordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  @NonNull
  public final SwipeRefreshLayout commonSwipe;

  /**
   * Declared as the third-party MagicIndicator type; bind casts the found view to it, so a
   * different class under this ID throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator recordPeriodFilterMi;

  public FragmentObjectGiftRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull SwipeRefreshLayout commonSwipe,
      @NonNull MagicIndicator recordPeriodFilterMi) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.commonSwipe = commonSwipe;
    this.recordPeriodFilterMi = recordPeriodFilterMi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectGiftRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectGiftRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams come from parent; a true
    // attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_object_gift_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectGiftRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three lookups in fixed order; the first that returns null leaves its ID in id and jumps
      // past the return to the exception.
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      id = R.id.common_swipe;
      SwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      id = R.id.record_period_filter_mi;
      MagicIndicator recordPeriodFilterMi = ViewBindings.findChildViewById(rootView, id);
      if (recordPeriodFilterMi == null) {
        break missingId;
      }

      return new FragmentObjectGiftRecordsBinding((ConstraintLayout) rootView, commonPagingRv,
          commonSwipe, recordPeriodFilterMi);
    }
    // Example: if common_swipe is absent, common_paging_rv is found first, id then holds
    // R.id.common_swipe, record_period_filter_mi is never searched, and the message ends in
    // id/common_swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
