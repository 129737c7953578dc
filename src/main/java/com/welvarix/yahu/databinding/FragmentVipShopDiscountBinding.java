/*
 * Binds the views of the fragment_vip_shop_discount layout into typed fields. inflate builds the
 * view hierarchy and passes its root to bind. bind finds the goto_click_btn Button and the
 * shop_discount_csv CustomSheetView, then casts the root to NestedScrollView. If a required child
 * is missing, bind throws a NullPointerException naming that id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.CustomSheetView;
import com.welvarix.yahu.R;

public final class FragmentVipShopDiscountBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. bind fills it by casting the view it receives, so a
     * layout whose root is not a NestedScrollView fails there with a ClassCastException.
     */
    public final NestedScrollView rootScrollView;

    public final Button gotoClickButton;

    /**
     * 商超優惠表單
     */
    public final CustomSheetView shopDiscountSheet;

    public static FragmentVipShopDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVipShopDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_shop_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FragmentVipShopDiscountBinding(NestedScrollView rootScrollView, Button gotoClickButton,
            CustomSheetView shopDiscountSheet) {
        this.rootScrollView = rootScrollView;
        this.gotoClickButton = gotoClickButton;
        this.shopDiscountSheet = shopDiscountSheet;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    public static FragmentVipShopDiscountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.goto_click_btn;
            Button gotoClickButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoClickButton == null) {
                break missingId;
            }

            id = R.id.shop_discount_csv;
            CustomSheetView shopDiscountSheet = ViewBindings.findChildViewById(rootView, id);
            if (shopDiscountSheet == null) {
                break missingId;
            }

            return new FragmentVipShopDiscountBinding((NestedScrollView) rootView, gotoClickButton,
                    shopDiscountSheet);
        }
        // id still holds the last id tried, so the message names the first view not found, for
        // example "Missing required view with ID: <package>:id/goto_click_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
