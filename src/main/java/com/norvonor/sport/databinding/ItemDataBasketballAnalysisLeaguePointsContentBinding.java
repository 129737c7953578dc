/*
 * Declares the binding for a basketball league points row in
 * item_data_basketball_analysis_league_points_content. It exposes a divider, a ranking FrameLayout
 * and eight TextViews for the standings columns, plus a DataAnalysis.Fundamentals.LeaguePoints
 * variable. The constructor only stores the views it is handed, and the static inflate methods
 * create instances through ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemDataBasketballAnalysisLeaguePointsContentBinding extends ViewDataBinding {

    /**
     * Bindable league points for the row; null until a subclass sets it.
     */
    @Bindable
    public DataAnalysis.Fundamentals.LeaguePoints mLeaguePoints;
    /**
     * Container for the ranking, kept as a FrameLayout rather than a TextView.
     */
    @NonNull
    public final FrameLayout flRanking;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView drawsTextView;
    @NonNull
    public final TextView formTextView;
    @NonNull
    public final TextView goalDiffTextView;
    @NonNull
    public final TextView goalsTextView;
    @NonNull
    public final TextView lossesTextView;
    @NonNull
    public final TextView pointsTextView;
    @NonNull
    public final TextView rankTextView;
    @NonNull
    public final TextView winsTextView;

    /**
     * Argument order differs from field declaration order: divider, flRanking, rankTextView,
     * pointsTextView, winsTextView, drawsTextView, lossesTextView, goalsTextView,
     * goalDiffTextView, formTextView. Callers must follow this order; the eight TextView arguments
     * share a type, so a swap compiles but puts, for example, wins text into the draws view.
     */
    public ItemDataBasketballAnalysisLeaguePointsContentBinding(Object _bindingComponent,
            View _root, int _localFieldCount, View divider, FrameLayout flRanking, TextView rankTextView, TextView pointsTextView, TextView winsTextView, TextView drawsTextView, TextView lossesTextView, TextView goalsTextView, TextView goalDiffTextView, TextView formTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and assigned once here, so the view references cannot change for the
        // life of the binding.
        this.divider = divider;
        this.flRanking = flRanking;
        this.rankTextView = rankTextView;
        this.pointsTextView = pointsTextView;
        this.winsTextView = winsTextView;
        this.drawsTextView = drawsTextView;
        this.lossesTextView = lossesTextView;
        this.goalsTextView = goalsTextView;
        this.goalDiffTextView = goalDiffTextView;
        this.formTextView = formTextView;
    }

    /**
     * Uses the default DataBindingComponent; the view is added to root only if attachToRoot is
     * true and root is non-null.
     */
    @NonNull
    public static ItemDataBasketballAnalysisLeaguePointsContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root element's XML layout params are not applied.
     */
    @NonNull
    public static ItemDataBasketballAnalysisLeaguePointsContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataBasketballAnalysisLeaguePointsContentBinding inflateWithBinding(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast throws ClassCastException if this layout resolves to a binding of another type.
        return (ItemDataBasketballAnalysisLeaguePointsContentBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_data_basketball_analysis_league_points_content, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static ItemDataBasketballAnalysisLeaguePointsContentBinding inflateWithoutParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflateWithBinding, with root null and attachToRoot false.
        return (ItemDataBasketballAnalysisLeaguePointsContentBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_data_basketball_analysis_league_points_content, null, false,
                component);
    }
}
