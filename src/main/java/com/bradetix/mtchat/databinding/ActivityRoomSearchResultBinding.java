/*
 * Binds the room search result layout, whose root is a MyLinearLayout, to its single required
 * child, a FragmentContainerView. inflate builds the tree from
 * R.layout.activity_room_search_result and passes it to bind, which either returns the binding or
 * throws if the container's id is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.MyLinearLayout;
import com.bradetix.mtchat.R;

public final class ActivityRoomSearchResultBinding implements ViewBinding {
    @NonNull
    private final MyLinearLayout rootView;

    @NonNull
    public final FragmentContainerView fRoomList;

    private ActivityRoomSearchResultBinding(@NonNull MyLinearLayout rootView,
            @NonNull FragmentContainerView fRoomList) {
        this.rootView = rootView;
        this.fRoomList = fRoomList;
    }

    @Override
    @NonNull
    public MyLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards, so bind always receives the layout
        // root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_room_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomSearchResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // fRoomList is the only lookup, so it is the only id the exception after the block can
            // ever name.
            id = R.id.fRoomList;
            FragmentContainerView fRoomList = ViewBindings.findChildViewById(rootView, id);
            if (fRoomList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a MyLinearLayout; any other root class
            // throws ClassCastException even when fRoomList was found.
            return new ActivityRoomSearchResultBinding((MyLinearLayout) rootView, fRoomList);
        }
        // getResourceName maps the int id back to a name such as package:id/fRoomList, so the
        // message names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
