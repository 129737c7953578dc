/*
 * Binds the chat history search layout: a LinearLayout root and twelve references, including a
 * RecyclerView, a ClearEditText, a FrameLayout, a nested LinearLayout and several TextViews.
 * inflate builds R.layout.activity_search_chat_history and calls bind. bind resolves eleven of the
 * twelve by id with a null check each and takes mainContent straight from the root. Any missing id
 * ends bind with a NullPointerException naming it, so a returned binding is complete.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.ClearEditText;
import com.bradetix.mtchat.R;

public final class ActivitySearchChatHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView chatHistoryLv;

    @NonNull
    public final TextView empty;

    /**
     * mainContent refers to the same object as rootView and getRoot, not to a separate child.
     */
    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final TextView sFileTv;

    @NonNull
    public final FrameLayout sFl;

    @NonNull
    public final TextView sImageTv;

    @NonNull
    public final TextView sLinkTv;

    @NonNull
    public final LinearLayout sLl;

    @NonNull
    public final TextView sMusicTv;

    @NonNull
    public final TextView sPayTv;

    @NonNull
    public final TextView sVideoTv;

    @NonNull
    public final ClearEditText searchEdit;

    /**
     * The many adjacent TextView parameters mean an argument swap would compile unnoticed; bind
     * passes them in exactly this order.
     */
    private ActivitySearchChatHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView chatHistoryLv, @NonNull TextView empty,
            @NonNull LinearLayout mainContent, @NonNull TextView sFileTv,
            @NonNull FrameLayout sFl, @NonNull TextView sImageTv, @NonNull TextView sLinkTv,
            @NonNull LinearLayout sLl, @NonNull TextView sMusicTv, @NonNull TextView sPayTv,
            @NonNull TextView sVideoTv, @NonNull ClearEditText searchEdit) {
        this.rootView = rootView;
        this.chatHistoryLv = chatHistoryLv;
        this.empty = empty;
        this.mainContent = mainContent;
        this.sFileTv = sFileTv;
        this.sFl = sFl;
        this.sImageTv = sImageTv;
        this.sLinkTv = sLinkTv;
        this.sLl = sLl;
        this.sMusicTv = sMusicTv;
        this.sPayTv = sPayTv;
        this.sVideoTv = sVideoTv;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the returned view is the layout root; attachment, if
        // requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_chat_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchChatHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id naming the view that was
        // not found.
        missingId: {
            id = R.id.chat_history_lv;
            RecyclerView chatHistoryLv = ViewBindings.findChildViewById(rootView, id);
            if (chatHistoryLv == null) {
                break missingId;
            }

            // The view with id empty is required like any other; its absence throws rather than
            // leaving the field null.
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            // The root itself serves as mainContent, cast rather than looked up, so it can never
            // trigger the missing-id path. A root that is not a LinearLayout throws
            // ClassCastException here, after the first two lookups but before the rest.
            LinearLayout mainContent = (LinearLayout) rootView;

            id = R.id.s_file_tv;
            TextView sFileTv = ViewBindings.findChildViewById(rootView, id);
            if (sFileTv == null) {
                break missingId;
            }

            id = R.id.s_fl;
            FrameLayout sFl = ViewBindings.findChildViewById(rootView, id);
            if (sFl == null) {
                break missingId;
            }

            id = R.id.s_image_tv;
            TextView sImageTv = ViewBindings.findChildViewById(rootView, id);
            if (sImageTv == null) {
                break missingId;
            }

            id = R.id.s_link_tv;
            TextView sLinkTv = ViewBindings.findChildViewById(rootView, id);
            if (sLinkTv == null) {
                break missingId;
            }

            // s_ll is a LinearLayout distinct from the root. Its declared type must match the
            // class in the layout or the assignment throws ClassCastException.
            id = R.id.s_ll;
            LinearLayout sLl = ViewBindings.findChildViewById(rootView, id);
            if (sLl == null) {
                break missingId;
            }

            id = R.id.s_music_tv;
            TextView sMusicTv = ViewBindings.findChildViewById(rootView, id);
            if (sMusicTv == null) {
                break missingId;
            }

            id = R.id.s_pay_tv;
            TextView sPayTv = ViewBindings.findChildViewById(rootView, id);
            if (sPayTv == null) {
                break missingId;
            }

            id = R.id.s_video_tv;
            TextView sVideoTv = ViewBindings.findChildViewById(rootView, id);
            if (sVideoTv == null) {
                break missingId;
            }

            // The view under search_edit must be a ClearEditText in this layout; a plain EditText
            // there would fail the cast with ClassCastException instead of returning null.
            id = R.id.search_edit;
            ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, so rootView and
            // mainContent end up as the same instance.
            return new ActivitySearchChatHistoryBinding((LinearLayout) rootView, chatHistoryLv,
                    empty, mainContent, sFileTv, sFl, sImageTv, sLinkTv, sLl, sMusicTv, sPayTv,
                    sVideoTv, searchEdit);
        }
        // Example: a layout lacking s_pay_tv passes the first eight lookups and breaks with id
        // equal to R.id.s_pay_tv, so the message names that resource. Later ids such as s_video_tv
        // and search_edit are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
