/*
 * Holds the views of the item_seach_league_title layout, a logo ImageView and a name TextView,
 * plus the LeagueUiModel they display. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

public abstract class ItemSeachLeagueTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leagueLogo;
    @NonNull
    public final TextView leagueName;
    /**
     * Meant to be set through setLeague in ItemSeachLeagueTitleBindingImpl, which also marks it
     * dirty; writing the field directly requests no rebind.
     */
    @Bindable
    public LeagueUiModel mLeague;

    public ItemSeachLeagueTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView leagueLogo, TextView leagueName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leagueLogo = leagueLogo;
        this.leagueName = leagueName;
    }

    @NonNull
    public static ItemSeachLeagueTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSeachLeagueTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSeachLeagueTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_seach_league_title, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSeachLeagueTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root's layout params are not
        // resolved against a parent and the caller attaches the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_seach_league_title, null, false, component);
    }

}
