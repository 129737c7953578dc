/*
 * Fills one combo-bet match line from an IBet. setBet stores the bet, sets bit 0x1 and requests a
 * rebind; executeBindings derives six values and writes them to five views. Besides the two input
 * bits, executeBindings sets four branch bits in its local copy of the mask, recording whether the
 * market type and the home team name are empty. These bits let it skip the away-name check when
 * the home name is present and skip the market prefix when the market type is empty. The guideline
 * and tv_at are found by id and receive no values.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemResultComboBetMatchesBindingImpl extends ItemResultComboBetMatchesBinding {
    
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 come after the root (0) and the five tagged views (1 to 5), which makes
        // the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.guide_v_0_8, 6);
        sViewsWithIds.put(R.id.tv_at, 7);
    }
    
    public ItemResultComboBetMatchesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    
    public ItemResultComboBetMatchesBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // Slot use: 1 bet-on, 2 market marquee, 3 match, 4 league, 5 odd.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (com.norvonor.runtime.widget.MarqueeTextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                );
        
        this.rootLayout.setTag(null);
        this.betOnView.setTag(null);
        this.marqueeView.setTag(null);
        this.leagueView.setTag(null);
        this.matchView.setTag(null);
        this.oddView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Either it or 0x1 passes the 0x3 test that guards
                // every read below.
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
            setBet((com.welvarix.sport.sdk.core.network.entities.constraints.IBet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Reached directly or through setVariable with BR.m; the bit is set before notification so the
     * queued pass sees the new bet.
     */
    public void setBet(@Nullable com.welvarix.sport.sdk.core.network.entities.constraints.IBet Bet) {
        this.mBet = Bet;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean betHomeTeamNameIsEmpty = false;
        boolean betMarketTypeIsEmpty = false;
        boolean betAwayTeamNameIsEmpty = false;
        boolean betTeamNamesEmpty = false;
        java.lang.String betHomeTeamName = null;
        java.lang.String betDisplayOdd = null;
        java.lang.String betDisplayOddText = null;
        java.lang.String betMatchTitle = null;
        java.lang.String betAwayTeamName = null;
        java.lang.String betBetTypeName = null;
        java.lang.String betMarketTypePrefix = null;
        java.lang.String betMarketTypeBetTypeName = null;
        java.lang.String betMarketText = null;
        com.welvarix.sport.sdk.core.network.entities.constraints.IBet betUiModel = mBet;
        java.lang.String betBetOn = null;
        java.lang.String betLeagueName = null;
        java.lang.String betMarketType = null;

        // Every getter call is guarded against a null bet, so a null bet leaves all six strings
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read bet != null ? bet.displayOdd : null
                    betDisplayOdd = betUiModel != null ? betUiModel.getDisplayOdd() : null;
                    // read bet != null ? bet.leagueName : null
                    betLeagueName = betUiModel != null ? betUiModel.getLeagueName() : null;
                    // read bet != null ? bet.awayTeamName : null
                    betAwayTeamName = betUiModel != null ? betUiModel.getAwayTeamName() : null;
                    // read bet != null ? bet.betOn : null
                    betBetOn = betUiModel != null ? betUiModel.getBetOn() : null;
                    // read bet != null ? bet.marketType : null
                    betMarketType = betUiModel != null ? betUiModel.getMarketType() : null;
                    // read bet != null ? bet.homeTeamName : null
                    betHomeTeamName = betUiModel != null ? betUiModel.getHomeTeamName() : null;

                    // read String.valueOf(bet.displayOdd)
                    betDisplayOddText = java.lang.String.valueOf(betDisplayOdd);
                    // read TextUtils.isEmpty(bet.marketType)
                    betMarketTypeIsEmpty = android.text.TextUtils.isEmpty(betMarketType);
                    // read TextUtils.isEmpty(bet.homeTeamName)
                    betHomeTeamNameIsEmpty = android.text.TextUtils.isEmpty(betHomeTeamName);
            if((dirtyFlags & 0x3L) != 0) {
                // The branch bit lives only in the local mask, never in mDirtyFlags, so it steers
                // just this pass. Exactly one of 0x10 and 0x20 is set whenever the 0x3 test
                // passes.
                if(betMarketTypeIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Exactly one of 0x4 and 0x8 is set. Nothing below tests 0x4, so a non-empty home
                // name simply skips the away-name check.
                if(betHomeTeamNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                    // read (bet.homeTeamName + " vs ") + bet.awayTeamName
                    betMatchTitle = ((betHomeTeamName) + (" vs ")) + (betAwayTeamName);
        }

        // Reached only with a non-empty market type; for example, "Handicap" becomes "Handicap ".
        if ((dirtyFlags & 0x10L) != 0) {
                // read bet.marketType + " "
                betMarketTypePrefix = (betMarketType) + (" ");
        }

        // The away name is tested only when the home name is empty, since only then can it change
        // betTeamNamesEmpty.
        if ((dirtyFlags & 0x8L) != 0) {
                // read TextUtils.isEmpty(bet.awayTeamName)
                betAwayTeamNameIsEmpty = android.text.TextUtils.isEmpty(betAwayTeamName);
        }

        // 0x30 covers both market branches, so the bet type name is read on every pass that passed
        // the 0x3 test. The null check repeats because the bet itself may be null.
        if ((dirtyFlags & 0x30L) != 0) {
                // read bet != null ? bet.betTypeName : null
                betBetTypeName = betUiModel != null ? betUiModel.getBetTypeName() : null;
                // For example, market "Handicap" with bet type "Over 2.5" gives "Handicap Over
                // 2.5".
                if ((dirtyFlags & 0x10L) != 0) {
                    // read (bet.marketType + " ") + bet.betTypeName
                    betMarketTypeBetTypeName = (betMarketTypePrefix) + (betBetTypeName);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // both team names are empty
                betTeamNamesEmpty = betHomeTeamNameIsEmpty ? betAwayTeamNameIsEmpty : false;
                // An empty market type shows the bet type name alone, such as "Over 2.5";
                // otherwise the combined text built above is used.
                betMarketText = betMarketTypeIsEmpty ? betBetTypeName : betMarketTypeBetTypeName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.betOnView, betBetOn);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.marqueeView, betMarketText);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.leagueView, betLeagueName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.matchView, betMatchTitle);
            // Runs after matchView's text is set and passes true only when both team names are
            // empty.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGone(this.matchView, betTeamNamesEmpty);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.oddView, betDisplayOddText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bet
        flag 1 (0x2L): null
        flag 2 (0x4L): home team name is not empty
        flag 3 (0x8L): home team name is empty
        flag 4 (0x10L): market type is not empty
        flag 5 (0x20L): market type is empty
    flag mapping end*/
}
