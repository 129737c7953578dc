/*
 * Binds the self_help_bailout_fragment layout, whose root is a SwipeRefreshLayout holding a commit
 * button, two text views and a RecyclerView. inflate creates the tree and hands it to bind. bind
 * fetches the four children by id in a fixed order and throws a NullPointerException naming the
 * first one missing. rootView and swipeRefreshLayout end up pointing at the same root object, so
 * refreshing can be driven through either field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class SelfHelpBailoutFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button bailoutCommitBtn;

  @NonNull
  public final TextView bailoutReceiveRecordTv;

  @NonNull
  public final TextView bailoutTotalReceivedBalanceTv;

  @NonNull
  public final RecyclerView commonPagingRv;

  /**
   * Same object as rootView; it is taken from the root itself rather than found by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public SelfHelpBailoutFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button bailoutCommitBtn, @NonNull TextView bailoutReceiveRecordTv,
      @NonNull TextView bailoutTotalReceivedBalanceTv, @NonNull RecyclerView commonPagingRv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bailoutCommitBtn = bailoutCommitBtn;
    this.bailoutReceiveRecordTv = bailoutReceiveRecordTv;
    this.bailoutTotalReceivedBalanceTv = bailoutTotalReceivedBalanceTv;
    this.commonPagingRv = commonPagingRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpBailoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpBailoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here because attach is false; attaching happens
    // by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.self_help_bailout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpBailoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id so that the failure path can report it; for example, a
      // missing common_paging_rv lets the three earlier lookups pass and leaves id set to
      // common_paging_rv.
      id = R.id.bailout_commit_btn;
      Button bailoutCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (bailoutCommitBtn == null) {
        break missingId;
      }

      id = R.id.bailout_receive_record_tv;
      TextView bailoutReceiveRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (bailoutReceiveRecordTv == null) {
        break missingId;
      }

      id = R.id.bailout_total_received_balance_tv;
      TextView bailoutTotalReceivedBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (bailoutTotalReceivedBalanceTv == null) {
        break missingId;
      }

      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Both root arguments are the same object cast to SwipeRefreshLayout; a root of any other
      // type throws ClassCastException at the first cast, after all four lookups have passed.
      return new SelfHelpBailoutFragmentBinding((SwipeRefreshLayout) rootView, bailoutCommitBtn,
          bailoutReceiveRecordTv, bailoutTotalReceivedBalanceTv, commonPagingRv,
          swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName maps the failing int id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
