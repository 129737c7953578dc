/*
 * Binds one LeaguePoints value onto a basketball league-table row through the androidx data
 * binding library. A caller passes the value to setLeaguePoints or setVariable. That stores it in
 * mLeaguePoints, sets bit 0x1 of mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of the flags, clears them, reads the value's fields and pushes them into the views
 * through QYBindingAdapters and TextViewAdapter. mDirtyFlags is the state these calls share, and
 * each method here reads or writes it under the object's lock. Bit 0x2 means a full refresh and is
 * the bit invalidateAll sets.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemDataBasketballAnalysisLeaguePointsContentBindingImpl extends ItemDataBasketballAnalysisLeaguePointsContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the ranking container is found by id, and it goes in slot 10 of the bindings array.
        // Slot 0 is the root, and slots 1 to 9 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_ranking, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDataBasketballAnalysisLeaguePointsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array, one slot for each index from 0 to 10, and the
        // overload below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemDataBasketballAnalysisLeaguePointsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices decide which view each parent field receives: index 1 becomes divider and
        // index 10 the FrameLayout. The order must match the slots mapBindings filled.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The tags of the views found through the bindings array are cleared once they are in
        // hand. The FrameLayout in slot 10 was found by id, so its tag is left as it is.
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rankTextView.setTag(null);
        this.pointsTextView.setTag(null);
        this.winsTextView.setTag(null);
        this.drawsTextView.setTag(null);
        this.lossesTextView.setTag(null);
        this.goalsTextView.setTag(null);
        this.goalDiffTextView.setTag(null);
        this.formTextView.setTag(null);
        // Stores this binding on root so the binding can be looked up from the view later.
        setRootTag(root);
        // Runs last so the first pass covers every view. It replaces the all-ones starting value
        // of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable, so it only means "refresh everything". 0x2 & 0x3 is
                // non-zero, so every view is rewritten even when mLeaguePoints is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it comes from the setter, from invalidateAll or from the
            // all-ones starting value, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The LeaguePoints value is accepted under BR.m. Any other id returns
        // false and stores nothing.
        if (BR.m == variableId) {
            setLeaguePoints((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeaguePoints(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints LeaguePoints) {
        // Null is accepted. executeBindings then writes "0" for the three counts and passes null
        // for the string fields.
        this.mLeaguePoints = LeaguePoints;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of BR.m. requestRebind schedules executeBindings
        // instead of binding at once, so several setter calls before the next pass lead to one
        // bind.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and there is
        // never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setLeaguePoints call that
            // arrives while the views are being written sets a fresh bit and schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leaguePointsTotalText = null;
        java.lang.String leaguePointsLossesText = null;
        java.lang.String leaguePointsWinsText = null;
        int leaguePointsTotal = 0;
        java.lang.String leaguePointsRank = null;
        int leaguePointsLosses = 0;
        java.lang.String leaguePointsTeamName = null;
        int leaguePointsWins = 0;
        // The variable is read once into a local, so every view in this pass is filled from the
        // same object even if the setter replaces it during the pass.
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints leaguePoints = mLeaguePoints;
        java.lang.String leaguePointsWinRate = null;
        java.lang.String leaguePointsPoints = null;
        java.lang.String leaguePointsWinningStreakOrLosingStreak = null;

        // 0x3 covers both the variable bit 0x1 and the refresh bit 0x2. Example: after
        // setLeaguePoints, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the fields are read. With
        // dirtyFlags 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // When leaguePoints is null, total, losses and wins stay 0 and become "0" through
                // String.valueOf. The rank, team name, win rate, points and streak stay null.
                if (leaguePoints != null) {
                    // read leaguePoints.total
                    leaguePointsTotal = leaguePoints.getTotal();
                    // read leaguePoints.losses
                    leaguePointsLosses = leaguePoints.getLosses();
                    // read leaguePoints.winRate
                    leaguePointsWinRate = leaguePoints.getWinRate();
                    // read leaguePoints.rank
                    leaguePointsRank = leaguePoints.getRank();
                    // read leaguePoints.winningStreakOrLosingStreak
                    leaguePointsWinningStreakOrLosingStreak = leaguePoints.getWinningStreakOrLosingStreak();
                    // read leaguePoints.wins
                    leaguePointsWins = leaguePoints.getWins();
                    // read leaguePoints.teamName
                    leaguePointsTeamName = leaguePoints.getTeamName();
                    // read leaguePoints.points
                    leaguePointsPoints = leaguePoints.getPoints();
                }


                // read String.valueOf(leaguePoints.total)
                leaguePointsTotalText = java.lang.String.valueOf(leaguePointsTotal);
                // read String.valueOf(leaguePoints.losses)
                leaguePointsLossesText = java.lang.String.valueOf(leaguePointsLosses);
                // read String.valueOf(leaguePoints.wins)
                leaguePointsWinsText = java.lang.String.valueOf(leaguePointsWins);
        }
        // This uses the same test as the block above, so the views are written exactly when their
        // values were just computed. The divider receives the rank through setRankBackground, and
        // the eight text views each receive one of the values read above through setTextIfChanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.QYBindingAdapters.setRankBackground(this.divider, leaguePointsRank);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.rankTextView, leaguePointsWinningStreakOrLosingStreak);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.pointsTextView, leaguePointsLossesText);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.winsTextView, leaguePointsTotalText);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.drawsTextView, leaguePointsPoints);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.lossesTextView, leaguePointsRank);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.goalsTextView, leaguePointsTeamName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.goalDiffTextView, leaguePointsWinRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.formTextView, leaguePointsWinsText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leaguePoints
        flag 1 (0x2L): null
    flag mapping end*/
}
