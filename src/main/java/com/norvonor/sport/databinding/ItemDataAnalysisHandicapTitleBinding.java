/*
 * Declares the binding for the handicap title row layout. Callers get an instance from a static
 * inflate method, which inflates R.layout.item_data_analysis_handicap_title through
 * ViewDataBinding.inflateInternal, and the concrete subclass supplies variable handling and
 * rebinding.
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemDataAnalysisHandicapTitleBinding extends ViewDataBinding {

    /**
     * Holds the handicap set through the subclass's setHandicap; it may be null.
     */
    @Bindable
    public DataAnalysis.Handicap mHandicap;

    public ItemDataAnalysisHandicapTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true and a non-null root, the
     * inflated view is added to root.
     */
    @NonNull
    public static ItemDataAnalysisHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDataAnalysisHandicapTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisHandicapTitleBinding inflateWithBinding(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast throws ClassCastException if the layout resolves to a binding of another type.
        return (ItemDataAnalysisHandicapTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_handicap_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisHandicapTitleBinding inflateWithoutParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflateWithBinding, but root is fixed to null and attachToRoot to false, so no
        // container layout params are applied.
        return (ItemDataAnalysisHandicapTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_handicap_title, null, false, component);
    }
}
