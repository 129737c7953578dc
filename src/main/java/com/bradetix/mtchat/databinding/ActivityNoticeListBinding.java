/*
 * Binds the notice list layout to typed fields for a TextView named empty, a SwipeRecyclerView and
 * a SmartRefreshLayout. inflate creates the tree and delegates to bind. bind either returns a
 * binding with all three views non-null or throws, naming the first ID it could not find.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradetix.mtchat.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityNoticeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final SwipeRecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityNoticeListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
            @NonNull SwipeRecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.empty = empty;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityNoticeListBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in the order empty, recycler, refreshLayout. For example, a layout
        // lacking only refreshLayout passes the first two checks, breaks on the third, and reports
        // refreshLayout's name.
        missingId: {
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.recycler;
            SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Only reached when all three lookups succeeded. The cast requires the layout root to
            // be a LinearLayout, otherwise it throws ClassCastException.
            return new ActivityNoticeListBinding((LinearLayout) rootView, empty, recycler, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so a layout that lacks a view fails at bind
        // time instead of leaving a null field to be hit later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
