/*
 * Binds the activity_proclamation layout, whose single required child is the etProclamation
 * EditText. inflate builds the tree, and bind checks that child before creating the binding,
 * throwing a NullPointerException with its resource name if it is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivityProclamationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child field, so a layout that lacks et_proclamation, or has it as a view that is
     * not an EditText, cannot be bound.
     */
    @NonNull
    public final EditText etProclamation;

    private ActivityProclamationBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etProclamation) {
        this.rootView = rootView;
        this.etProclamation = etProclamation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProclamationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProclamationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other layouts, the parent only supplies layout params here. addView does the
        // attaching, so that inflate returns this layout's root.
        View root = inflater.inflate(R.layout.activity_proclamation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProclamationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.et_proclamation;
            EditText etProclamation = ViewBindings.findChildViewById(rootView, id);
            if (etProclamation == null) {
                break missingId;
            }

            return new ActivityProclamationBinding((LinearLayout) rootView, etProclamation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
