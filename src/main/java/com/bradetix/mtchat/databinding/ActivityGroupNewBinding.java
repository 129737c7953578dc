/*
 * Gives typed access to the two child views of the activity_group_new layout. The inflate methods
 * build the tree and pass its root to bind, which finds the SmartRefreshLayout and the
 * RecyclerView by id. bind then wraps them with the root, cast to LinearLayout, through the
 * private constructor. A missing view makes bind throw before any binding is made.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradetix.mtchat.R;

public final class ActivityGroupNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView roomGroupRv;

    private ActivityGroupNewBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView roomGroupRv) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.roomGroupRv = roomGroupRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens on the next line, so the
        // inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_group_new, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupNewBinding bind(@NonNull View rootView) {
        // Leaving the block means a view was not found; id then holds its resource id.
        int id;
        // refreshLayout is searched before room_group_rv, so when both are absent the message
        // names refreshLayout.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.room_group_rv;
            RecyclerView roomGroupRv = ViewBindings.findChildViewById(rootView, id);
            if (roomGroupRv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the bound tree is not a
            // LinearLayout.
            return new ActivityGroupNewBinding((LinearLayout) rootView, refreshLayout,
                    roomGroupRv);
        }
        // Turns the numeric id that failed into its readable package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
