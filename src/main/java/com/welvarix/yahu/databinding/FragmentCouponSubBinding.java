/*
 * Binds the coupon sub-page layout, whose root is a SwipeRefreshLayout wrapping a paging
 * RecyclerView. bind looks up the list by ID and reuses the root itself as the refresh layout, so
 * rootView and refreshLayout point at one view. inflate passes its result straight to bind.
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

/** ViewBinding class for fragment_coupon_sub.xml */
public final class FragmentCouponSubBinding implements ViewBinding {
    @NonNull public final SwipeRefreshLayout rootView;

    @NonNull public final RecyclerView commonPagingRv;
    /**
     * Same object as rootView, so any state set through one field, such as refreshing, is seen
     * through the other.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;

    public FragmentCouponSubBinding(@NonNull SwipeRefreshLayout rootView,
                                    @NonNull RecyclerView commonPagingRv, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.commonPagingRv = commonPagingRv;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_coupon_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponSubBinding bind(@NonNull View rootView) {
        // The list is the only child looked up; its ID is common_paging_rv.
        int id = R.id.common_paging_rv;
        RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
        if (commonPagingRv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The refresh layout is the root itself, so it is taken by cast rather than by a child
        // lookup.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

        // Both casts need a SwipeRefreshLayout root; any other root type throws
        // ClassCastException.
        return new FragmentCouponSubBinding((SwipeRefreshLayout) rootView, commonPagingRv,
                refreshLayout);
    }
}
