/*
 * Binds the coupons screen: a ConstraintLayout root holding a frame container, a code input field,
 * a plain View and a TextView used as a button. inflate hands the root to bind, which resolves the
 * four children in order and throws on the first one that is absent, naming its resource. Callers
 * get a binding only when all four are found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/** ViewBinding class for fragment_coupons.xml */
public final class FragmentCouponsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    /**
     * Frame found by ID container_fl; nothing here fills it.
     */
    @NonNull public final FrameLayout containerFl;
    @NonNull public final AppCompatEditText couponCodeInputEt;
    /**
     * Typed only as View, so an element of any type with ID coupon_input_view satisfies bind.
     */
    @NonNull public final View couponInputView;
    /**
     * A TextView, not a Button, found by ID voucher_coupon_btn.
     */
    @NonNull public final TextView voucherCouponBtn;

    public FragmentCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerFl,
                                  @NonNull AppCompatEditText couponCodeInputEt, @NonNull View couponInputView,
                                  @NonNull TextView voucherCouponBtn) {
        this.rootView = rootView;
        this.containerFl = containerFl;
        this.couponCodeInputEt = couponCodeInputEt;
        this.couponInputView = couponInputView;
        this.voucherCouponBtn = voucherCouponBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponsBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which ID is reported when several are missing: container_fl is
        // checked first and voucher_coupon_btn last.
        missingId: {
            id = R.id.container_fl;
            FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
            if (containerFl == null) {
                break missingId;
            }

            id = R.id.coupon_code_input_et;
            // The generic result is cast to AppCompatEditText at this assignment, so an element of
            // another type under coupon_code_input_et throws ClassCastException instead of
            // breaking out.
            AppCompatEditText couponCodeInputEt = ViewBindings.findChildViewById(rootView, id);
            if (couponCodeInputEt == null) {
                break missingId;
            }

            id = R.id.coupon_input_view;
            View couponInputView = ViewBindings.findChildViewById(rootView, id);
            if (couponInputView == null) {
                break missingId;
            }

            id = R.id.voucher_coupon_btn;
            TextView voucherCouponBtn = ViewBindings.findChildViewById(rootView, id);
            if (voucherCouponBtn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentCouponsBinding((ConstraintLayout) rootView, containerFl, couponCodeInputEt,
                    couponInputView, voucherCouponBtn);
        }
        // id still holds the ID of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
