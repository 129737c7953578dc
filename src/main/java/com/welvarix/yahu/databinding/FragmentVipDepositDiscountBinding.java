/*
 * Wraps the fragment_vip_deposit_discount layout, whose top view is a NestedScrollView, with typed
 * references to a CustomSheetView and a Button. inflate inflates the layout, optionally attaches
 * it, then calls bind. bind checks the two ids in order and throws a NullPointerException naming
 * the first one it cannot find.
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

import com.welvarix.php.yahu.ui.widget.CustomSheetView;
import com.welvarix.yahu.R;

public final class FragmentVipDepositDiscountBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final CustomSheetView discountSheetView;

    @NonNull
    public final Button gotoDepositDiscountButton;

    public FragmentVipDepositDiscountBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull CustomSheetView discountSheetView, @NonNull Button gotoDepositDiscountButton) {
        this.rootScrollView = rootScrollView;
        this.discountSheetView = discountSheetView;
        this.gotoDepositDiscountButton = gotoDepositDiscountButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentVipDepositDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipDepositDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attaching waits for the explicit addView
        // below, and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.fragment_vip_deposit_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipDepositDiscountBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            // The sheet view is checked first, so when both ids are absent the error names
            // deposit_discount_csv rather than the button.
            id = R.id.deposit_discount_csv;
            CustomSheetView discountSheetView = ViewBindings.findChildViewById(rootView, id);
            if (discountSheetView == null) {
                break missingId;
            }

            id = R.id.goto_deposit_discount_btn;
            Button gotoDepositDiscountButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoDepositDiscountButton == null) {
                break missingId;
            }

            // Casts the root to NestedScrollView; a layout whose top view is another class gives a
            // ClassCastException instead of the missing-view error.
            return new FragmentVipDepositDiscountBinding((NestedScrollView) rootView, discountSheetView,
                    gotoDepositDiscountButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
