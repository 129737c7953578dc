/*
 * Binds the choose-deposit layout, which has a ConstraintLayout root and a single RecyclerView.
 * With only one required child, bind checks it directly instead of using a labeled block. inflate
 * feeds the inflated root straight into bind.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/** ViewBinding class for fragment_choose_deposit.xml */
public final class FragmentChooseDepositBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    /**
     * The RecyclerView whose layout ID is rvList; the field name leaves out the prefix.
     */
    @NonNull public final RecyclerView list;

    public FragmentChooseDepositBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_choose_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseDepositBinding bind(@NonNull View rootView) {
        int id = R.id.rvList;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        // A missing rvList stops binding with a NullPointerException that carries the full
        // resource name, so no partly filled binding is ever returned.
        if (list == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws.
        return new FragmentChooseDepositBinding((ConstraintLayout) rootView, list);
    }
}
