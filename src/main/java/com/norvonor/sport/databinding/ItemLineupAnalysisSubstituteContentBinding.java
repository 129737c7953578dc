/*
 * Holds typed references to the five views of the substitute-content row layout and a bindable
 * lineup value, and provides static factories that inflate that layout. The two non-deprecated
 * inflate overloads fill in DataBindingUtil's default component and forward to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal with
 * R.layout.item_lineup_analysis_substitute_content. The concrete subclass then fills the view
 * fields and copies the lineup's data into them.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public abstract class ItemLineupAnalysisSubstituteContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout llPosition;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView positionText;
    /**
     * The row's data. The subclass's setLineup writes it and marks the binding dirty, so the next
     * pass copies its logo, name, number and position into the views.
     */
    @Bindable
    public LineupAnalysis.Team.Lineup lineup;

    /**
     * The subclass passes views it has already found in the inflated hierarchy. It passes 0 for
     * _localFieldCount because it tracks no observable fields.
     */
    public ItemLineupAnalysisSubstituteContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, LinearLayout llPosition, TextView nameText, TextView numberText, TextView positionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.llPosition = llPosition;
        this.nameText = nameText;
        this.numberText = numberText;
        this.positionText = positionText;
    }

    @NonNull
    public static ItemLineupAnalysisSubstituteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemLineupAnalysisSubstituteContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_content, null, false, component);
    }
}
