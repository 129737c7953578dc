/*
 * Binds one LeaguePoints value onto a soccer league-table row through the androidx data binding
 * library. setLeaguePoints, reached directly or through setVariable with BR.m, stores the value,
 * sets bit 0x1 of mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the
 * flags, clears them and copies nine fields of the value into the views. Five of those fields are
 * ints and go through String.valueOf first. Every method here that touches mDirtyFlags does so
 * under the object's lock, and invalidateAll uses bit 0x2 to force a full refresh.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemDataSoccerAnalysisLeaguePointsContentBindingImpl extends ItemDataSoccerAnalysisLeaguePointsContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the ranking container is found by id, in slot 11. Slot 0 is the root, and slots 1
        // to 10 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_ranking, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDataSoccerAnalysisLeaguePointsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11, the highest being the container placed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemDataSoccerAnalysisLeaguePointsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match the parent's parameter order. For example, bindings[9] becomes
        // tvGoalDifference and bindings[5] becomes tvWins, so a moved view changes its index here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The tags of the views found through the bindings array are cleared once they are in
        // hand. rankingContainer, found by id, keeps its tag.
        this.rankingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDraws.setTag(null);
        this.tvGoalDifference.setTag(null);
        this.tvGoals.setTag(null);
        this.tvLosses.setTag(null);
        this.tvPlayed.setTag(null);
        this.tvPoints.setTag(null);
        this.tvRanking.setTag(null);
        this.tvTeam.setTag(null);
        this.tvWins.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Called last so the first pass covers every view. It replaces the all-ones starting value
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit, and 0x2 & 0x3 is non-zero, so every view is written even
                // if no LeaguePoints has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.m returns false and leaves mLeaguePoints as it
        // was.
        if (BR.m == variableId) {
            setLeaguePoints((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeaguePoints(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints LeaguePoints) {
        // Null is accepted. The next pass then writes "0" for the five counts and passes null for
        // the rank, team, goals and points.
        this.mLeaguePoints = LeaguePoints;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of BR.m. requestRebind schedules executeBindings
        // instead of binding now, so repeated sets before the pass cost one bind.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the parent is 0, so no observed field exists to report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a set that arrives during the
            // view writes leaves a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leaguePointsPoints = null;
        java.lang.String leaguePointsGoalsAndGoalsAgainst = null;
        int leaguePointsGoalDiff = 0;
        java.lang.String leaguePointsTeamName = null;
        java.lang.String leaguePointsTotalText = null;
        int leaguePointsDraws = 0;
        java.lang.String leaguePointsRank = null;
        int leaguePointsLosses = 0;
        java.lang.String leaguePointsLossesText = null;
        // The variable is read once, so all views in a pass come from one object even if the
        // setter swaps it mid-pass.
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints leaguePoints = mLeaguePoints;
        int leaguePointsWins = 0;
        int leaguePointsTotal = 0;
        java.lang.String leaguePointsWinsText = null;
        java.lang.String leaguePointsDrawsText = null;
        java.lang.String leaguePointsGoalDiffText = null;

        // 0x3 joins the variable bit 0x1 and the refresh bit 0x2. Example: dirtyFlags 0x1 gives
        // 0x1 & 0x3 = 1, so values are read, while 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: getGoalDiff() returning -5 becomes "-5" after String.valueOf.
                // goalsAndGoalsAgainst, points, rank and teamName are already strings and pass
                // through as read. With a null leaguePoints, the ints stay 0 and the strings stay
                // null.
                if (leaguePoints != null) {
                    // read leaguePoints.goalsAndGoalsAgainst
                    leaguePointsGoalsAndGoalsAgainst = leaguePoints.getGoalsAndGoalsAgainst();
                    // read leaguePoints.teamName
                    leaguePointsTeamName = leaguePoints.getTeamName();
                    // read leaguePoints.rank
                    leaguePointsRank = leaguePoints.getRank();
                    // read leaguePoints.losses
                    leaguePointsLosses = leaguePoints.getLosses();
                    // read leaguePoints.total
                    leaguePointsTotal = leaguePoints.getTotal();
                    // read leaguePoints.draws
                    leaguePointsDraws = leaguePoints.getDraws();
                    // read leaguePoints.points
                    leaguePointsPoints = leaguePoints.getPoints();
                    // read leaguePoints.goalDiff
                    leaguePointsGoalDiff = leaguePoints.getGoalDiff();
                    // read leaguePoints.wins
                    leaguePointsWins = leaguePoints.getWins();
                }


                // read String.valueOf(leaguePoints.total)
                leaguePointsTotalText = java.lang.String.valueOf(leaguePointsTotal);
                // read String.valueOf(leaguePoints.losses)
                leaguePointsLossesText = java.lang.String.valueOf(leaguePointsLosses);
                // read String.valueOf(leaguePoints.wins)
                leaguePointsWinsText = java.lang.String.valueOf(leaguePointsWins);
                // read String.valueOf(leaguePoints.draws)
                leaguePointsDrawsText = java.lang.String.valueOf(leaguePointsDraws);
                // read String.valueOf(leaguePoints.goalDiff)
                leaguePointsGoalDiffText = java.lang.String.valueOf(leaguePointsGoalDiff);
        }
        // This uses the same test as the block above. The rank goes to two places:
        // rankingIndicator through setRankBackground, and tvRanking as text. The nine TextViews
        // each get one value through setTextIfChanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.QYBindingAdapters.setRankBackground(this.rankingIndicator, leaguePointsRank);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvDraws, leaguePointsDrawsText);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvGoalDifference, leaguePointsGoalDiffText);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvGoals, leaguePointsGoalsAndGoalsAgainst);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvLosses, leaguePointsLossesText);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvPlayed, leaguePointsTotalText);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvPoints, leaguePointsPoints);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvRanking, leaguePointsRank);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvTeam, leaguePointsTeamName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvWins, leaguePointsWinsText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leaguePoints
        flag 1 (0x2L): null
    flag mapping end*/
}
