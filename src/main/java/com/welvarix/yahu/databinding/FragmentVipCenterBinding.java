/*
 * Turns the fragment_vip_center layout into an object that holds typed references to its root
 * ConstraintLayout and fifteen child views. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and hands the new view to bind; bind can also be called on a
 * view that is already inflated. bind looks up each required id in a fixed order and stops at the
 * first one that is absent. A layout lacking any of them therefore produces a NullPointerException
 * naming that id, never a half-filled binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * Callers reach views through the public final fields, each set once by the constructor, instead
 * of repeating id lookups; getRoot hands back the same view that bind received.
 */
public final class FragmentVipCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView contentRecycler;

    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton tipButton;

    @NonNull
    public final View titlePlaceView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Space centerSpace;

    @NonNull
    public final TextView exclusivePrivilegeTitleText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final ImageView portraitImage;

    @NonNull
    public final View preferentialListPlaceView;

    @NonNull
    public final ProgressBar promotionProgressBar;

    @NonNull
    public final TextView promotionText;

    @NonNull
    public final Button selfPromotionButton;

    /**
     * Typed as ImageView despite its name, so the view under vip_top_place_view must be an
     * ImageView or a subclass for bind to succeed.
     */
    @NonNull
    public final ImageView topPlaceView;

    @NonNull
    public final TextView userNameText;

    /**
     * Stores each reference as given without checking it; bind is the path that confirms every
     * view exists before calling this.
     */
    public FragmentVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView contentRecycler,
            @NonNull ImageButton leftButton, @NonNull ImageButton tipButton, @NonNull View titlePlaceView,
            @NonNull TextView titleText, @NonNull Space centerSpace,
            @NonNull TextView exclusivePrivilegeTitleText, @NonNull TextView levelText,
            @NonNull ImageView portraitImage, @NonNull View preferentialListPlaceView,
            @NonNull ProgressBar promotionProgressBar, @NonNull TextView promotionText,
            @NonNull Button selfPromotionButton, @NonNull ImageView topPlaceView,
            @NonNull TextView userNameText) {
        this.rootView = rootView;
        this.contentRecycler = contentRecycler;
        this.leftButton = leftButton;
        this.tipButton = tipButton;
        this.titlePlaceView = titlePlaceView;
        this.titleText = titleText;
        this.centerSpace = centerSpace;
        this.exclusivePrivilegeTitleText = exclusivePrivilegeTitleText;
        this.levelText = levelText;
        this.portraitImage = portraitImage;
        this.preferentialListPlaceView = preferentialListPlaceView;
        this.promotionProgressBar = promotionProgressBar;
        this.promotionText = promotionText;
        this.selfPromotionButton = selfPromotionButton;
        this.topPlaceView = topPlaceView;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no layout params from a container and stays
        // unattached until the caller adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params for the root; attaching is left to
        // the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_vip_center, parent, false);
        // A true attachToParent needs a non-null parent; with null, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing, the root is already
        // inside parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentVipCenterBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            // Only the first absent id is reported. For example, if content_rv and the next six
            // views are present but vip_level_tv is not, the eighth assignment leaves id at
            // R.id.vip_level_tv and the break skips all later lookups.
            id = R.id.content_rv;
            // The returned type is inferred from the variable, so a view under this id that is not
            // a RecyclerView fails here with a ClassCastException, not a missing-view error.
            RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contentRecycler == null) {
                break missingId;
            }

            id = R.id.left_ib;
            ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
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

            id = R.id.vip_center_space;
            Space centerSpace = ViewBindings.findChildViewById(rootView, id);
            if (centerSpace == null) {
                break missingId;
            }

            id = R.id.vip_exclusive_privilege_title_tv;
            TextView exclusivePrivilegeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (exclusivePrivilegeTitleText == null) {
                break missingId;
            }

            id = R.id.vip_level_tv;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.vip_portrait_iv;
            ImageView portraitImage = ViewBindings.findChildViewById(rootView, id);
            if (portraitImage == null) {
                break missingId;
            }

            id = R.id.vip_preferential_list_place_view;
            View preferentialListPlaceView = ViewBindings.findChildViewById(rootView, id);
            if (preferentialListPlaceView == null) {
                break missingId;
            }

            id = R.id.vip_promotion_pb;
            ProgressBar promotionProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (promotionProgressBar == null) {
                break missingId;
            }

            id = R.id.vip_promotion_tv;
            TextView promotionText = ViewBindings.findChildViewById(rootView, id);
            if (promotionText == null) {
                break missingId;
            }

            id = R.id.vip_self_promotion_btn;
            Button selfPromotionButton = ViewBindings.findChildViewById(rootView, id);
            if (selfPromotionButton == null) {
                break missingId;
            }

            id = R.id.vip_top_place_view;
            ImageView topPlaceView = ViewBindings.findChildViewById(rootView, id);
            if (topPlaceView == null) {
                break missingId;
            }

            id = R.id.vip_user_name_tv;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the top view is not a ConstraintLayout, including when bind is handed some other
            // view.
            return new FragmentVipCenterBinding((ConstraintLayout) rootView, contentRecycler, leftButton, tipButton,
                    titlePlaceView, titleText, centerSpace, exclusivePrivilegeTitleText, levelText, portraitImage,
                    preferentialListPlaceView, promotionProgressBar, promotionText, selfPromotionButton, topPlaceView,
                    userNameText);
        }
        // The id is reported as a full resource name such as "com.welvarix.yahu:id/vip_level_tv",
        // naming the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a layout mismatch,
        // so any caller catching it must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
