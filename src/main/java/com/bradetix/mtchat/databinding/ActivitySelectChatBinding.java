/*
 * Holds typed references to a layout with a LinearLayout root, two TextViews and a RecyclerView.
 * inflate builds R.layout.activity_select_chat and calls bind. bind requires btnSelectFinish,
 * rvChatList and tvSelectedCount in that order and throws on the first one missing, so views in a
 * returned binding are never null.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivitySelectChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as a TextView, so any view under this id that is a TextView or a subclass of it,
     * Button included, passes the cast.
     */
    @NonNull
    public final TextView btnSelectFinish;

    @NonNull
    public final RecyclerView rvChatList;

    @NonNull
    public final TextView tvSelectedCount;

    /**
     * The two TextView parameters sit on either side of the RecyclerView; swapping them in bind's
     * call would still compile, so the order here must stay matched.
     */
    private ActivitySelectChatBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnSelectFinish, @NonNull RecyclerView rvChatList,
            @NonNull TextView tvSelectedCount) {
        this.rootView = rootView;
        this.btnSelectFinish = btnSelectFinish;
        this.rvChatList = rvChatList;
        this.tvSelectedCount = tvSelectedCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the layout root; the optional addView below
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_select_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectChatBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it naming the absent view.
        missingId: {
            id = R.id.btnSelectFinish;
            TextView btnSelectFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectFinish == null) {
                break missingId;
            }

            id = R.id.rvChatList;
            RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
            if (rvChatList == null) {
                break missingId;
            }

            id = R.id.tvSelectedCount;
            TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null; a root that is not a
            // LinearLayout still throws ClassCastException here.
            return new ActivitySelectChatBinding((LinearLayout) rootView, btnSelectFinish,
                    rvChatList, tvSelectedCount);
        }
        // Example: with rvChatList absent, btnSelectFinish passes, the second lookup returns null
        // and id stays R.id.rvChatList. tvSelectedCount is never looked up before the exception is
        // thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
