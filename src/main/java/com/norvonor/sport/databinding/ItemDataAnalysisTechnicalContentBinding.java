/*
 * Declares the binding for the technical content row. It exposes six TextViews from
 * item_data_analysis_technical_content plus a DataAnalysis.Technical variable, and its static
 * inflate methods build instances through ViewDataBinding.inflateInternal. The subclass sets
 * mTechnical through setTechnical and, when bindings run, copies the coach's name, age and
 * preferred formation into three of the text views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemDataAnalysisTechnicalContentBinding extends ViewDataBinding {

    /**
     * Receives the coach age in the subclass's executeBindings.
     */
    @NonNull
    public final TextView ageTextView;
    /**
     * Receives the coach name when bindings run.
     */
    @NonNull
    public final TextView coachNameTextView;
    /**
     * Receives the coach's preferred formation when bindings run.
     */
    @NonNull
    public final TextView detailTextViewD;
    /**
     * Located by view id rather than by binding tag; no binding writes to it.
     */
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvCoachName;
    /**
     * The variable read by executeBindings; null leaves the three bound texts null.
     */
    @Bindable
    public DataAnalysis.Technical mTechnical;
    @NonNull
    public final TextView tvTacticalAnalysis;

    /**
     * Subclasses must pass views in this order: ageTextView, coachNameTextView, detailTextViewD,
     * tvAge, tvCoachName, tvTacticalAnalysis. Swapping two TextView arguments still compiles but
     * binds the wrong views.
     */
    public ItemDataAnalysisTechnicalContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ageTextView, TextView coachNameTextView, TextView detailTextViewD, TextView tvAge, TextView tvCoachName, TextView tvTacticalAnalysis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageTextView = ageTextView;
        this.coachNameTextView = coachNameTextView;
        this.detailTextViewD = detailTextViewD;
        this.tvAge = tvAge;
        this.tvCoachName = tvCoachName;
        this.tvTacticalAnalysis = tvTacticalAnalysis;
    }

    /**
     * Uses the default DataBindingComponent; attaches to root only when attachToRoot is true and
     * root is non-null.
     */
    @NonNull
    public static ItemDataAnalysisTechnicalContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDataAnalysisTechnicalContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisTechnicalContentBinding inflateWithBinding(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Throws ClassCastException if the layout resolves to another binding type.
        return (ItemDataAnalysisTechnicalContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_technical_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisTechnicalContentBinding inflateWithoutParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflateWithBinding, with root null and attachToRoot false.
        return (ItemDataAnalysisTechnicalContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_technical_content, null, false, component);
    }
}
