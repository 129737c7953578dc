/*
 * Holds typed references to the search content layout's views: two ConstraintLayout sections,
 * three RecyclerViews, a StateLayout, an ImageView, three TextViews and two plain dividers. No
 * variables or bindable fields are declared, so the class only exposes views and inflates
 * R.layout.fragment_search_content through ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

/**
 * 搜索内容对象
 *
 */
public abstract class FragmentSearchContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchHistory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchHotLeague;
    @NonNull
    public final android.widget.ImageView ivSearchHistoryClear;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchHistory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchHotLeagueBasketball;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchHotLeagueFootball;
    @NonNull
    public final com.drake.statelayout.StateLayout stateHotLeagues;
    @NonNull
    public final android.widget.TextView tvSearchExport;
    @NonNull
    public final android.widget.TextView tvSearchHistoryTitle;
    @NonNull
    public final android.widget.TextView tvSearchHotLeagueTitle;
    @NonNull
    public final android.view.View vDivider;
    @NonNull
    public final android.view.View vDivider2;

    /**
     * Takes the twelve views in field order; the subclass casts each from a numbered slot of its
     * mapped array, which does not follow this order.
     */
    public FragmentSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSearchHistory
        , androidx.constraintlayout.widget.ConstraintLayout clSearchHotLeague
        , android.widget.ImageView ivSearchHistoryClear
        , androidx.recyclerview.widget.RecyclerView rvSearchHistory
        , androidx.recyclerview.widget.RecyclerView rvSearchHotLeagueBasketball
        , androidx.recyclerview.widget.RecyclerView rvSearchHotLeagueFootball
        , com.drake.statelayout.StateLayout stateHotLeagues
        , android.widget.TextView tvSearchExport
        , android.widget.TextView tvSearchHistoryTitle
        , android.widget.TextView tvSearchHotLeagueTitle
        , android.view.View vDivider
        , android.view.View vDivider2
    ) {
        // _localFieldCount passes through to size the base class's observed-field table;
        // FragmentSearchContentBindingImpl passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearchHistory = clSearchHistory;
        this.clSearchHotLeague = clSearchHotLeague;
        this.ivSearchHistoryClear = ivSearchHistoryClear;
        this.rvSearchHistory = rvSearchHistory;
        this.rvSearchHotLeagueBasketball = rvSearchHotLeagueBasketball;
        this.rvSearchHotLeagueFootball = rvSearchHotLeagueFootball;
        this.stateHotLeagues = stateHotLeagues;
        this.tvSearchExport = tvSearchExport;
        this.tvSearchHistoryTitle = tvSearchHistoryTitle;
        this.tvSearchHotLeagueTitle = tvSearchHotLeagueTitle;
        this.vDivider = vDivider;
        this.vDivider2 = vDivider2;
    }

    @NonNull
    public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing the binding registered for this layout;
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return (FragmentSearchContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_content, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container itself.
        return (FragmentSearchContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_content, null, false, bindingComponent);
    }
}
