/*
 * Binds the fragment_red_list_more_master layout, whose root is a MarsSwipeRefreshLayout holding a
 * RecyclerView. bind looks up only the list by id. The refresh layout is the root itself, so
 * rootView and refreshLayout are one object.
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

public final class FragmentRedListMoreMasterBinding implements ViewBinding {

    @NonNull
    public final RecyclerView commonPagingRv;
    @NonNull
    public final MarsSwipeRefreshLayout refreshLayout;
    /**
     * Same object as refreshLayout; getRoot returns it under its own type.
     */
    public final MarsSwipeRefreshLayout rootView;

    public FragmentRedListMoreMasterBinding(@NonNull MarsSwipeRefreshLayout rootView,
            @NonNull RecyclerView commonPagingRv,
            @NonNull MarsSwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.commonPagingRv = commonPagingRv;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public MarsSwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedListMoreMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedListMoreMasterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that root is the refresh layout itself. When attachToParent is
        // true, the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_red_list_more_master, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedListMoreMasterBinding bind(@NonNull View rootView) {
        // Looks up the required list; if it is missing, it is reported by its id.
        int id;
        missingId:
        {
            // The only lookup. If common_paging_rv is absent, id keeps this value and the message
            // below names it.
            id = R.id.common_paging_rv;
            RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
            if (commonPagingRv == null) {
                break missingId;
            }

            // Needs no lookup because the root is the refresh layout. A root of another type
            // throws ClassCastException here, before the binding is built.
            MarsSwipeRefreshLayout refreshLayout = (MarsSwipeRefreshLayout) rootView;

            return new FragmentRedListMoreMasterBinding((MarsSwipeRefreshLayout) rootView,
                    commonPagingRv, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
