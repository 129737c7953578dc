/*
 * Gives typed access to the root of the popu_message layout and four LinearLayout children found
 * below it by ID. inflate inflates the layout, optionally adds it to a parent, and passes the root
 * to bind. bind checks the children in the order add_friends, create_group, face_group, scanning
 * and stops at the first missing one, throwing a NullPointerException with its resource name.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class PopuMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addFriends;

    @NonNull
    public final LinearLayout createGroup;

    @NonNull
    public final LinearLayout faceGroup;

    @NonNull
    public final LinearLayout scanning;

    /**
     * Private, so every instance comes from bind with all four children already checked.
     */
    private PopuMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addFriends,
            @NonNull LinearLayout createGroup, @NonNull LinearLayout faceGroup, @NonNull LinearLayout scanning) {
        this.rootView = rootView;
        this.addFriends = addFriends;
        this.createGroup = createGroup;
        this.faceGroup = faceGroup;
        this.scanning = scanning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root, and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popu_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuMessageBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup returns null this still holds that child's ID
        // for the message below.
        int id;
        missingId: {
            id = R.id.add_friends;
            LinearLayout addFriends = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (addFriends == null) {
                break missingId;
            }

            id = R.id.create_group;
            LinearLayout createGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (createGroup == null) {
                break missingId;
            }

            id = R.id.face_group;
            LinearLayout faceGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (faceGroup == null) {
                break missingId;
            }

            id = R.id.scanning;
            LinearLayout scanning = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (scanning == null) {
                break missingId;
            }

            // Reached only when none of the four lookups broke out; casting the root throws
            // ClassCastException if it is not a LinearLayout.
            return new PopuMessageBinding((LinearLayout) rootView, addFriends, createGroup, faceGroup, scanning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
