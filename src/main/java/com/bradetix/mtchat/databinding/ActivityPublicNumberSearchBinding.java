/*
 * Binds the activity_public_number_search layout and exposes its thirteen required child views as
 * final fields, including a ClearEditText and a search Button. inflate builds the view tree
 * without letting the inflater attach it, optionally adds it to a parent, and then delegates to
 * bind. bind resolves each id in alphabetical order and creates the binding only when all of them
 * resolve; otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the LinearLayout root.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.ClearEditText;
import com.bradetix.mtchat.R;

public final class ActivityPublicNumberSearchBinding implements ViewBinding {
    /**
     * Filled by casting the view given to bind, so the layout's outermost element must be a
     * LinearLayout or bind throws ClassCastException after all lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView keywordArrowImg;

    /**
     * Typed as ClearEditText. The lookup is assigned straight to that type, so the element with id
     * keyword_edit must be that class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ClearEditText keywordEdit;

    @NonNull
    public final TextView keywordText;

    @NonNull
    public final ImageView maxAgeArrowImg;

    @NonNull
    public final TextView maxAgeText;

    @NonNull
    public final ImageView minAgeArrowImg;

    @NonNull
    public final TextView minAgeText;

    @NonNull
    public final Button searchBtn;

    @NonNull
    public final ImageView sexArrowImg;

    /**
     * sexText and sexTv come from two separate ids, sex_text and sex_tv. Both must be present for
     * bind to succeed.
     */
    @NonNull
    public final TextView sexText;

    @NonNull
    public final TextView sexTv;

    @NonNull
    public final ImageView showTimeArrowImg;

    @NonNull
    public final TextView showTimeText;

    /**
     * Private, so instances come only from bind, after all thirteen views have been found
     * non-null.
     */
    private ActivityPublicNumberSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView keywordArrowImg, @NonNull ClearEditText keywordEdit,
            @NonNull TextView keywordText, @NonNull ImageView maxAgeArrowImg,
            @NonNull TextView maxAgeText, @NonNull ImageView minAgeArrowImg,
            @NonNull TextView minAgeText, @NonNull Button searchBtn,
            @NonNull ImageView sexArrowImg, @NonNull TextView sexText, @NonNull TextView sexTv,
            @NonNull ImageView showTimeArrowImg, @NonNull TextView showTimeText) {
        this.rootView = rootView;
        this.keywordArrowImg = keywordArrowImg;
        this.keywordEdit = keywordEdit;
        this.keywordText = keywordText;
        this.maxAgeArrowImg = maxAgeArrowImg;
        this.maxAgeText = maxAgeText;
        this.minAgeArrowImg = minAgeArrowImg;
        this.minAgeText = minAgeText;
        this.searchBtn = searchBtn;
        this.sexArrowImg = sexArrowImg;
        this.sexText = sexText;
        this.sexTv = sexTv;
        this.showTimeArrowImg = showTimeArrowImg;
        this.showTimeText = showTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublicNumberSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root has no layout params from a parent and
        // the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublicNumberSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. addView attaches the root, and this
        // happens before bind, so a missing view throws after the root is already in parent.
        View root = inflater.inflate(R.layout.activity_public_number_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublicNumberSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checks run in alphabetical order of id names. For example, if both min_age_text and
            // sex_tv are absent, the block breaks at min_age_text and only that id is reported.
            id = R.id.keyword_arrow_img;
            ImageView keywordArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (keywordArrowImg == null) {
                break missingId;
            }

            id = R.id.keyword_edit;
            ClearEditText keywordEdit = ViewBindings.findChildViewById(rootView, id);
            if (keywordEdit == null) {
                break missingId;
            }

            id = R.id.keyword_text;
            TextView keywordText = ViewBindings.findChildViewById(rootView, id);
            if (keywordText == null) {
                break missingId;
            }

            id = R.id.max_age_arrow_img;
            ImageView maxAgeArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (maxAgeArrowImg == null) {
                break missingId;
            }

            id = R.id.max_age_text;
            TextView maxAgeText = ViewBindings.findChildViewById(rootView, id);
            if (maxAgeText == null) {
                break missingId;
            }

            id = R.id.min_age_arrow_img;
            ImageView minAgeArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (minAgeArrowImg == null) {
                break missingId;
            }

            id = R.id.min_age_text;
            TextView minAgeText = ViewBindings.findChildViewById(rootView, id);
            if (minAgeText == null) {
                break missingId;
            }

            id = R.id.search_btn;
            Button searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.sex_arrow_img;
            ImageView sexArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (sexArrowImg == null) {
                break missingId;
            }

            id = R.id.sex_text;
            TextView sexText = ViewBindings.findChildViewById(rootView, id);
            if (sexText == null) {
                break missingId;
            }

            id = R.id.sex_tv;
            TextView sexTv = ViewBindings.findChildViewById(rootView, id);
            if (sexTv == null) {
                break missingId;
            }

            id = R.id.show_time_arrow_img;
            ImageView showTimeArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (showTimeArrowImg == null) {
                break missingId;
            }

            id = R.id.show_time_text;
            TextView showTimeText = ViewBindings.findChildViewById(rootView, id);
            if (showTimeText == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The LinearLayout cast here is the
            // last step that can fail.
            return new ActivityPublicNumberSearchBinding((LinearLayout) rootView, keywordArrowImg,
                    keywordEdit, keywordText, maxAgeArrowImg, maxAgeText, minAgeArrowImg, minAgeText,
                    searchBtn, sexArrowImg, sexText, sexTv, showTimeArrowImg, showTimeText);
        }
        // Turns the missing id into its package:type/entry name. For example, if search_btn is
        // absent, the message ends with com.bradetix.mtchat:id/search_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
