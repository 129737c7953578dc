/*
 * Binds the voucher-strategy layout, a NestedScrollView root with no children referenced by ID, so
 * the binding holds only that root. bind performs no lookups; it checks the root for null and
 * casts it.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvarix.yahu.R;

/** ViewBinding class for fragment_coupons_voucher_strategy.xml */
public final class FragmentCouponsVoucherStrategyBinding implements ViewBinding {
    /**
     * The only field: with no child views bound, callers reach inner views through this root.
     */
    @NonNull public final NestedScrollView rootView;

    public FragmentCouponsVoucherStrategyBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponsVoucherStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponsVoucherStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_coupons_voucher_strategy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponsVoucherStrategyBinding bind(@NonNull View rootView) {
        // This null check is the only validation before the cast; a null root throws here with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a NestedScrollView throws ClassCastException.
        return new FragmentCouponsVoucherStrategyBinding((NestedScrollView) rootView);
    }
}
