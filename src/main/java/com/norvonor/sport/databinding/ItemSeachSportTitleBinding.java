/*
 * Holds the views of the item_seach_sport_title layout, a league icon ImageView and a sport name
 * TextView, plus the EventsAndMarketsExpandItem they display. Every static inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id. The shorter overloads use
 * DataBindingUtil.getDefaultComponent().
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem;

public abstract class ItemSeachSportTitleBinding extends ViewDataBinding {

    /**
     * Found by view id in ItemSeachSportTitleBindingImpl and never written there, so the binding
     * never changes its image.
     */
    @NonNull
    public final ImageView ivLeagueIcon;
    @NonNull
    public final TextView sportName;
    /**
     * Only its sport name is read when the row is bound.
     */
    @Bindable
    public EventsAndMarketsExpandItem mExpandItem;

    public ItemSeachSportTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivLeagueIcon, TextView sportName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeagueIcon = ivLeagueIcon;
        this.sportName = sportName;
    }

    @NonNull
    public static ItemSeachSportTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to the given parent; with false the
        // parent only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSeachSportTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSeachSportTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_seach_sport_title, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSeachSportTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_seach_sport_title, null, false, component);
    }

}
