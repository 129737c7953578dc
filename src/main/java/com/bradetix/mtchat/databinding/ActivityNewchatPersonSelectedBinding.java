/*
 * Binds a layout holding a list and its refresh container to typed fields. inflate builds the
 * tree, then bind fetches both views by ID and fails with the missing view's resource name if
 * either is absent.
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

public final class ActivityNewchatPersonSelectedBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public static ActivityNewchatPersonSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewchatPersonSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the inflater returns it rather than the parent.
        // Attaching, when requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_newchat_person_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    private ActivityNewchatPersonSelectedBinding(@NonNull android.widget.LinearLayout rootView, @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityNewchatPersonSelectedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, starting with recycler. If recycler is missing, the refresh
        // layout is never searched, and id still holds the recycler's ID for the error.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ActivityNewchatPersonSelectedBinding((android.widget.LinearLayout) rootView,
                    recycler, refreshLayout);
        }
        // getResourceName turns the integer ID into its full package:type/name form, so the
        // exception text points at the view's entry in the XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
