/*
 * Declares the binding for the technical subtitle row, which exposes a team logo ImageView, a team
 * name TextView and a DataAnalysis.Technical variable. Its static inflate methods create it from
 * item_data_analysis_technical_subtitle via ViewDataBinding.inflateInternal, and the subclass
 * fills both views from the variable when bindings run.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemDataAnalysisTechnicalSubtitleBinding extends ViewDataBinding {

    /**
     * Receives the team logo URL, with a default drawable, during executeBindings.
     */
    @NonNull
    public final ImageView teamLogoImageView;
    /**
     * Receives the team name during executeBindings.
     */
    @NonNull
    public final TextView teamNameTextView;
    /**
     * Source of the team name and logo; while null, both bound values are null.
     */
    @Bindable
    public DataAnalysis.Technical mTechnical;

    /**
     * Subclasses pass the logo view before the name view; the two have different types, so
     * swapping them fails to compile.
     */
    public ItemDataAnalysisTechnicalSubtitleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView teamLogoImageView, TextView teamNameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teamLogoImageView = teamLogoImageView;
        this.teamNameTextView = teamNameTextView;
    }

    /**
     * Uses the default DataBindingComponent; the view joins root only if attachToRoot is true and
     * root is non-null.
     */
    @NonNull
    public static ItemDataAnalysisTechnicalSubtitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not applied.
     */
    @NonNull
    public static ItemDataAnalysisTechnicalSubtitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisTechnicalSubtitleBinding inflateWithBinding(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast throws ClassCastException if the layout maps to another binding type.
        return (ItemDataAnalysisTechnicalSubtitleBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_data_analysis_technical_subtitle, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDataAnalysisTechnicalSubtitleBinding inflateWithoutParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as inflateWithBinding, with root null and attachToRoot false.
        return (ItemDataAnalysisTechnicalSubtitleBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_data_analysis_technical_subtitle, null, false, component);
    }
}
