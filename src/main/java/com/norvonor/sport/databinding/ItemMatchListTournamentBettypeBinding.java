/*
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.item_match_list_tournament_bettype. The constructor only stores the three views a
 * subclass maps from that layout.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.widget.OddChampionItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

/**
 * Binding base for item_match_list_tournament_bettype, with the rootLayout layout, an
 * OddChampionItemView and a title text, plus a BetItem variable.
 */
public abstract class ItemMatchListTournamentBettypeBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The three views
     * arrive already cast from the layout.
     */
    public ItemMatchListTournamentBettypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , OddChampionItemView oddView
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.oddView = oddView;
        this.titleText = titleText;
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters and the caller must
     * add the root view itself.
     */
    public static ItemMatchListTournamentBettypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root view is not attached to anything.
     */
    public static ItemMatchListTournamentBettypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for a view already inflated from this layout.
     */
    @NonNull
    public static ItemMatchListTournamentBettypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchListTournamentBettypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ItemMatchListTournamentBettypeBinding>inflateInternal(inflater, R.layout.item_match_list_tournament_bettype, parent, attachToParent, component);
    }

    @Deprecated
    public static ItemMatchListTournamentBettypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so no parent layout parameters apply to the root.
        return ViewDataBinding.<ItemMatchListTournamentBettypeBinding>inflateInternal(inflater, R.layout.item_match_list_tournament_bettype, null, false, component);
    }

    @Deprecated
    public static ItemMatchListTournamentBettypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the rootLayout of item_match_list_tournament_bettype, or the cast fails.
        return (ItemMatchListTournamentBettypeBinding)bind(component, view, R.layout.item_match_list_tournament_bettype);
    }

        /**
         * Assigning this field by itself changes no view. The views only follow a new value
         * through a binding pass.
         */
        @Nullable
        @Bindable
        public BetItem mBetItem;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final OddChampionItemView oddView;
    @NonNull
    public final TextView titleText;
}
