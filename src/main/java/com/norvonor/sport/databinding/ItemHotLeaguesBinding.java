/*
 * Abstract binding for the item_hot_leagues layout that holds the checkbox, root container, logo,
 * name and index views plus the bindable LeagueUiModel. Callers get instances through the static
 * inflate overloads, all of which end in inflateInternal with that layout, while the concrete
 * subclass does the binding itself.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

public abstract class ItemHotLeaguesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox cbLeagueSelected;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView leagueLogo;
    @NonNull
    public final TextView leagueNameText;
    @NonNull
    public final TextView itemIndexText;
    /**
     * Assigning this field directly neither marks the binding dirty nor registers the model for
     * changes; the subclass setter does both.
     */
    @Bindable
    public LeagueUiModel league;

    /**
     * _localFieldCount is the number of observables the subclass tracks. The view arguments are
     * taken from its bindings array.
     */
    public ItemHotLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatCheckBox cbLeagueSelected
            , ConstraintLayout rootLayout
            , ImageView leagueLogo, TextView leagueNameText
            , TextView itemIndexText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLeagueSelected = cbLeagueSelected;
        this.rootLayout = rootLayout;
        this.leagueLogo = leagueLogo;
        this.leagueNameText = leagueNameText;
        this.itemIndexText = itemIndexText;
    }

    @NonNull
    public static ItemHotLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemHotLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands component to inflateInternal unchanged, together with the caller's parent and
        // attach choice.
        return inflateInternal(inflater, R.layout.item_hot_leagues, root, attachToRoot, component);
    }

    @Nullable
    @Deprecated
    public static ItemHotLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the root's XML layout_ attributes are not turned
        // into layout params.
        return inflateInternal(inflater, R.layout.item_hot_leagues, null, false, component);
    }
}
