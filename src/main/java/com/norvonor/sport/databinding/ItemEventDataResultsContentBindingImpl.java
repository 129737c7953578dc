/*
 * Turns one RecentTeamResults value into the texts and team-name colours of a match row.
 * setRecentTeamResults stores the value, sets dirty bit 0x1, notifies BR.m listeners and requests
 * a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under
 * the lock, reads the match info once, derives extra bits that pick a colour for each team name,
 * and writes every text view through TextViewAdapter. mDirtyFlags is the state these methods
 * share, and they only touch it inside synchronized(this).
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataResultsContentBindingImpl extends ItemEventDataResultsContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ll_scores needs an id entry, at slot 7; slots 1 to 6 hold the bound text views.
        sViewsWithIds.put(R.id.ll_scores, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEventDataResultsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root sits at 0, the six text views at 1 to 6 and ll_scores at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemEventDataResultsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (llScores) goes first and slot 5 (tvAwayTeamName) second, matching the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAwayTeamName.setTag(null);
        this.tvDate.setTag(null);
        this.tvHomeTeamName.setTag(null);
        this.tvLeague.setTag(null);
        this.tvResult.setTag(null);
        this.tvScores.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setRecentTeamResults((DataAnalysis.Fundamentals.RecentTeamResults) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecentTeamResults(@Nullable DataAnalysis.Fundamentals.RecentTeamResults recentTeamResults) {
        this.recentTeamResults = recentTeamResults;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll. executeBindings tests 0x3, so
            // either bit redraws the row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing inside the lock means a setter call during binding sets a
            // fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scoresText = null;
        DataAnalysis.Fundamentals.RecentTeamResults.MatchInfo recentTeamResultsMatchInfo = null;
        java.lang.String recentTeamResultsMatchInfoGetAwayTeamName = null;
        boolean recentTeamResultsMatchInfoTeamNameHighLightBAwayTeam = false;
        java.lang.String recentTeamResultsMatchInfoGetHomeTeamScore = null;
        java.lang.String homeTeamScoreWithSeparator = null;
        java.lang.String recentTeamResultsMatchInfoGetResult = null;
        boolean recentTeamResultsMatchInfoTeamNameHighLightBHomeTeam = false;
        DataAnalysis.Fundamentals.RecentTeamResults recentTeamResults = null;
        java.lang.String recentTeamResultsMatchInfoGetShortLeagueName = null;
        int highLightColor = 0;
        int normalColor = 0;
        int awayTeamNameColor = 0;
        int homeTeamNameColor = 0;
        java.lang.String recentTeamResultsMatchInfoGetAwayTeamScore = null;
        java.lang.String recentTeamResultsMatchInfoGetHomeTeamName = null;
        java.lang.String recentTeamResultsMatchInfoGetDate = null;

        // 0x3 means the property changed (0x1) or everything was invalidated (0x2); with neither
        // bit set, no view is written.
        if ((dirtyFlags & 0x3L) != 0) {
            recentTeamResults = this.recentTeamResults;
            // A null property or null match info leaves every string null and both highlight flags
            // false, which later selects the normal colour for both names.
            if (recentTeamResults != null) {
                recentTeamResultsMatchInfo = recentTeamResults.getMatchInfo();
            }

            if (recentTeamResultsMatchInfo != null) {
                recentTeamResultsMatchInfoTeamNameHighLightBAwayTeam = recentTeamResultsMatchInfo.teamNameHighLight(false);
                recentTeamResultsMatchInfoGetDate = recentTeamResultsMatchInfo.getDate();
                recentTeamResultsMatchInfoGetResult = recentTeamResultsMatchInfo.getResult();
                recentTeamResultsMatchInfoGetHomeTeamName = recentTeamResultsMatchInfo.getHomeTeamName();
                recentTeamResultsMatchInfoGetAwayTeamName = recentTeamResultsMatchInfo.getAwayTeamName();
                recentTeamResultsMatchInfoGetShortLeagueName = recentTeamResultsMatchInfo.getShortLeagueName();
                recentTeamResultsMatchInfoGetHomeTeamScore = recentTeamResultsMatchInfo.getHomeTeamScore();
                recentTeamResultsMatchInfoTeamNameHighLightBHomeTeam = recentTeamResultsMatchInfo.teamNameHighLight(true);
                recentTeamResultsMatchInfoGetAwayTeamScore = recentTeamResultsMatchInfo.getAwayTeamScore();
            }

            // 0x8L / 0x4L: away team highlighted or not; 0x20L / 0x10L: home team highlighted or not
            if((dirtyFlags & 0x3L) != 0) {
                if(recentTeamResultsMatchInfoTeamNameHighLightBAwayTeam) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(recentTeamResultsMatchInfoTeamNameHighLightBHomeTeam) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For example, home score "2" and away score "1" give "2-1". With no match info,
                // Java string concatenation of two nulls gives "null-null".
                homeTeamScoreWithSeparator = (recentTeamResultsMatchInfoGetHomeTeamScore) + ("-");
                scoresText = (homeTeamScoreWithSeparator) + (recentTeamResultsMatchInfoGetAwayTeamScore);
        }
        // 0x28 is 0x8 | 0x20, so this colour id is loaded only when at least one team name is
        // highlighted. The 0x14 test below is 0x4 | 0x10, for at least one name that is not
        // highlighted.
        if ((dirtyFlags & 0x28L) != 0) {
            highLightColor = com.norvonor.runtime.R.color.color_e1e9ff;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            normalColor = com.norvonor.runtime.R.color.color_c8a96f;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: away highlighted and home not sets 0x8 and 0x10, so both ids are loaded;
            // the away name gets color_e1e9ff and the home name gets color_c8a96f. If both names
            // are highlighted, normalColor stays 0, but neither name selects it.
            awayTeamNameColor = recentTeamResultsMatchInfoTeamNameHighLightBAwayTeam ? highLightColor : normalColor;
            homeTeamNameColor = recentTeamResultsMatchInfoTeamNameHighLightBHomeTeam ? highLightColor : normalColor;

            // Text and colour are written only on a 0x3 pass. setTextColorRes receives a colour
            // resource id, not a resolved colour value.
            TextViewAdapter.setTextIfChanged(this.tvAwayTeamName, recentTeamResultsMatchInfoGetAwayTeamName);
            TextViewAdapter.setTextColorRes(this.tvAwayTeamName, awayTeamNameColor);
            TextViewAdapter.setTextIfChanged(this.tvDate, recentTeamResultsMatchInfoGetDate);
            TextViewAdapter.setTextIfChanged(this.tvHomeTeamName, recentTeamResultsMatchInfoGetHomeTeamName);
            TextViewAdapter.setTextColorRes(this.tvHomeTeamName, homeTeamNameColor);
            TextViewAdapter.setTextIfChanged(this.tvLeague, recentTeamResultsMatchInfoGetShortLeagueName);
            TextViewAdapter.setTextIfChanged(this.tvResult, recentTeamResultsMatchInfoGetResult);
            TextViewAdapter.setTextIfChanged(this.tvScores, scoresText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
