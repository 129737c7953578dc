/*
 * Binds one bet-type row of a tournament list. A BetItem arrives through setVariable or
 * setBetItem, which sets a pending bit in mDirtyFlags and asks for a rebind. executeBindings later
 * reads that bit, passes the item to the odds view and writes its bet-on text into the title. The
 * item itself is not observed, so changes inside it reach the views only after another set or an
 * invalidation.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;

public class ItemMatchListTournamentBettypeBindingImpl extends ItemMatchListTournamentBettypeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemMatchListTournamentBettypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots are used: index 0 is the root ConstraintLayout, 1 the title text and
        // 2 the odds view. sViewsWithIds is null, so no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMatchListTournamentBettypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.norvonor.sport.ui.pages.matches.widget.OddChampionItemView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.oddView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x2, so the first executeBindings pass fills
        // both views.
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
        // Only the BR.m id is accepted. Any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (BR.m == variableId) {
            setBetItem((com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBetItem(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem BetItem) {
        this.mBetItem = BetItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // The rebind is only scheduled, so several sets before it runs end in a single
        // executeBindings pass.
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
            // Flags are read and cleared together under the lock, so a set that arrives while the
            // views are being written marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem betItem = this.mBetItem;
        java.lang.String betOn = null;
        // Mask 0x3 covers both bits. After setBetItem the flags are 0x1 and after invalidateAll
        // they are 0x2, and 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, so every pass rewrites both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, betOn stays null. bindItem still receives the null item.
                if (betItem != null) {
                    betOn = betItem.getBetOn();
                }

                com.norvonor.sport.ui.pages.matches.widget.OddChampionItemView.bindItem(this.oddView, betItem);
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.titleText, betOn);
        }
    }
    // bit 0: bound item changed, bit 1: full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
