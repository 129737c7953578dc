/*
 * Abstract binding for the item_intelligence_analysis_favorable_title layout, with no variables
 * and no view fields. It only supplies the static inflate overloads, all of which reach
 * inflateInternal with that layout.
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

public abstract class ItemIntelligenceAnalysisFavorableTitleBinding extends ViewDataBinding {

    public ItemIntelligenceAnalysisFavorableTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The local field count comes from the subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemIntelligenceAnalysisFavorableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component, with the parent and attach mode chosen by the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIntelligenceAnalysisFavorableTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemIntelligenceAnalysisFavorableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands component to inflateInternal unchanged.
        return inflateInternal(inflater, R.layout.item_intelligence_analysis_favorable_title, root, attachToRoot, component);
    }

    @Nullable
    @Deprecated
    public static ItemIntelligenceAnalysisFavorableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the root's XML layout_ attributes are not turned
        // into layout params.
        return inflateInternal(inflater, R.layout.item_intelligence_analysis_favorable_title, null, false, component);
    }
}
