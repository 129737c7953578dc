/*
 * Binds the fragment_vip_privilege_container layout: a ConstraintLayout root with two
 * ImageButtons, a ViewPager, a MagicIndicator, a plain View and a TextView, each kept in a final
 * field. The inflate overloads inflate the layout, using the parent only for layout params, attach
 * it when asked, and then call bind. bind checks the six ids in a fixed order and stops at the
 * first absent one. It returns a binding only when all six are present; otherwise a
 * NullPointerException names the missing id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.yahu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVipPrivilegeContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton leftButton;

    /**
     * Held as a ViewPager, so the view under privilege_container_vp must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ViewPager privilegeViewPager;

    @NonNull
    public final MagicIndicator privilegeTypeIndicator;

    @NonNull
    public final ImageButton tipButton;

    @NonNull
    public final View titlePlaceView;

    @NonNull
    public final TextView titleText;

    public FragmentVipPrivilegeContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton leftButton, @NonNull ViewPager privilegeViewPager,
            @NonNull MagicIndicator privilegeTypeIndicator, @NonNull ImageButton tipButton,
            @NonNull View titlePlaceView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.privilegeViewPager = privilegeViewPager;
        this.privilegeTypeIndicator = privilegeTypeIndicator;
        this.tipButton = tipButton;
        this.titlePlaceView = titlePlaceView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipPrivilegeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller places getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipPrivilegeContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_privilege_container, parent, false);
        // Requires a non-null parent when true; addView runs before bind, so a failed lookup
        // leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipPrivilegeContainerBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            // Lookups run left_ib, privilege_container_vp, privilege_type_mi, tip_ib,
            // title_place_view, title_tv. With the first three found and tip_ib absent, id holds
            // R.id.tip_ib when the break skips the last two.
            id = R.id.left_ib;
            ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.privilege_container_vp;
            ViewPager privilegeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (privilegeViewPager == null) {
                break missingId;
            }

            id = R.id.privilege_type_mi;
            MagicIndicator privilegeTypeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (privilegeTypeIndicator == null) {
                break missingId;
            }

            id = R.id.tip_ib;
            ImageButton tipButton = ViewBindings.findChildViewById(rootView, id);
            if (tipButton == null) {
                break missingId;
            }

            id = R.id.title_place_view;
            View titlePlaceView = ViewBindings.findChildViewById(rootView, id);
            if (titlePlaceView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All six views are non-null here; the root must be a ConstraintLayout for this cast.
            return new FragmentVipPrivilegeContainerBinding((ConstraintLayout) rootView, leftButton, privilegeViewPager,
                    privilegeTypeIndicator, tipButton, titlePlaceView, titleText);
        }
        // The id is reported as a full resource name, for example "com.welvarix.yahu:id/title_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
