/*
 * Exposes the search result layout's count TextView, RecyclerView and StateLayout, and inflates
 * R.layout.fragment_search_result through ViewDataBinding.inflateInternal; it declares no
 * variables.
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

public abstract class FragmentSearchResultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.drake.statelayout.StateLayout state;

    /**
     * _localFieldCount passes through to the base class; FragmentSearchResultBindingImpl passes
     * zero.
     */
    public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView count
        , androidx.recyclerview.widget.RecyclerView list
        , com.drake.statelayout.StateLayout state
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.count = count;
        this.list = list;
        this.state = state;
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing the binding registered for this layout.
        return (FragmentSearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attachment, the caller must add the root view itself.
        return (FragmentSearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result, null, false, bindingComponent);
    }
}
