/*
 * Binds the fragment_bank_card_info layout, whose root is a MarsSwipeRefreshLayout holding a
 * RecyclerView under common_paging_rv. bind makes one id lookup. The swipeRefresh field is not
 * looked up at all; it is the root view itself, so rootView and swipeRefresh refer to one object.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class FragmentBankCardInfoBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  public FragmentBankCardInfoBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull MarsSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches below the root and
      // would never find it. The cast throws ClassCastException if the layout's top element is of
      // another type.
      MarsSwipeRefreshLayout swipeRefresh = (MarsSwipeRefreshLayout) rootView;

      return new FragmentBankCardInfoBinding((MarsSwipeRefreshLayout) rootView, commonPagingRv,
          swipeRefresh);
    }
    // Only common_paging_rv can lead here, so its name is always the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
