/*
 * Fills the combo child row from a WagerItem, driven by a long of dirty bits. setWagerItem and
 * invalidateAll set bits under the instance lock and request a rebind. executeBindings later takes
 * and clears those bits, reads the item and writes the texts and the indicator's visibility.
 * Construction maps nine view slots, clears their binding tags and forces one full bind. No
 * observable is registered, so the row only refreshes when an item is set again or the binding is
 * invalidated.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem;

public class ItemBettingSlipComboContentChildBindingImpl extends ItemBettingSlipComboContentChildBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id and put in fixed slots 6, 7 and 8,
        // which the constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bet_on, 6);
        sViewsWithIds.put(R.id.tv_sport_name, 7);
        sViewsWithIds.put(R.id.tv_settle_score, 8);
    }

    // Bit 1: wager item changed, 4: invalidate all, 8/16: settled / not settled branch
    public long mDirtyFlags = -1L;

    public ItemBettingSlipComboContentChildBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Nine slots: 0 is the root layout, 1 to 5 are the tagged expression views, and 6 to 8 are
        // the id-only views listed above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemBettingSlipComboContentChildBindingImpl(DataBindingComponent component, View root,
                                                        Object[] bindings) {
        // Slot order is 0 root, 1 match info, 2 event time, 3 odds, 4 match-over indicator, 5
        // settlement status, 6 bet-on, 7 sport name, 8 settle score. The parent constructor takes
        // its parameters in another order, so each index is picked explicitly. A local field count
        // of 0 means no observables are tracked.
        super(component, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[4]);
        // Clears the tags that mapBindings used to find the expression views, slots 0 to 5. Slots
        // 6 to 8 were found by id and are left as they are.
        this.rootLayout.setTag(null);
        this.settlementStatusText.setTag(null);
        this.eventDateTimeText.setTag(null);
        this.matchInfoText.setTag(null);
        this.oddsText.setTag(null);
        this.matchOverIndicator.setTag(null);
        this.setRootTag(root);
        // Sets bit 4, so the first executeBindings writes every view even before an item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero while any bit is set, including the initial -1 before invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already passes the mask of 5 that
            // guards every branch.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays false for any id this layout does not declare.
        boolean bound = true;
        // The wager item is passed under the BR.m id. Callers of setVariable
        // must use that id.
        if (BR.m == variableId) {
            setWagerItem((WagerItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BettingSlipViewModel) variable);
        } else {
            bound = false;
        }
        return bound;
    }

    public void setWagerItem(@Nullable WagerItem wagerItem) {
        this.wagerItem = wagerItem;
        synchronized (this) {
            // Bit 1 marks the item as changed. It is set under the lock because executeBindings
            // reads and clears the flags under the same lock.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.m);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }

    public void setViewModel(@Nullable BettingSlipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setter called during this pass
            // sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WagerItem wagerItem = this.wagerItem;

        String eventDateTime = null;
        String matchInfo = null;
        String text5 = null;
        String settlementStatus = null;
        boolean settled = false;
        // Mask 5 is bit 1 or bit 4: either the item changed or everything was invalidated.
        if ((dirtyFlags & 5L) != 0L) {
            // With a null item every string stays null and settled stays false, so the row is
            // treated as not settled.
            if (wagerItem != null) {
                eventDateTime = wagerItem.getEventDateTime();
                matchInfo = wagerItem.getMatchInfo();
                text5 = wagerItem.getOdds();
                settlementStatus = wagerItem.getWagerItemSettlementStatus();
                settled = wagerItem.isSettled();
            }
            // Puts an @ in front of the odds; for example, odds of 2.50 become @2.50.
            text5 = "@" + text5;
            boolean notSettled = !settled;
            // Records which branch applies: 16 for not settled, 8 for settled. Only bit 16 is read
            // below.
            if ((dirtyFlags & 5L) != 0L) {
                if (notSettled) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // From here on, settled holds the negated value, so true means not settled.
            settled = notSettled;
        }

        boolean showMatchOver = false;
        if ((dirtyFlags & 16L) != 0L) {
            // A null item counts as a match that is not over.
            showMatchOver = wagerItem == null || !wagerItem.isMatchOver();
        }

        // Example: an unsettled item with isMatchOver false gives true. A settled item, or an
        // unsettled one whose match is over, gives false.
        boolean showIndicator = (dirtyFlags & 5L) != 0L && settled && showMatchOver;

        if ((dirtyFlags & 5L) != 0L) {
            // The views are written only on an item change or a full invalidation, never on a pass
            // where neither bit is set.
            TextViewAdapter.setTextIfChanged(this.settlementStatusText, settlementStatus);
            TextViewAdapter.setTextIfChanged(this.eventDateTimeText, eventDateTime);
            TextViewAdapter.setTextIfChanged(this.matchInfoText, matchInfo);
            TextViewAdapter.setTextIfChanged(this.oddsText, text5);
            BindingsKt.setVisible(this.matchOverIndicator, showIndicator);
        }
    }
}
