/*
 * Fills a handicap statistics table of 28 text views from a DataAnalysis.Handicap value. One half
 * shows over/under figures read from the handicap's OverUnderHandicap part. The other shows win,
 * draw, loss and count figures from its AsiaHandicap part, next to titles, dividers and a
 * guideline that take no data. The handicap is a plain variable with no observables, so
 * setHandicap and invalidateAll are the only triggers; each sets a dirty bit and requests a
 * rebind. executeBindings reads every string when either bit is set and passes each to
 * TextViewAdapter.setTextIfChanged, so all 28 views are updated together.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemDataAnalysisHandicapContentBindingImpl extends ItemDataAnalysisHandicapContentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; these are found by id only, without any
     * binding expression.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 26 entries fill slots 29 to 54, after slot 0 for the root and slots 1 to 28 for the
        // bound text views, so a new id-only view needs a new slot here and a larger array size
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_left, 29);
        sViewsWithIds.put(R.id.title_match, 30);
        sViewsWithIds.put(R.id.title_win_set, 31);
        sViewsWithIds.put(R.id.title_draw, 32);
        sViewsWithIds.put(R.id.title_loss_set, 33);
        sViewsWithIds.put(R.id.title_win_rate, 34);
        sViewsWithIds.put(R.id.data_win_and_lose_in_10_l, 35);
        sViewsWithIds.put(R.id.divider_1, 36);
        sViewsWithIds.put(R.id.divider_2, 37);
        sViewsWithIds.put(R.id.divider_3, 38);
        sViewsWithIds.put(R.id.divider_4, 39);
        sViewsWithIds.put(R.id.divider_left_last, 40);
        sViewsWithIds.put(R.id.divider_vertical, 41);
        sViewsWithIds.put(R.id.divider, 42);
        sViewsWithIds.put(R.id.guide_vertical_55, 43);
        sViewsWithIds.put(R.id.cl_right, 44);
        sViewsWithIds.put(R.id.title_big_ball, 45);
        sViewsWithIds.put(R.id.title_big_ball_rate, 46);
        sViewsWithIds.put(R.id.title_small_ball, 47);
        sViewsWithIds.put(R.id.title_small_ball_rate, 48);
        sViewsWithIds.put(R.id.data_win_and_lose_in_10_r, 49);
        sViewsWithIds.put(R.id.divider_5, 50);
        sViewsWithIds.put(R.id.divider_6, 51);
        sViewsWithIds.put(R.id.divider_7, 52);
        sViewsWithIds.put(R.id.divider_8, 53);
        sViewsWithIds.put(R.id.divider_right_last, 54);
    }
    /**
     * The ConstraintLayout found at slot 0; it is held in this class rather than passed to the
     * base constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDataAnalysisHandicapContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 55 is the size of the bindings array: slots 0 to 28 for the root and bound views plus
        // the 26 id-mapped slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    public ItemDataAnalysisHandicapContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked, which is why onFieldChange
        // always returns false. Views are handed over in the order of the base class parameters,
        // not by slot number: slot 29 (cl_left) comes first, slot 44 (cl_right) second, and the
        // root slot 0 is left out.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            );
        // Tags are cleared only on the 28 bound text views and, below, on the root; the id-mapped
        // views are not touched.
        this.overText.setTag(null);
        this.awayTeamOverText.setTag(null);
        this.homeTeamOverText.setTag(null);
        this.overRateText.setTag(null);
        this.awayTeamOverRateText.setTag(null);
        this.homeTeamOverRateText.setTag(null);
        this.homeTeamDrawText.setTag(null);
        this.drawsText.setTag(null);
        this.awayTeamDrawsText.setTag(null);
        this.homeTeamLossesText.setTag(null);
        this.lossesText.setTag(null);
        this.awayTeamLossesText.setTag(null);
        this.awayTeamCountText.setTag(null);
        this.homeTeamCountText.setTag(null);
        this.teamCountText.setTag(null);
        this.underText.setTag(null);
        this.awayTeamUnderText.setTag(null);
        this.homeTeamUnderText.setTag(null);
        this.underRateText.setTag(null);
        this.awayTeamUnderRateText.setTag(null);
        this.homeTeamUnderRateText.setTag(null);
        this.resultsCountText.setTag(null);
        this.homeTeamWinRateText.setTag(null);
        this.winRateText.setTag(null);
        this.awayTeamWinRateText.setTag(null);
        this.homeTeamWinsText.setTag(null);
        this.winsText.setTag(null);
        this.awayTeamWinsText.setTag(null);
        // rootLayout is assigned here, after the super call, as Java requires for a final field of
        // this class; it must be set before its tag is cleared on the next line.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view; invalidateAll then sets the
        // invalidate-all bit so the first pass fills every text view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it replaces the all-ones starting value and,
                // since it lies in the 0x3 mask, forces a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is after setHandicap or invalidateAll and
            // before executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The handicap is set through BR.m; any other id returns false and changes nothing.
        if (BR.m == variableId) {
            setHandicap((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setHandicap(com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap Handicap) {
        // The new value is stored before the bit is set, so the rebind it requests always reads
        // this handicap.
        this.handicap = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change on BR.m to anyone observing this binding, then asks for a rebind.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no registered observables whose
        // changes could arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; a setHandicap that arrives during the pass sets 0x1
            // again and its requestRebind brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every string starts as null, so a value that cannot be read is still passed on to its
        // view as null.
        java.lang.String pOverUnderHandicapRecentMatchesAwayTeamOver = null;
        java.lang.String pOverUnderHandicapOverRate = null;
        java.lang.String pOverUnderHandicapRecentMatchesAwayTeamUnderRate = null;
        java.lang.String pOverUnderHandicapRecentMatchesAwayTeamUnder = null;
        java.lang.String pAsiaHandicapRecentMatchesHomeTeamDraw = null;
        java.lang.String pAsiaHandicapDraws = null;
        java.lang.String pOverUnderHandicapRecentMatchesHomeTeamUnderRate = null;
        java.lang.String pAsiaHandicapRecentMatchesHomeTeamLosses = null;
        java.lang.String pOverUnderHandicapUnderRate = null;
        java.lang.String pOverUnderHandicapUnder = null;
        java.lang.String pAsiaHandicapLosses = null;
        java.lang.String pAsiaHandicapRecentMatchesAwayTeamLosses = null;
        java.lang.String pAsiaHandicapRecentMatchesAwayTeamCount = null;
        java.lang.String pAsiaHandicapRecentMatchesHomeTeamCount = null;
        // The handicap is read into a local once, so all reads in this pass come from the same
        // object even if setHandicap runs meanwhile.
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap handicap = this.handicap;
        java.lang.String pAsiaHandicapRecentMatchesAwayTeamDraws = null;
        java.lang.String pAsiaHandicapRecentMatchesResultsCount = null;
        java.lang.String pOverUnderHandicapRecentMatchesHomeTeamUnder = null;
        java.lang.String pAsiaHandicapRecentMatchesHomeTeamWinRate = null;
        java.lang.String pAsiaHandicapWinRate = null;
        java.lang.String pAsiaHandicapRecentMatchesAwayTeamWinRate = null;
        java.lang.String pAsiaHandicapRecentMatchesHomeTeamWins = null;
        java.lang.String pAsiaHandicapWins = null;
        java.lang.String pOverUnderHandicapOver = null;
        java.lang.String pAsiaHandicapRecentMatchesAwayTeamWins = null;
        java.lang.String pAsiaHandicapRecentMatchesTeamCount = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap.OverUnderHandicap handicapOverUnderHandicap = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap.AsiaHandicap handicapAsiaHandicap = null;
        java.lang.String pOverUnderHandicapRecentMatchesHomeTeamOver = null;
        java.lang.String pOverUnderHandicapRecentMatchesAwayTeamOverRate = null;
        java.lang.String pOverUnderHandicapRecentMatchesHomeTeamOverRate = null;

        // 0x3 covers both flags, handicap and invalidate all; as they are the only flags, every
        // pass that has any bit set reloads everything. Example: after setHandicap alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so all 28 strings are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handicap leaves both sections null, so every string stays null and all 28
                // views receive null.
                if (handicap != null) {
                    // read handicap.overUnderHandicap
                    handicapOverUnderHandicap = handicap.getOverUnderHandicap();
                    // read handicap.asiaHandicap
                    handicapAsiaHandicap = handicap.getAsiaHandicap();
                }
                // The 12 over/under strings are read only when this section exists; otherwise they
                // stay null while the AsiaHandicap strings can still be filled.
                if (handicapOverUnderHandicap != null) {
                    // read handicap.overUnderHandicap.recentMatchesAwayTeamOverRate
                    pOverUnderHandicapRecentMatchesAwayTeamOverRate = handicapOverUnderHandicap.getRecentMatchesAwayTeamOverRate();
                    // read handicap.overUnderHandicap.recentMatchesAwayTeamOver
                    pOverUnderHandicapRecentMatchesAwayTeamOver = handicapOverUnderHandicap.getRecentMatchesAwayTeamOver();
                    // read handicap.overUnderHandicap.recentMatchesHomeTeamUnder
                    pOverUnderHandicapRecentMatchesHomeTeamUnder = handicapOverUnderHandicap.getRecentMatchesHomeTeamUnder();
                    // read handicap.overUnderHandicap.overRate
                    pOverUnderHandicapOverRate = handicapOverUnderHandicap.getOverRate();
                    // read handicap.overUnderHandicap.recentMatchesAwayTeamUnderRate
                    pOverUnderHandicapRecentMatchesAwayTeamUnderRate = handicapOverUnderHandicap.getRecentMatchesAwayTeamUnderRate();
                    // read handicap.overUnderHandicap.recentMatchesAwayTeamUnder
                    pOverUnderHandicapRecentMatchesAwayTeamUnder = handicapOverUnderHandicap.getRecentMatchesAwayTeamUnder();
                    // read handicap.overUnderHandicap.recentMatchesHomeTeamUnderRate
                    pOverUnderHandicapRecentMatchesHomeTeamUnderRate = handicapOverUnderHandicap.getRecentMatchesHomeTeamUnderRate();
                    // read handicap.overUnderHandicap.under
                    pOverUnderHandicapUnder = handicapOverUnderHandicap.getUnder();
                    // read handicap.overUnderHandicap.underRate
                    pOverUnderHandicapUnderRate = handicapOverUnderHandicap.getUnderRate();
                    // read handicap.overUnderHandicap.recentMatchesHomeTeamOver
                    pOverUnderHandicapRecentMatchesHomeTeamOver = handicapOverUnderHandicap.getRecentMatchesHomeTeamOver();
                    // read handicap.overUnderHandicap.over
                    pOverUnderHandicapOver = handicapOverUnderHandicap.getOver();
                    // read handicap.overUnderHandicap.recentMatchesHomeTeamOverRate
                    pOverUnderHandicapRecentMatchesHomeTeamOverRate = handicapOverUnderHandicap.getRecentMatchesHomeTeamOverRate();
                }
                // The 16 AsiaHandicap strings follow the same null rule, independently of the
                // over/under section above.
                if (handicapAsiaHandicap != null) {
                    // read handicap.asiaHandicap.draws
                    pAsiaHandicapDraws = handicapAsiaHandicap.getDraws();
                    // read handicap.asiaHandicap.recentMatchesAwayTeamWinRate
                    pAsiaHandicapRecentMatchesAwayTeamWinRate = handicapAsiaHandicap.getRecentMatchesAwayTeamWinRate();
                    // read handicap.asiaHandicap.recentMatchesHomeTeamDraw
                    pAsiaHandicapRecentMatchesHomeTeamDraw = handicapAsiaHandicap.getRecentMatchesHomeTeamDraw();
                    // read handicap.asiaHandicap.recentMatchesTeamCount
                    pAsiaHandicapRecentMatchesTeamCount = handicapAsiaHandicap.getRecentMatchesTeamCount();
                    // read handicap.asiaHandicap.recentMatchesHomeTeamLosses
                    pAsiaHandicapRecentMatchesHomeTeamLosses = handicapAsiaHandicap.getRecentMatchesHomeTeamLosses();
                    // read handicap.asiaHandicap.wins
                    pAsiaHandicapWins = handicapAsiaHandicap.getWins();
                    // read handicap.asiaHandicap.recentMatchesHomeTeamWins
                    pAsiaHandicapRecentMatchesHomeTeamWins = handicapAsiaHandicap.getRecentMatchesHomeTeamWins();
                    // read handicap.asiaHandicap.recentMatchesAwayTeamCount
                    pAsiaHandicapRecentMatchesAwayTeamCount = handicapAsiaHandicap.getRecentMatchesAwayTeamCount();
                    // read handicap.asiaHandicap.recentMatchesHomeTeamCount
                    pAsiaHandicapRecentMatchesHomeTeamCount = handicapAsiaHandicap.getRecentMatchesHomeTeamCount();
                    // read handicap.asiaHandicap.recentMatchesHomeTeamWinRate
                    pAsiaHandicapRecentMatchesHomeTeamWinRate = handicapAsiaHandicap.getRecentMatchesHomeTeamWinRate();
                    // read handicap.asiaHandicap.recentMatchesAwayTeamWins
                    pAsiaHandicapRecentMatchesAwayTeamWins = handicapAsiaHandicap.getRecentMatchesAwayTeamWins();
                    // read handicap.asiaHandicap.winRate
                    pAsiaHandicapWinRate = handicapAsiaHandicap.getWinRate();
                    // read handicap.asiaHandicap.losses
                    pAsiaHandicapLosses = handicapAsiaHandicap.getLosses();
                    // read handicap.asiaHandicap.recentMatchesAwayTeamDraws
                    pAsiaHandicapRecentMatchesAwayTeamDraws = handicapAsiaHandicap.getRecentMatchesAwayTeamDraws();
                    // read handicap.asiaHandicap.recentMatchesResultsCount
                    pAsiaHandicapRecentMatchesResultsCount = handicapAsiaHandicap.getRecentMatchesResultsCount();
                    // read handicap.asiaHandicap.recentMatchesAwayTeamLosses
                    pAsiaHandicapRecentMatchesAwayTeamLosses = handicapAsiaHandicap.getRecentMatchesAwayTeamLosses();
                }
        }
        // Uses the same 0x3 mask as the reads, so the views are written on exactly the passes
        // where the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each of the 28 views gets one string: the over, under and rate views take
            // OverUnderHandicap values, and the wins, draws, losses, counts and win rate views
            // take AsiaHandicap values.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.overText, pOverUnderHandicapOver);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamOverText, pOverUnderHandicapRecentMatchesAwayTeamOver);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamOverText, pOverUnderHandicapRecentMatchesHomeTeamOver);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.overRateText, pOverUnderHandicapOverRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamOverRateText, pOverUnderHandicapRecentMatchesAwayTeamOverRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamOverRateText, pOverUnderHandicapRecentMatchesHomeTeamOverRate);
            // From here the draw, loss, count, result and win views are filled from the
            // AsiaHandicap strings, except the under and under-rate views further down.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamDrawText, pAsiaHandicapRecentMatchesHomeTeamDraw);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.drawsText, pAsiaHandicapDraws);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamDrawsText, pAsiaHandicapRecentMatchesAwayTeamDraws);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamLossesText, pAsiaHandicapRecentMatchesHomeTeamLosses);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.lossesText, pAsiaHandicapLosses);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamLossesText, pAsiaHandicapRecentMatchesAwayTeamLosses);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamCountText, pAsiaHandicapRecentMatchesAwayTeamCount);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamCountText, pAsiaHandicapRecentMatchesHomeTeamCount);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.teamCountText, pAsiaHandicapRecentMatchesTeamCount);
            // The under and under-rate views take the remaining OverUnderHandicap strings; a
            // missing over/under section leaves them null.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.underText, pOverUnderHandicapUnder);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamUnderText, pOverUnderHandicapRecentMatchesAwayTeamUnder);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamUnderText, pOverUnderHandicapRecentMatchesHomeTeamUnder);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.underRateText, pOverUnderHandicapUnderRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamUnderRateText, pOverUnderHandicapRecentMatchesAwayTeamUnderRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamUnderRateText, pOverUnderHandicapRecentMatchesHomeTeamUnderRate);
            // The rest come from AsiaHandicap again: results count, win rates and wins for the
            // overall, home and away columns.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.resultsCountText, pAsiaHandicapRecentMatchesResultsCount);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamWinRateText, pAsiaHandicapRecentMatchesHomeTeamWinRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.winRateText, pAsiaHandicapWinRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamWinRateText, pAsiaHandicapRecentMatchesAwayTeamWinRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamWinsText, pAsiaHandicapRecentMatchesHomeTeamWins);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.winsText, pAsiaHandicapWins);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamWinsText, pAsiaHandicapRecentMatchesAwayTeamWins);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handicap
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
