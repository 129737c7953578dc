/*
 * Binds the fragment_help_center layout, a ConstraintLayout root with twenty child views: text
 * views, buttons, image buttons, image views, nested layouts, plain views and a RecyclerView.
 * Callers use inflate, which always ends in bind, or call bind on a tree inflated elsewhere. bind
 * resolves the children one id at a time in a fixed order and builds the binding only after all
 * twenty are found; the first missing id ends the search and is reported in a
 * NullPointerException. The constructor's long parameter list must stay in step with the argument
 * list that bind passes.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentHelpCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView accountHelpServiceText;

    @NonNull
    public final ConstraintLayout accountServiceLayout;

    @NonNull
    public final TextView callBackText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final Button findAccountButton;

    @NonNull
    public final Button findPwdButton;

    @NonNull
    public final TextView onlineConsultText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    /**
     * titleTag2View and titleTagView are declared in the reverse of their constructor order;
     * declaration order has no effect, only the constructor's parameter order matters.
     */
    @NonNull
    public final View titleTag2View;

    @NonNull
    public final View titleTagView;

    @NonNull
    public final Button unfreezeAccountButton;

    @NonNull
    public final TextView exclusiveCsText;

    @NonNull
    public final ImageView serviceIcon;

    @NonNull
    public final ConstraintLayout recyclerLayout;

    @NonNull
    public final RecyclerView questionRecycler;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final ImageView topIcon;

    /**
     * The parameters follow the lookup order in bind, which runs through the ids alphabetically,
     * not the field order. Types repeat a lot: five TextViews, three Buttons, three
     * ConstraintLayouts besides the root, two ImageButtons, two ImageViews and three plain Views.
     * Most accidental swaps therefore compile and silently bind the wrong view, so a new view
     * should be added at the same position here, in the assignments and in bind's final call.
     */
    public FragmentHelpCenterBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView accountHelpServiceText,
            @NonNull ConstraintLayout accountServiceLayout, @NonNull TextView callBackText,
            @NonNull View dividerView, @NonNull TextView exclusiveCsText,
            @NonNull Button findAccountButton, @NonNull Button findPwdButton,
            @NonNull RelativeLayout titleLayout, @NonNull ConstraintLayout topLayout,
            @NonNull TextView titleText, @NonNull ImageButton backButton,
            @NonNull TextView onlineConsultText, @NonNull RecyclerView questionRecycler,
            @NonNull ImageButton searchButton, @NonNull ConstraintLayout recyclerLayout,
            @NonNull ImageView serviceIcon, @NonNull ImageView topIcon,
            @NonNull Button unfreezeAccountButton, @NonNull View titleTagView,
            @NonNull View titleTag2View) {
        // Each final field is written exactly once here and cannot be replaced afterwards.
        this.rootLayout = rootLayout;
        this.accountHelpServiceText = accountHelpServiceText;
        this.accountServiceLayout = accountServiceLayout;
        this.callBackText = callBackText;
        this.dividerView = dividerView;
        this.exclusiveCsText = exclusiveCsText;
        this.findAccountButton = findAccountButton;
        this.findPwdButton = findPwdButton;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.backButton = backButton;
        this.onlineConsultText = onlineConsultText;
        this.questionRecycler = questionRecycler;
        this.searchButton = searchButton;
        this.recyclerLayout = recyclerLayout;
        this.serviceIcon = serviceIcon;
        this.topIcon = topIcon;
        this.unfreezeAccountButton = unfreezeAccountButton;
        this.titleTagView = titleTagView;
        this.titleTag2View = titleTag2View;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added to parent below only when attachToParent
        // is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // With twenty lookups, removing or renaming any of these ids in the layout makes bind
            // fail at runtime. The check order decides which id is named; for example, if both
            // call_back_tv and top_iv are missing, the message reports call_back_tv because the
            // search stops there.
            id = R.id.account_help_service_tv;
            TextView accountHelpServiceText = ViewBindings.findChildViewById(rootView, id);
            if (accountHelpServiceText == null) {
                break missingId;
            }

            id = R.id.account_service_cl;
            ConstraintLayout accountServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountServiceLayout == null) {
                break missingId;
            }

            id = R.id.call_back_tv;
            TextView callBackText = ViewBindings.findChildViewById(rootView, id);
            if (callBackText == null) {
                break missingId;
            }

            // divider_view and the two view_title_tag ids are typed as plain View, so a view of
            // any class passes. Every other lookup casts at its assignment, so a view whose class
            // does not match throws ClassCastException there instead of the missing-view error.
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.exclusive_cs_tv;
            TextView exclusiveCsText = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveCsText == null) {
                break missingId;
            }

            id = R.id.find_account_btn;
            Button findAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (findAccountButton == null) {
                break missingId;
            }

            id = R.id.find_pwd_btn;
            Button findPwdButton = ViewBindings.findChildViewById(rootView, id);
            if (findPwdButton == null) {
                break missingId;
            }

            id = R.id.help_center_title_rl;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.help_center_top_cl;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The title text and back button are searched for under the whole root rather than
            // under titleLayout, so they are found at any depth below the root.
            id = R.id.main_title_center_title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.main_title_left_back_ib;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.online_consult_tv;
            TextView onlineConsultText = ViewBindings.findChildViewById(rootView, id);
            if (onlineConsultText == null) {
                break missingId;
            }

            id = R.id.question_rv;
            RecyclerView questionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (questionRecycler == null) {
                break missingId;
            }

            id = R.id.question_search_ib;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.recycler_ctl;
            ConstraintLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLayout == null) {
                break missingId;
            }

            id = R.id.service_icon_iv;
            ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (serviceIcon == null) {
                break missingId;
            }

            id = R.id.top_iv;
            ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
            if (topIcon == null) {
                break missingId;
            }

            id = R.id.unfreeze_account_btn;
            Button unfreezeAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (unfreezeAccountButton == null) {
                break missingId;
            }

            id = R.id.view_title_tag;
            View titleTagView = ViewBindings.findChildViewById(rootView, id);
            if (titleTagView == null) {
                break missingId;
            }

            id = R.id.view_title_tag2;
            View titleTag2View = ViewBindings.findChildViewById(rootView, id);
            if (titleTag2View == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. The argument order here
            // must match the constructor signature, and since many arguments share a type, a
            // mismatch would not be caught by the compiler.
            return new FragmentHelpCenterBinding((ConstraintLayout) rootView, accountHelpServiceText,
                    accountServiceLayout, callBackText, dividerView, exclusiveCsText, findAccountButton,
                    findPwdButton, titleLayout, topLayout, titleText, backButton, onlineConsultText,
                    questionRecycler, searchButton, recyclerLayout, serviceIcon, topIcon,
                    unfreezeAccountButton, titleTagView, titleTag2View);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null;
        // getResourceName converts it into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
