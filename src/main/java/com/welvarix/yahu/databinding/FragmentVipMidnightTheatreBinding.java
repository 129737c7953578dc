/*
 * Binds the fragment_vip_midnight_theatre layout, whose NestedScrollView root holds one required
 * Button. The inflate overloads inflate and optionally attach the layout, then call bind, which
 * finds goto_click_btn or throws a NullPointerException naming it.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentVipMidnightTheatreBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final Button gotoClickButton;

    public FragmentVipMidnightTheatreBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull Button gotoClickButton) {
        this.rootScrollView = rootScrollView;
        this.gotoClickButton = gotoClickButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentVipMidnightTheatreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipMidnightTheatreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true fails at the addView call below with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_vip_midnight_theatre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipMidnightTheatreBinding bind(@NonNull View rootView) {
        // With a single required view there is nothing to skip, so the check throws directly
        // instead of breaking out of a labelled block.
        int id = R.id.goto_click_btn;
        Button gotoClickButton = ViewBindings.findChildViewById(rootView, id);
        if (gotoClickButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast succeeds only if the layout's top view is a NestedScrollView.
        return new FragmentVipMidnightTheatreBinding((NestedScrollView) rootView, gotoClickButton);
    }
}
