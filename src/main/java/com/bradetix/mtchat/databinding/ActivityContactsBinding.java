/*
 * View binding for the contacts screen. bind looks up each required child by id under a given root
 * and wraps them, with the root, in one object; both inflate overloads inflate the layout and then
 * go through bind. The root must be a LinearLayout, because bind casts it.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradetix.mtchat.R;

/** Binding for R.layout.activity_contacts: the title bar, the search entry and the refreshable contact list. */
public final class ActivityContactsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final ImageView ivTitleRight;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvTitleCenter;

    /**
     * Private: instances come only from bind, after every view has been found non-null.
     */
    private ActivityContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRight, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvSearch, @NonNull TextView tvTitleCenter) {
        this.rootView = rootView;
        this.ivTitleLeft = ivTitleLeft;
        this.ivTitleRight = ivTitleRight;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvSearch = tvSearch;
        this.tvTitleCenter = tvTitleCenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root wherever it
        // is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is always told not to attach, so it returns the layout's own root rather than
        // the parent; the view is then added by hand. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error after the block can name the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block; leaving it this way means a
        // required view was absent.
        missingId: {
            id = R.id.iv_title_left;
            ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleLeft == null) {
                break missingId;
            }

            id = R.id.iv_title_right;
            ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRight == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_title_center;
            TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCenter == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityContactsBinding((LinearLayout) rootView, ivTitleLeft, ivTitleRight, refreshLayout, recyclerView, tvSearch, tvTitleCenter);
        }
        // Turns the id into its full resource name for the message, which reads better than the
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
