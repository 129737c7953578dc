/*
 * Gives typed access to the three text views of the substitute subtitle row (name, number and
 * position) and provides static factories that inflate that layout. It declares no bindable
 * variable, so these fields are the only way in. The non-deprecated inflate overloads add
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with R.layout.item_lineup_analysis_substitute_subtitle.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemLineupAnalysisSubstituteSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPosition;

    /**
     * The subclass supplies the three views found by id and passes 0 observable fields.
     */
    public ItemLineupAnalysisSubstituteSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvNumber, TextView tvPosition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvPosition = tvPosition;
    }

    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_subtitle, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_subtitle, null, false, component);
    }
}
