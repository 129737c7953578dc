/*
 * Wraps the account_bills_frg layout, whose root is a SwipeRefreshLayout containing a RecyclerView
 * with ID common_paging_rv. The inflate overloads build the view tree and pass it to bind, which
 * resolves that child and returns the binding, or throws naming the ID it could not find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class AccountBillsFrgBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public AccountBillsFrgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBillsFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBillsFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; the add happens
    // below, and passing true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.account_bills_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBillsFrgBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the lookup that failed, which the code
    // after the block reports.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new AccountBillsFrgBinding((SwipeRefreshLayout) rootView, commonPagingRv, swipeRefresh
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/common_paging_rv form, so the message points at
    // the layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
