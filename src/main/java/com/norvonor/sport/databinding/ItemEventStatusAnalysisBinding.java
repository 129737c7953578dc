/*
 * Declares the views and bindable model for the item_event_status_analysis layout binding: a
 * guideline, two HorizontalProgressBars and three TextViews, plus an OtherDataStatistics field.
 * The static inflate overloads all end in ViewDataBinding.inflateInternal with that layout, and a
 * concrete subclass supplies the view references through the constructor and fills the views from
 * the model.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemEventStatusAnalysisBinding extends ViewDataBinding {

    /**
     * Uses the default DataBindingComponent from DataBindingUtil and forwards to the deprecated
     * overload that takes a component.
     */
    public static ItemEventStatusAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEventStatusAnalysisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Assigning this field directly sets no dirty flag; the subclass setter is what schedules the
     * views to refresh.
     */
    @Bindable
    public com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.OtherDataStatistics otherDataStatistics;

    public final androidx.constraintlayout.widget.Guideline guideline;

    public final com.norvonor.sport.ui.pages.matches.widget.HorizontalProgressBar awayProgressBar;

    public final com.norvonor.sport.ui.pages.matches.widget.HorizontalProgressBar homeProgressBar;

    public final TextView awayValueText;

    public final TextView homeValueText;

    public final TextView titleText;

    /**
     * Each view is stored once in a final field; localFieldCount goes straight to ViewDataBinding.
     */
    public ItemEventStatusAnalysisBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.Guideline guideline
        , com.norvonor.sport.ui.pages.matches.widget.HorizontalProgressBar awayProgressBar
        , com.norvonor.sport.ui.pages.matches.widget.HorizontalProgressBar homeProgressBar
        , TextView awayValueText
        , TextView homeValueText
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.awayProgressBar = awayProgressBar;
        this.homeProgressBar = homeProgressBar;
        this.awayValueText = awayValueText;
        this.homeValueText = homeValueText;
        this.titleText = titleText;
    }
    @Deprecated
    public static ItemEventStatusAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_event_status_analysis, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemEventStatusAnalysisBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the inflated view is not added to any
        // ViewGroup.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_event_status_analysis, null, false, component);
    }
}
