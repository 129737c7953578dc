/*
 * Binds the fragment_vip_free_chip layout: a NestedScrollView root holding a Button, a TextView
 * and a CustomSheetView, reached through public final fields. Either inflate overload inflates the
 * layout, optionally adds it to a parent, then calls bind. bind looks up goto_click_btn, place_tv
 * and vip_free_chps_csv in that order and throws a NullPointerException naming the first one
 * absent.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.CustomSheetView;
import com.welvarix.yahu.R;

public final class FragmentVipFreeChipBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final Button gotoClickButton;

    @NonNull
    public final TextView placeText;

    @NonNull
    public final CustomSheetView freeChipSheetView;

    public FragmentVipFreeChipBinding(@NonNull NestedScrollView rootScrollView, @NonNull Button gotoClickButton,
            @NonNull TextView placeText, @NonNull CustomSheetView freeChipSheetView) {
        this.rootScrollView = rootScrollView;
        this.gotoClickButton = gotoClickButton;
        this.placeText = placeText;
        this.freeChipSheetView = freeChipSheetView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentVipFreeChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipFreeChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching. When attachToParent is true, the root
        // is added below and bind runs afterwards, so a missing view is reported with the root
        // already inside parent.
        View root = inflater.inflate(R.layout.fragment_vip_free_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipFreeChipBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            // If goto_click_btn exists but place_tv does not, the second assignment leaves id at
            // R.id.place_tv and the sheet view is never looked up.
            id = R.id.goto_click_btn;
            Button gotoClickButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoClickButton == null) {
                break missingId;
            }

            id = R.id.place_tv;
            TextView placeText = ViewBindings.findChildViewById(rootView, id);
            if (placeText == null) {
                break missingId;
            }

            id = R.id.vip_free_chps_csv;
            CustomSheetView freeChipSheetView = ViewBindings.findChildViewById(rootView, id);
            if (freeChipSheetView == null) {
                break missingId;
            }

            // The cast to NestedScrollView succeeds only when the layout's top view is of that
            // class or a subclass.
            return new FragmentVipFreeChipBinding((NestedScrollView) rootView, gotoClickButton, placeText,
                    freeChipSheetView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
