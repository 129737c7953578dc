/*
 * Binds the fragment_vip_game_turnover layout, exposing its NestedScrollView root, a
 * CustomSheetView and a Button as final fields. inflate inflates the layout, using the parent only
 * for layout params, attaches it when asked, and passes it to bind. bind checks game_turnover_csv
 * before goto_click_btn and throws a NullPointerException carrying the resource name of the first
 * id it cannot find.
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

public final class FragmentVipGameTurnoverBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final CustomSheetView turnoverSheetView;

    @NonNull
    public final Button gotoClickButton;

    public FragmentVipGameTurnoverBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull CustomSheetView turnoverSheetView, @NonNull Button gotoClickButton) {
        this.rootScrollView = rootScrollView;
        this.turnoverSheetView = turnoverSheetView;
        this.gotoClickButton = gotoClickButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentVipGameTurnoverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays unattached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipGameTurnoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_game_turnover, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipGameTurnoverBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.game_turnover_csv;
            CustomSheetView turnoverSheetView = ViewBindings.findChildViewById(rootView, id);
            if (turnoverSheetView == null) {
                break missingId;
            }

            id = R.id.goto_click_btn;
            Button gotoClickButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoClickButton == null) {
                break missingId;
            }

            // Reached only after both lookups return views; the root must be a NestedScrollView
            // for the cast to succeed.
            return new FragmentVipGameTurnoverBinding((NestedScrollView) rootView, turnoverSheetView, gotoClickButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
