/*
 * Gives typed access to the views of the nearby_near_grid_fragment layout: a RecyclerView, a
 * SwipeRefreshLayout and a TextView under a LinearLayout root. Both inflate overloads end in bind.
 * bind finds each child by ID in a fixed order and calls the private constructor only once all
 * three are found, so no instance ever holds a null field. Callers show getRoot and reach the
 * children through the public final fields, which never change after construction.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class NearbyNearGridFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView fragmentListRecyview;

    @NonNull
    public final SwipeRefreshLayout fragmentListSwip;

    @NonNull
    public final TextView noDataTV;

    @NonNull
    public static NearbyNearGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearbyNearGridFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach. A non-null
        // parent only supplies layout parameters here. The addView below does any attaching, so
        // bind sees the same root view in both cases.
        View root = inflater.inflate(R.layout.nearby_near_grid_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyNearGridFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // Lookups run in field order. If both the RecyclerView and the TextView were absent,
            // this first check fails and the exception names fragment_list_recyview rather than
            // noDataTV.
            id = R.id.fragment_list_recyview;
            RecyclerView fragmentListRecyview = ViewBindings.findChildViewById(rootView, id);
            if (fragmentListRecyview == null) {
                break missingId;
            }

            id = R.id.fragment_list_swip;
            SwipeRefreshLayout fragmentListSwip = ViewBindings.findChildViewById(rootView, id);
            if (fragmentListSwip == null) {
                break missingId;
            }

            id = R.id.noDataTV;
            TextView noDataTV = ViewBindings.findChildViewById(rootView, id);
            if (noDataTV == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds. The cast requires the layout root to be a
            // LinearLayout and throws ClassCastException if it is not.
            return new NearbyNearGridFragmentBinding((LinearLayout) rootView, fragmentListRecyview,
                    fragmentListSwip, noDataTV);
        }
        // Reached only through a break, while id still holds the resource that was not found.
        // getResourceName turns that int into a package:type/entry name so the message can name
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private NearbyNearGridFragmentBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView fragmentListRecyview, @NonNull SwipeRefreshLayout fragmentListSwip,
                                          @NonNull TextView noDataTV) {
        this.rootView = rootView;
        this.fragmentListRecyview = fragmentListRecyview;
        this.fragmentListSwip = fragmentListSwip;
        this.noDataTV = noDataTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
