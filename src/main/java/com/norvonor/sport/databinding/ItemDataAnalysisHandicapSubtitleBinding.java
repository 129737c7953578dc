/*
 * Declares the view handles and the bindable handicap field for the handicap subtitle row, and
 * gives static inflate helpers that build a binding from
 * R.layout.item_data_analysis_handicap_subtitle. The two plain overloads fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with that layout.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemDataAnalysisHandicapSubtitleBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView teamLogoImage;
    public final android.widget.TextView teamNameText;
    @Bindable
    public DataAnalysis.Handicap handicap;

    /**
     * A subclass hands in the views from its bindings array; _localFieldCount is the number of
     * observables it tracks.
     */
    public ItemDataAnalysisHandicapSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView teamLogoImage
        , android.widget.TextView teamNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teamLogoImage = teamLogoImage;
        this.teamNameText = teamNameText;
    }
    public static ItemDataAnalysisHandicapSubtitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent given, the view is inflated with a null root and is not attached to anything.
     */
    public static ItemDataAnalysisHandicapSubtitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDataAnalysisHandicapSubtitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemDataAnalysisHandicapSubtitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_handicap_subtitle, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemDataAnalysisHandicapSubtitleBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemDataAnalysisHandicapSubtitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_handicap_subtitle, null, false, component);
    }
}
