/*
 * Binds the fragment_games_lobby_slot_sub layout: a RelativeLayout root holding a
 * SwipeRefreshLayout, a content RecyclerView, a balance TextView, an ImageButton and a Button.
 * Both inflate overloads finish in bind, which finds each child by id under the root and builds
 * the binding only when all five exist. A missing child stops the lookup at once and raises a
 * NullPointerException that names that id, so an instance made by bind never holds a null field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentGamesLobbySlotSubBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final TextView platBalanceText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ImageButton topButton;

    @NonNull
    public final Button transferButton;

    /**
     * The parameter order differs from the field declaration order; it matches the order in which
     * bind looks the views up and passes them, so reordering one side means updating the other.
     */
    public FragmentGamesLobbySlotSubBinding(@NonNull RelativeLayout rootLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView contentRecyclerView, @NonNull TextView platBalanceText, @NonNull ImageButton topButton, @NonNull Button transferButton) {
        this.rootLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
        this.contentRecyclerView = contentRecyclerView;
        this.platBalanceText = platBalanceText;
        this.topButton = topButton;
        this.transferButton = transferButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGamesLobbySlotSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamesLobbySlotSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, then adds the root by hand;
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_games_lobby_slot_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamesLobbySlotSubBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The lookup order decides which id is reported: if both common_swipe and
            // slot_content_rv are absent, the message names common_swipe, because the first break
            // skips every later check.
            id = R.id.common_swipe;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.slot_content_rv;
            RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contentRecyclerView == null) {
                break missingId;
            }

            id = R.id.slot_plat_balance_tv;
            TextView platBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (platBalanceText == null) {
                break missingId;
            }

            id = R.id.slot_top_ib;
            ImageButton topButton = ViewBindings.findChildViewById(rootView, id);
            if (topButton == null) {
                break missingId;
            }

            id = R.id.slot_transfer_btn;
            Button transferButton = ViewBindings.findChildViewById(rootView, id);
            if (transferButton == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a RelativeLayout; otherwise
            // ClassCastException is thrown here instead of the missing-view error.
            return new FragmentGamesLobbySlotSubBinding((RelativeLayout) rootView, swipeRefresh,
                    contentRecyclerView, platBalanceText, topButton, transferButton);
        }
        // Reached only by a break, with id still holding the id of the failed lookup;
        // getResourceName gives the readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
