/*
 * Declares the view references and the bindable view model for the fragment_search layout, and
 * inflates that layout through ViewDataBinding.inflateInternal; a subclass supplies setViewModel
 * and does the binding.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchTopBar;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final com.norvonor.sport.ui.widget.InputEditTextWithClear searchInput;
    // variables
    @Bindable
    public com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel mViewModel;

    /**
     * The subclass passes the views from its mapped array, and _localFieldCount sizes the base
     * class's table of observed fields.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSearchContainer
        , androidx.constraintlayout.widget.ConstraintLayout searchTopBar
        , android.widget.FrameLayout fragmentContainer
        , com.norvonor.sport.ui.widget.InputEditTextWithClear searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearchContainer = clSearchContainer;
        this.searchTopBar = searchTopBar;
        this.fragmentContainer = fragmentContainer;
        this.searchInput = searchInput;
    }
    /**
     * FragmentSearchBindingImpl stores the model and schedules a rebind of the search input.
     */
    public abstract void setViewModel(@Nullable com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel ViewModel);

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding registered for
        // R.layout.fragment_search; root and attachToRoot behave as in LayoutInflater.inflate.
        return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root view to
        // a container itself.
        return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, bindingComponent);
    }
}
