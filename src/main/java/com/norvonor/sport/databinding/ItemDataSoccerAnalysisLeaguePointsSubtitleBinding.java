/*
 * Declares the nine header TextViews of the soccer league-points subtitle row, together with the
 * static inflate entry points that create its binding. The constructor only keeps the views passed
 * to it, and a subclass locates them in the inflated layout. The short inflate overloads add
 * DataBindingUtil's default component and forward to the deprecated ones. The deprecated ones call
 * inflateInternal with the subtitle layout resource.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDataSoccerAnalysisLeaguePointsSubtitleBinding extends ViewDataBinding {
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

    /**
     * _localFieldCount passes straight to ViewDataBinding. The nine views are stored as final
     * fields in parameter order and never change afterwards.
     */
    public ItemDataSoccerAnalysisLeaguePointsSubtitleBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.TextView tvDraws, android.widget.TextView tvGoalDifference, android.widget.TextView tvGoals, android.widget.TextView tvLosses, android.widget.TextView tvPlayed, android.widget.TextView tvPoints, android.widget.TextView tvRanking, android.widget.TextView tvTeam, android.widget.TextView tvWins) {
        super(_bindingComponent, _root, _localFieldCount);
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
    public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Only supplies the default component, and root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent given, the forwarded call inflates with a null root and attachToRoot
        // false, returning a detached row.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout resource named here decides which binding inflateInternal returns, so it must
        // stay the soccer subtitle layout that belongs to this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvonor.sport.R.layout.item_data_soccer_analysis_league_points_subtitle, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvonor.sport.R.layout.item_data_soccer_analysis_league_points_subtitle, null, false, component);
    }
}
