/*
 * Describes the league filter row: a root ConstraintLayout, a logo image and a name text. It also
 * holds a bindable FilterLeagueItem that the subclass maps onto those views. Static inflate
 * factories create the binding from R.layout.item_match_champion_filter. The plain overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.searchfilter.filter.FilterLeagueItem;

public abstract class ItemMatchChampionFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView nameText;
    /**
     * Assigning it through the subclass's setItem marks the binding dirty. A null item leaves the
     * logo URL and name null on the next pass.
     */
    @Bindable
    public FilterLeagueItem item;

    public ItemMatchChampionFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView logoImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemMatchChampionFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchChampionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchChampionFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_match_champion_filter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMatchChampionFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_match_champion_filter, null, false, component);
    }
}
