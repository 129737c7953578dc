/*
 * Declares the binding for the technical title row, a layout with no bindable variables. Its
 * static inflate methods create it from R.layout.item_data_analysis_technical_title through
 * ViewDataBinding.inflateInternal, using the default DataBindingComponent unless a component is
 * given.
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

public abstract class ItemDataAnalysisTechnicalTitleBinding extends ViewDataBinding {

    /**
     * Adds no view fields, so subclasses pass only the component, root and local field count.
     */
    public ItemDataAnalysisTechnicalTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If attachToRoot is true and root is non-null, the inflated view is added to root.
     */
    @NonNull
    public static ItemDataAnalysisTechnicalTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the root element's XML layout params are not applied.
     */
    @NonNull
    public static ItemDataAnalysisTechnicalTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisTechnicalTitleBinding inflateWithBinding(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Throws ClassCastException if the layout maps to a different binding type.
        return (ItemDataAnalysisTechnicalTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_technical_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisTechnicalTitleBinding inflateWithoutParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixes root to null and attachToRoot to false.
        return (ItemDataAnalysisTechnicalTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_technical_title, null, false, component);
    }
}
