/*
 * Abstract binding for the item_intelligence_analysis_favorable_content layout that carries one
 * bindable TestModel7 and no view fields. The static inflate overloads create instances through
 * inflateInternal with that layout, and the concrete subclass writes the model into the views.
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

import com.norvonor.runtime.utils.test.TestModel7;
import com.norvonor.sport.R;

public abstract class ItemIntelligenceAnalysisFavorableContentBinding extends ViewDataBinding {
    /**
     * Assigning this field directly does not mark the binding dirty; the subclass setter does.
     */
    @Bindable
    public TestModel7 model;

    public ItemIntelligenceAnalysisFavorableContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No views are passed up because the subclass keeps its own references.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemIntelligenceAnalysisFavorableContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIntelligenceAnalysisFavorableContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemIntelligenceAnalysisFavorableContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands component to inflateInternal unchanged.
        return inflateInternal(inflater, R.layout.item_intelligence_analysis_favorable_content, root, attachToRoot, component);
    }

    @Nullable
    @Deprecated
    public static ItemIntelligenceAnalysisFavorableContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the root's XML layout_ attributes are not
        // applied.
        return inflateInternal(inflater, R.layout.item_intelligence_analysis_favorable_content, null, false, component);
    }
}
