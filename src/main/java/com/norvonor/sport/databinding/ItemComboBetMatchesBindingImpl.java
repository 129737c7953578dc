/*
 * Binds one match row of a combo bet dialog to an IBet and to the dialog's
 * ComboBetDialogViewModel. From the bet it fills the bet type, league, "home vs away" teams and
 * odd text. It sets the visibility of the closed, suspended and cannot-combo notices, disables the
 * selection and odd text and drives the overlay when the market is closed or suspended. The view
 * model contributes only its oddType observable, which is registered in slot 0 and written to
 * oddTypeText. The two inputs use separate masks: 0xa for the bet and 0xd for the view model, so a
 * change to one does not rebind views that depend only on the other.
 */
package com.norvonor.sport.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public class ItemComboBetMatchesBindingImpl extends ItemComboBetMatchesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Nine views have ids but no bound expressions, filling indexes 11 to 19 of the bindings array
     * after the eleven bound views at 0 to 10.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_v_0_8, 11);
        sViewsWithIds.put(R.id.tv_market_closed, 12);
        sViewsWithIds.put(R.id.tv_market_suspended, 13);
        sViewsWithIds.put(R.id.tv_can_not_combo_selection, 14);
        sViewsWithIds.put(R.id.ll_market_changed, 15);
        sViewsWithIds.put(R.id.tv_market_changed, 16);
        sViewsWithIds.put(R.id.tv_at, 17);
        sViewsWithIds.put(R.id.lottie_odd_changed, 18);
        sViewsWithIds.put(R.id.action_delete, 19);
    }

    public ItemComboBetMatchesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 20 slots, the size of the bound views plus the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ItemComboBetMatchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the view model's oddType field.
        super(bindingComponent, root, 1
            ,(ImageView) bindings[19]
            ,(Guideline) bindings[11]
            ,(LinearLayout) bindings[6]
            ,(LinearLayout) bindings[15]
            ,(LinearLayout) bindings[4]
            ,(LinearLayout) bindings[5]
            ,(LottieAnimationView) bindings[18]
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[17]
            ,(TextView) bindings[3]
            ,(TextView) bindings[7]
            ,(TextView) bindings[14]
            ,(TextView) bindings[2]
            ,(TextView) bindings[16]
            ,(TextView) bindings[12]
            ,(TextView) bindings[13]
            ,(TextView) bindings[8]
            ,(TextView) bindings[9]
            ,(TextView) bindings[10]
            ,(View) bindings[1]
            );
        this.canNotComboLayout.setTag(null);
        this.marketClosedLayout.setTag(null);
        this.marketSuspendedLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.selectionNameText.setTag(null);
        this.betTypeText.setTag(null);
        this.leagueNameText.setTag(null);
        this.teamsText.setTag(null);
        this.oddText.setTag(null);
        this.oddTypeText.setTag(null);
        this.overlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onOddTypeChanged(ObservableField<CharSequence> OddType, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids return false and do not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public void setBet(IBet Bet) {
        this.mBet = Bet;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa, so only the bet-driven views are recomputed; oddTypeText is
            // left alone.
            mDirtyFlags |= 0x2L;
        }
        // setVariable routes BR.m to this setter.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so any change made while the
            // views are being written schedules a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IBet bet = mBet;
        ComboBetDialogViewModel viewModel = mViewModel;
        CharSequence viewModelOddTypeGet = null;
        boolean showCanNotCombo = false;
        String betLeagueName;
        boolean betIsMarketSuspended;
        String betAwayTeamName;
        String displayOddText;
        boolean notSuspended;
        boolean homeTeamNameEmpty;
        String teamNames;
        String betBetTypeName;
        boolean betIsMarketClosed;
        // A null bet yields null strings and false flags, so all notices stay hidden and no text
        // is disabled.
        if ((dirtyFlags & 0xaL) != 0L) {
            String betDisplayOdd;
            String betHomeTeamName;
            if (bet != null) {
                betDisplayOdd = bet.getDisplayOdd();
                betLeagueName = bet.getLeagueName();
                betIsMarketSuspended = bet.isMarketSuspended();
                betBetTypeName = bet.getBetTypeName();
                betIsMarketClosed = bet.isMarketClosed();
                betAwayTeamName = bet.getAwayTeamName();
                betHomeTeamName = bet.getHomeTeamName();
            } else {
                betAwayTeamName = null;
                betHomeTeamName = null;
                betDisplayOdd = null;
                betLeagueName = null;
                betBetTypeName = null;
                betIsMarketSuspended = false;
                betIsMarketClosed = false;
            }
            // Each pair of bits records which branch a condition took; later steps test these bits
            // instead of re-reading the bet.
            dirtyFlags |= betIsMarketSuspended ? 0x2000L : 0x1000L;
            dirtyFlags |= betIsMarketClosed ? 0x80L : 0x40L;
            displayOddText = String.valueOf(betDisplayOdd);
            notSuspended = !betIsMarketSuspended;
            homeTeamNameEmpty = TextUtils.isEmpty(betHomeTeamName);
            // The team line is built as home + " vs " + away; for example, home "A" and away "B"
            // give "A vs B".
            String homeTeamPart = betHomeTeamName + " vs ";
            dirtyFlags |= notSuspended ? 0x20L : 0x10L;
            if (homeTeamNameEmpty) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            teamNames = homeTeamPart + betAwayTeamName;
        } else {
            betAwayTeamName = null;
            teamNames = null;
            betBetTypeName = null;
            displayOddText = null;
            betLeagueName = null;
            betIsMarketClosed = false;
            notSuspended = false;
            betIsMarketSuspended = false;
            homeTeamNameEmpty = false;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ObservableField<CharSequence> viewModelOddType;
            if (viewModel != null) {
                viewModelOddType = viewModel.getOddType();
            } else {
                viewModelOddType = null;
            }
            // Re-registering slot 0 on each view-model pass moves the listener to the current view
            // model's oddType field; a null view model leaves it unobserved and the text null.
            updateRegistration(0, viewModelOddType);
            if (viewModelOddType != null) {
                viewModelOddTypeGet = viewModelOddType.get();
            }
        }
        // Bit 0x800 is set only when the home name is empty; only then is the away name checked.
        // The row's team text is therefore hidden only when both names are empty.
        boolean bothTeamNamesEmpty = (dirtyFlags & 0x800L) != 0L ? TextUtils.isEmpty(betAwayTeamName) : false;
        long betFlags = dirtyFlags & 0xaL;
        boolean closedOrSuspended;
        if (betFlags != 0L) {
            closedOrSuspended = betIsMarketClosed || betIsMarketSuspended;
        } else {
            closedOrSuspended = false;
        }
        boolean showSuspended;
        // Mask 0x2020 is the suspended bit or the not-suspended bit; whenever the bet branch ran,
        // one of them is set, so this yields !closed.
        if ((dirtyFlags & 0x2020L) != 0L) {
            showSuspended = !betIsMarketClosed;
        } else {
            showSuspended = false;
        }
        // The market is open when it is neither suspended nor closed
        boolean marketOpen;
        if (betFlags != 0L) {
            // This must read showSuspended while it still holds !closed, before the next lines
            // narrow it, making marketOpen equal to not suspended and not closed.
            marketOpen = notSuspended ? showSuspended : false;
            if (!homeTeamNameEmpty) {
                bothTeamNamesEmpty = false;
            }
            // After this, showSuspended is suspended and not closed, so a market that is both
            // closed and suspended shows only the closed notice.
            if (!betIsMarketSuspended) {
                showSuspended = false;
            }
            if (marketOpen) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            bothTeamNamesEmpty = false;
            showSuspended = false;
            marketOpen = false;
        }
        // canComboSelection is called only when bit 0x200 marks an open market, so the
        // cannot-combo notice never appears over a closed or suspended market.
        boolean cannotCombo = (dirtyFlags & 0x200L) != 0L ? !(bet != null ? bet.canComboSelection() : false) : false;
        long bindFlags = dirtyFlags & 0xaL;
        // Example: an open market whose bet reports canComboSelection false gives showCanNotCombo
        // true; if the market is suspended, marketOpen is false and the notice stays hidden.
        if (bindFlags != 0L && marketOpen) {
            showCanNotCombo = cannotCombo;
        }
        if (bindFlags != 0L) {
            BindingsKt.setVisible(this.canNotComboLayout, showCanNotCombo);
            BindingsKt.setVisible(this.marketClosedLayout, betIsMarketClosed);
            BindingsKt.setVisible(this.marketSuspendedLayout, showSuspended);
            BindingsKt.setDisabled(this.selectionNameText, closedOrSuspended);
            TextViewAdapter.setTextIfChanged(this.betTypeText, betBetTypeName);
            TextViewAdapter.setTextIfChanged(this.leagueNameText, betLeagueName);
            BindingsKt.setInvisible(this.teamsText, bothTeamNamesEmpty);
            TextViewAdapter.setTextIfChanged(this.teamsText, teamNames);
            BindingsKt.setDisabled(this.oddText, closedOrSuspended);
            TextViewAdapter.setTextIfChanged(this.oddText, displayOddText);
            // The overlay and the two disabled texts all follow closedOrSuspended, so they change
            // together.
            BindingsKt.setVisibleOrInvisible(this.overlayView, closedOrSuspended);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Runs only for masks covering oddType, the view model or invalidate-all, so a bet
            // change leaves the odd-type text unchanged.
            TextViewAdapter.setTextIfChanged(this.oddTypeText, viewModelOddTypeGet);
        }
    }

    public void setViewModel(ComboBetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd but not 0xa, so a new view model refreshes only oddTypeText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the single bit 0x8, which both masks 0xa and 0xd include, so the next
            // pass recomputes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onOddTypeChanged((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR.m selects the bet and BR.viewModel the view model; any other id returns false.
        if (BR.m == variableId) {
            setBet((IBet) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((ComboBetDialogViewModel) variable);
            return true;
        }
        return false;
    }

    // Bits 0-3: viewModel.oddType, bet, viewModel, invalidate all; higher bits hold branch results
    public long mDirtyFlags = 0xffffffffffffffffL;
}
