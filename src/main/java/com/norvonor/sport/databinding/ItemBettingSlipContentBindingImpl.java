/*
 * Concrete binding for a betting-slip row. The first constructor maps the root and 35 id views
 * into a 36-slot array, and the second casts each slot into the base class and marks everything
 * dirty. setItem and setViewModel record a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the lock and writes every text from the item and its first
 * wager.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem;

/**
 * Binds a single-selection bet (one wager) of the betting slip: sport, league, teams and score,
 * the market and selection with its odds, stake, payout, status and times. Bit 0x1 is the item,
 * 0x2 the view model and 0x4 a full rebind.
 */
public class ItemBettingSlipContentBindingImpl extends ItemBettingSlipContentBinding {

    /**
     * Null, as the layout includes no other layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the array indexes the second constructor casts, so slot 21 (odds_text)
        // becomes the 21st view it passes to super.
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.detail_group, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.delete_button, 4);
        sViewsWithIds.put(R.id.left_container, 5);
        sViewsWithIds.put(R.id.right_container, 6);
        sViewsWithIds.put(R.id.top_layout, 7);
        sViewsWithIds.put(R.id.middle_layout, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.expand_layout, 10);
        sViewsWithIds.put(R.id.expand_container, 11);
        sViewsWithIds.put(R.id.left_icon, 12);
        sViewsWithIds.put(R.id.right_icon, 13);
        sViewsWithIds.put(R.id.left_row, 14);
        sViewsWithIds.put(R.id.right_row, 15);
        sViewsWithIds.put(R.id.status_container, 16);
        sViewsWithIds.put(R.id.info_row, 17);
        sViewsWithIds.put(R.id.action_row, 18);
        sViewsWithIds.put(R.id.title_text, 19);
        sViewsWithIds.put(R.id.subtitle_text, 20);
        sViewsWithIds.put(R.id.odds_text, 21);
        sViewsWithIds.put(R.id.stake_text, 22);
        sViewsWithIds.put(R.id.payout_text, 23);
        sViewsWithIds.put(R.id.status_text, 24);
        sViewsWithIds.put(R.id.date_text, 25);
        sViewsWithIds.put(R.id.time_text, 26);
        sViewsWithIds.put(R.id.sport_name_text, 27);
        sViewsWithIds.put(R.id.league_text, 28);
        sViewsWithIds.put(R.id.home_team_text, 29);
        sViewsWithIds.put(R.id.away_team_text, 30);
        sViewsWithIds.put(R.id.tv_team_final_scores, 31);
        sViewsWithIds.put(R.id.market_text, 32);
        sViewsWithIds.put(R.id.selection_text, 33);
        sViewsWithIds.put(R.id.divider_top, 34);
        sViewsWithIds.put(R.id.divider_bottom, 35);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;

    public ItemBettingSlipContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: the root at 0 plus the 35 id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public ItemBettingSlipContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes nothing, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (RippleButton) bindings[1]
            , (Group) bindings[2]
            , (RippleButton) bindings[3]
            , (RippleButton) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (FrameLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (View) bindings[34]
            , (View) bindings[35]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so later lookups from the view find it.
        setRootTag(root);
        // Forces a first full pass, so the texts are written even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because the full-rebind bit already covers the item bit
            // in executeBindings' mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the view-model bit, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout's variable m carries the item; for example, setVariable(BR.m, x) casts x and
        // calls setItem.
        if (BR.m == variableId) {
            setItem((BettingSlipUiModel.Record.Item) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BettingSlipViewModel) variable);
        } else {
            // An unknown id is left unset and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BettingSlipUiModel.Record.Item item) {
        // The field is written before the flag, so the rebind that follows reads the new item.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its m property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BettingSlipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // No text reads the view model, so this bit schedules a rebind that writes nothing unless
        // the item or full-rebind bit is also set.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter called during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the item or full-rebind bit; with only 0x2 set, for example after
        // setViewModel, nothing is written.
        if ((dirtyFlags & 0x5L) == 0) {
            return;
        }
        // A local copy keeps one item for the whole pass even if setItem runs meanwhile.
        BettingSlipUiModel.Record.Item item = this.item;
        // The first (and only) wager of a single bet carries the match and the selection.
        WagerItem wager = (item != null && item.getWagerItemList() != null && !item.getWagerItemList().isEmpty())
            ? item.getWagerItemList().get(0) : null;
        // The participant list supplies the teams by position: index 0 is home and index 1 is
        // away.
        java.util.List<String> participant = wager != null ? wager.getParticipant() : null;
        // Without an item, or with an empty wager list, wager is null and each of these texts
        // receives null.
        TextViewAdapter.setTextIfChanged(sportNameText, wager != null ? wager.getSportName() : null);
        TextViewAdapter.setTextIfChanged(leagueText, wager != null ? wager.getLeagueName() : null);
        TextViewAdapter.setTextIfChanged(titleText, wager != null ? wager.getEventName() : null);
        TextViewAdapter.setTextIfChanged(homeTeamText, participant != null && participant.size() > 0 ? participant.get(0) : null);
        // A list of one name, for example ["A"], gives home "A" and a null away team.
        TextViewAdapter.setTextIfChanged(awayTeamText, participant != null && participant.size() > 1 ? participant.get(1) : null);
        TextViewAdapter.setTextIfChanged(marketText, wager != null ? wager.getBetType() : null);
        TextViewAdapter.setTextIfChanged(selectionText, wager != null ? wager.getBetOn() : null);
        TextViewAdapter.setTextIfChanged(oddsText, wager != null ? wager.getOdds() : null);
        TextViewAdapter.setTextIfChanged(timeText, wager != null ? wager.getEventDateTime() : null);
        // From here the texts come from the item itself rather than its wager.
        TextViewAdapter.setTextIfChanged(subtitleText, item != null ? item.getWagerId() : null);
        TextViewAdapter.setTextIfChanged(stakeText, item != null ? item.getTotalStakes() : null);
        TextViewAdapter.setTextIfChanged(payoutText, item != null ? item.getMaximumPotentialPayout() : null);
        TextViewAdapter.setTextIfChanged(statusText, item != null ? item.getOrderStatusText() : null);
        TextViewAdapter.setTextIfChanged(dateText, item != null ? item.getWagerCreationDateTime() : null);
    }
}
