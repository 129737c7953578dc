/*
 * Binds the layout shown after coupons are received. Its NestedScrollView root contains a status
 * image and text, three title and three content text views, a detail ConstraintLayout, two buttons
 * and a ConstraintLayout Group. inflate loads the layout and passes its root to bind, which
 * resolves the twelve children by ID in a fixed order. The first lookup that returns null ends the
 * labeled block and becomes a NullPointerException naming that ID, so a binding exists only when
 * all twelve are present.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/** ViewBinding class for fragment_coupons_successfully_received.xml */
public final class FragmentCouponsSuccessfullyReceivedBinding implements ViewBinding {
    /**
     * Scrolling root; getRoot returns it typed as NestedScrollView.
     */
    @NonNull public final NestedScrollView rootView;

    /**
     * The three content text views are separate fields with IDs content_01_tv to content_03_tv;
     * nothing in this class groups them.
     */
    @NonNull public final TextView content01Tv;
    @NonNull public final TextView content02Tv;
    @NonNull public final TextView content03Tv;
    /**
     * Nested ConstraintLayout found by ID detail_ctl; it is a child view, not the root.
     */
    @NonNull public final ConstraintLayout detailCtl;
    @NonNull public final Button finishBtn;
    @NonNull public final Button gotoGameBtn;
    @NonNull public final ImageView statusIv;
    @NonNull public final TextView statusTv;
    @NonNull public final TextView title01Tv;
    @NonNull public final TextView title02Tv;
    @NonNull public final TextView title03Tv;
    /**
     * A ConstraintLayout Group, matched by ID visible_group like any other view, so it must exist
     * in the layout for bind to succeed.
     */
    @NonNull public final Group visibleGroup;

    /**
     * Takes the views in the same order bind resolves them, so a new view needs a matching
     * parameter, field and lookup.
     */
    public FragmentCouponsSuccessfullyReceivedBinding(@NonNull NestedScrollView rootView,
                                                      @NonNull TextView content01Tv, @NonNull TextView content02Tv,
                                                      @NonNull TextView content03Tv, @NonNull ConstraintLayout detailCtl,
                                                      @NonNull Button finishBtn, @NonNull Button gotoGameBtn,
                                                      @NonNull ImageView statusIv, @NonNull TextView statusTv,
                                                      @NonNull TextView title01Tv, @NonNull TextView title02Tv,
                                                      @NonNull TextView title03Tv, @NonNull Group visibleGroup) {
        this.rootView = rootView;
        this.content01Tv = content01Tv;
        this.content02Tv = content02Tv;
        this.content03Tv = content03Tv;
        this.detailCtl = detailCtl;
        this.finishBtn = finishBtn;
        this.gotoGameBtn = gotoGameBtn;
        this.statusIv = statusIv;
        this.statusTv = statusTv;
        this.title01Tv = title01Tv;
        this.title02Tv = title02Tv;
        this.title03Tv = title03Tv;
        this.visibleGroup = visibleGroup;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponsSuccessfullyReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponsSuccessfullyReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets suitable LayoutParams; attaching is a separate
        // step.
        View root = inflater.inflate(R.layout.fragment_coupons_successfully_received, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponsSuccessfullyReceivedBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the error after the block can name exactly which of the
        // twelve IDs was absent.
        missingId: {
            id = R.id.content_01_tv;
            TextView content01Tv = ViewBindings.findChildViewById(rootView, id);
            if (content01Tv == null) {
                break missingId;
            }

            id = R.id.content_02_tv;
            TextView content02Tv = ViewBindings.findChildViewById(rootView, id);
            if (content02Tv == null) {
                break missingId;
            }

            id = R.id.content_03_tv;
            TextView content03Tv = ViewBindings.findChildViewById(rootView, id);
            if (content03Tv == null) {
                break missingId;
            }

            id = R.id.detail_ctl;
            ConstraintLayout detailCtl = ViewBindings.findChildViewById(rootView, id);
            if (detailCtl == null) {
                break missingId;
            }

            id = R.id.finish_btn;
            Button finishBtn = ViewBindings.findChildViewById(rootView, id);
            if (finishBtn == null) {
                break missingId;
            }

            // If the element found under goto_game_btn is not a Button, the assignment throws
            // ClassCastException instead of breaking out.
            id = R.id.goto_game_btn;
            Button gotoGameBtn = ViewBindings.findChildViewById(rootView, id);
            if (gotoGameBtn == null) {
                break missingId;
            }

            id = R.id.status_iv;
            ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.title_01_tv;
            TextView title01Tv = ViewBindings.findChildViewById(rootView, id);
            if (title01Tv == null) {
                break missingId;
            }

            id = R.id.title_02_tv;
            TextView title02Tv = ViewBindings.findChildViewById(rootView, id);
            if (title02Tv == null) {
                break missingId;
            }

            id = R.id.title_03_tv;
            TextView title03Tv = ViewBindings.findChildViewById(rootView, id);
            if (title03Tv == null) {
                break missingId;
            }

            id = R.id.visible_group;
            // Group lookup is the last step, so it is reported only when all eleven earlier views
            // were found.
            Group visibleGroup = ViewBindings.findChildViewById(rootView, id);
            if (visibleGroup == null) {
                break missingId;
            }

            // Reached only with all twelve views non-null; the cast needs a NestedScrollView root.
            return new FragmentCouponsSuccessfullyReceivedBinding((NestedScrollView) rootView, content01Tv,
                    content02Tv, content03Tv, detailCtl, finishBtn, gotoGameBtn, statusIv, statusTv, title01Tv,
                    title02Tv, title03Tv, visibleGroup);
        }
        // Example: if content_01_tv through detail_ctl are found but finish_btn is not, id is
        // R.id.finish_btn here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
