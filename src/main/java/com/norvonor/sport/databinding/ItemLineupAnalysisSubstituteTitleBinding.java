/*
 * Declares the binding for the substitute title row, which exposes no child views and a single
 * bindable lineup value. It provides static factories that inflate
 * R.layout.item_lineup_analysis_substitute_title. The plain inflate overloads add
 * DataBindingUtil's default component and forward to the deprecated ones that call
 * ViewDataBinding.inflateInternal.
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public abstract class ItemLineupAnalysisSubstituteTitleBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setLineup. The subclass's executeBindings never reads it, so
     * assigning it changes no view.
     */
    @Bindable
    public LineupAnalysis.Team.Lineup lineup;

    /**
     * Takes only the root and component, since this layout exposes no child views here.
     */
    public ItemLineupAnalysisSubstituteTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_title, null, false, component);
    }
}
