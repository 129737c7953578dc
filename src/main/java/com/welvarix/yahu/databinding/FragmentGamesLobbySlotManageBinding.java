/*
 * Binds the fragment_games_lobby_slot_manage layout to typed fields: a ScrollView root that holds
 * two RecyclerViews and a TextView. Callers either inflate the layout with one of the inflate
 * methods, which always finish in bind, or call bind directly on a view tree inflated elsewhere.
 * bind looks up each required child by id and either returns a fully populated binding or throws,
 * so an instance made by bind never holds a null field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentGamesLobbySlotManageBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final RecyclerView likesRecyclerView;

    @NonNull
    public final TextView likesTipText;

    @NonNull
    public final RecyclerView moreRecyclerView;

    /**
     * Stores the views as given, with no checks; only bind guarantees that each one is present
     * under the same root.
     */
    public FragmentGamesLobbySlotManageBinding(@NonNull ScrollView rootScrollView, @NonNull RecyclerView likesRecyclerView, @NonNull TextView likesTipText, @NonNull RecyclerView moreRecyclerView) {
        this.rootScrollView = rootScrollView;
        this.likesRecyclerView = likesRecyclerView;
        this.likesTipText = likesTipText;
        this.moreRecyclerView = moreRecyclerView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentGamesLobbySlotManageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamesLobbySlotManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below, so here
        // parent only supplies layout params; with attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_games_lobby_slot_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamesLobbySlotManageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Lookups run in the order below, so if several ids are absent the exception names the
            // first one, slot_likes_rv.
            id = R.id.slot_likes_rv;
            RecyclerView likesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (likesRecyclerView == null) {
                break missingId;
            }

            id = R.id.slot_likes_tip_tv;
            TextView likesTipText = ViewBindings.findChildViewById(rootView, id);
            if (likesTipText == null) {
                break missingId;
            }

            id = R.id.slot_more_rv;
            RecyclerView moreRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (moreRecyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView; any other root type makes this
            // throw ClassCastException rather than the missing-view error.
            return new FragmentGamesLobbySlotManageBinding((ScrollView) rootView, likesRecyclerView,
                    likesTipText, moreRecyclerView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
