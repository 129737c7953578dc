/*
 * Binds a layout with a LinearLayout root and two required children, an AppCompatImageView and a
 * ClearEditText. inflate builds R.layout.activity_search_single_type and delegates to bind. bind
 * looks up iv_title_left, then search_edit, and throws on the first one missing, so it returns
 * only fully populated bindings.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.ClearEditText;
import com.bradetix.mtchat.R;

public final class ActivitySearchSingleTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleLeft;

    @NonNull
    public final ClearEditText searchEdit;

    /**
     * Private; bind is the only caller and passes views it has already null-checked.
     */
    private ActivitySearchSingleTypeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivTitleLeft, @NonNull ClearEditText searchEdit) {
        this.rootView = rootView;
        this.ivTitleLeft = ivTitleLeft;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchSingleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchSingleTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the view handed to bind is the layout root; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_search_single_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchSingleTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_title_left;
            // Looked up first, so when both ids are missing only iv_title_left is reported.
            AppCompatImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleLeft == null) {
                break missingId;
            }

            id = R.id.search_edit;
            // The lookup is generic, so a view under this id that is not a ClearEditText throws
            // ClassCastException on assignment rather than reaching the null check.
            ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null; a root that is not a LinearLayout
            // still throws ClassCastException here.
            return new ActivitySearchSingleTypeBinding((LinearLayout) rootView, ivTitleLeft,
                    searchEdit);
        }
        // getResourceName turns the int id back into its resource name, for example
        // package:id/search_edit, so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
