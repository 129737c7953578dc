/*
 * Declares the views of a soccer league-table row and holds the LeaguePoints value they display.
 * The value is marked @Bindable so property-change notifications can name it. The constructor
 * stores the eleven views supplied by a subclass, and nothing in this class writes mLeaguePoints
 * or copies it into the views. The static inflate overloads are the entry points. The short ones
 * add DataBindingUtil's default component, and the deprecated ones call inflateInternal with the
 * row's layout resource.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDataSoccerAnalysisLeaguePointsContentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View rankingIndicator;
    @NonNull
    public final android.widget.FrameLayout rankingContainer;
    @NonNull
    public final android.widget.TextView tvDraws;
    @NonNull
    public final android.widget.TextView tvGoalDifference;
    @NonNull
    public final android.widget.TextView tvGoals;
    @NonNull
    public final android.widget.TextView tvLosses;
    @NonNull
    public final android.widget.TextView tvPlayed;
    @NonNull
    public final android.widget.TextView tvPoints;
    @NonNull
    public final android.widget.TextView tvRanking;
    @NonNull
    public final android.widget.TextView tvTeam;
    @NonNull
    public final android.widget.TextView tvWins;
    // variables
    @Bindable
    public com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints mLeaguePoints;

    /**
     * The views are final and set once here, so a binding always refers to the views of the layout
     * it was inflated with. rankingContainer is the only FrameLayout, and rankingIndicator is the
     * only plain View.
     */
    public ItemDataSoccerAnalysisLeaguePointsContentBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.view.View rankingIndicator, android.widget.FrameLayout rankingContainer, android.widget.TextView tvDraws, android.widget.TextView tvGoalDifference, android.widget.TextView tvGoals, android.widget.TextView tvLosses, android.widget.TextView tvPlayed, android.widget.TextView tvPoints, android.widget.TextView tvRanking, android.widget.TextView tvTeam, android.widget.TextView tvWins) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankingIndicator = rankingIndicator;
        this.rankingContainer = rankingContainer;
        this.tvDraws = tvDraws;
        this.tvGoalDifference = tvGoalDifference;
        this.tvGoals = tvGoals;
        this.tvLosses = tvLosses;
        this.tvPlayed = tvPlayed;
        this.tvPoints = tvPoints;
        this.tvRanking = tvRanking;
        this.tvTeam = tvTeam;
        this.tvWins = tvWins;
    }

    @NonNull
    public static ItemDataSoccerAnalysisLeaguePointsContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Only supplies the default component, and root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDataSoccerAnalysisLeaguePointsContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent given, the forwarded call passes a null root with attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataSoccerAnalysisLeaguePointsContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout resource named here decides which binding inflateInternal returns, so this
        // call and the class must name the same layout.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvonor.sport.R.layout.item_data_soccer_analysis_league_points_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDataSoccerAnalysisLeaguePointsContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvonor.sport.R.layout.item_data_soccer_analysis_league_points_content, null, false, component);
    }
}
