/*
 * Binds the fragment_appeal layout, a ConstraintLayout holding a RecyclerView and a FrameLayout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds the two children
 * by id and either builds the binding or throws naming the first one missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentAppealBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from common_paging_rv; the field name does not repeat the id.
     */
    @NonNull
    public final RecyclerView pagingRecyclerView;

    /**
     * FrameLayout bound from fragment_content; bind requires it to be present like the
     * RecyclerView.
     */
    @NonNull
    public final FrameLayout fragmentContent;

    /**
     * Argument order is RecyclerView then FrameLayout, matching the call in bind.
     */
    public FragmentAppealBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView pagingRecyclerView, @NonNull FrameLayout fragmentContent) {
        this.rootView = rootView;
        this.pagingRecyclerView = pagingRecyclerView;
        this.fragmentContent = fragmentContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppealBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so placing the root is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so bind receives the ConstraintLayout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_appeal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppealBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // common_paging_rv is checked first; if both children are absent, the message names
            // common_paging_rv.
            id = R.id.common_paging_rv;
            RecyclerView pagingRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pagingRecyclerView == null) {
                break missingId;
            }

            id = R.id.fragment_content;
            FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContent == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; a non-ConstraintLayout root throws
            // ClassCastException at this cast.
            return new FragmentAppealBinding((ConstraintLayout) rootView, pagingRecyclerView,
                    fragmentContent);
        }
        // id holds the missing child's id, turned into its full resource name before the
        // NullPointerException is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
