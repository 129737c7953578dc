/*
 * Binds the fragment_games_lobby_slot_search layout, whose root is itself the RecyclerView, so
 * bind needs no child lookup. Both inflate overloads end in bind, which only checks the root for
 * null and casts it.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvarix.yahu.R;

public final class FragmentGamesLobbySlotSearchBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootRecyclerView;

    @NonNull
    public final RecyclerView searchRecyclerView;

    public FragmentGamesLobbySlotSearchBinding(@NonNull RecyclerView rootRecyclerView, @NonNull RecyclerView searchRecyclerView) {
        this.rootRecyclerView = rootRecyclerView;
        this.searchRecyclerView = searchRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootRecyclerView;
    }

    @NonNull
    public static FragmentGamesLobbySlotSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamesLobbySlotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below when attachToParent is
        // true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_games_lobby_slot_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamesLobbySlotSearchBinding bind(@NonNull View rootView) {
        // The check is explicit because casting null succeeds in Java, so without it the binding
        // would be built with both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The search list is the root view itself, so both fields refer to one object; a root that
        // is not a RecyclerView throws ClassCastException.
        RecyclerView searchRecyclerView = (RecyclerView) rootView;

        return new FragmentGamesLobbySlotSearchBinding((RecyclerView) rootView, searchRecyclerView);
    }
}
