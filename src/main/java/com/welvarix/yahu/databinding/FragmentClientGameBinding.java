/*
 * Binds the client-game layout: a LinearLayout root with one RecyclerView child. inflate loads the
 * layout, attaches it only when asked, and returns the result of bind, which fails at once if the
 * list is absent.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/** ViewBinding class for fragment_client_game.xml */
public final class FragmentClientGameBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    /**
     * List view found by ID rv_client_game.
     */
    @NonNull public final RecyclerView gameList;

    public FragmentClientGameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gameList) {
        this.rootView = rootView;
        this.gameList = gameList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClientGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClientGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_client_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClientGameBinding bind(@NonNull View rootView) {
        int id = R.id.rv_client_game;
        RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
        // There is no fallback. An absent rv_client_game throws, and the message is built from the
        // resource name of that ID.
        if (gameList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // ClassCastException here if the root element of the layout is no longer a LinearLayout.
        return new FragmentClientGameBinding((LinearLayout) rootView, gameList);
    }
}
