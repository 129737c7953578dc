/*
 * Gives typed access to the popu_create layout: a Button found by ID under the root, and the root
 * LinearLayout itself, exposed both through getRoot and as popLayout. inflate builds the tree and
 * hands the root to bind, which throws a NullPointerException naming the button's ID if it is
 * absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class PopuCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAddSonCompany;

    @NonNull
    public final LinearLayout popLayout;

    private PopuCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddSonCompany,
            @NonNull LinearLayout popLayout) {
        this.rootView = rootView;
        this.btnAddSonCompany = btnAddSonCompany;
        this.popLayout = popLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params from that
        // parent, while the add is left to the check below.
        View root = inflater.inflate(R.layout.popu_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuCreateBinding bind(@NonNull View rootView) {
        // Only one ID is looked up, so a failure here always names btn_add_son_company.
        int id;
        missingId: {
            id = R.id.btn_add_son_company;
            Button btnAddSonCompany = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAddSonCompany == null) {
                break missingId;
            }

            // The root view itself is the pop layout.
            LinearLayout popLayout = (LinearLayout) rootView;

            // rootView and popLayout are the same object, so both fields refer to one view.
            return new PopuCreateBinding((LinearLayout) rootView, btnAddSonCompany, popLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
