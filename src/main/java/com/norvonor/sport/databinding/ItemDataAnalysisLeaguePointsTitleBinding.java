/*
 * Declares the binding for the league points title row. Its static inflate methods inflate
 * R.layout.item_data_analysis_league_points_title via ViewDataBinding.inflateInternal, and it
 * carries one bindable variable, a DataAnalysis.Fundamentals.LeaguePoints, that the concrete
 * subclass sets.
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

public abstract class ItemDataAnalysisLeaguePointsTitleBinding extends ViewDataBinding {

    /**
     * Filled by the subclass's setLeaguePoints; null until then or when null is passed.
     */
    @Bindable
    public DataAnalysis.Fundamentals.LeaguePoints mLeaguePoints;

    public ItemDataAnalysisLeaguePointsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with the default DataBindingComponent; if attachToRoot is true and root is
     * non-null, the new view is added to root.
     */
    @NonNull
    public static ItemDataAnalysisLeaguePointsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so XML layout params on the root element are not turned into
     * LayoutParams.
     */
    @NonNull
    public static ItemDataAnalysisLeaguePointsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisLeaguePointsTitleBinding inflateWithBinding(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Throws ClassCastException if the layout maps to a different binding type.
        return (ItemDataAnalysisLeaguePointsTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_league_points_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisLeaguePointsTitleBinding inflateWithoutParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixes root to null and attachToRoot to false, then inflates as inflateWithBinding does.
        return (ItemDataAnalysisLeaguePointsTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_league_points_title, null, false, component);
    }
}
