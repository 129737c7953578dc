/*
 * Fills the push-order plan row from an ExpertRecommendedBet. setBet or a change to isChecked sets
 * dirty bits and requests a rebind; executeBindings later reads the bet and writes eight texts,
 * the root background and the check image visibility. Three bits drive the work: 0x1 when the
 * bet's isChecked observable fires, 0x2 for a new bet, and 0x4 for invalidateAll. Text is
 * refreshed on 0x2 or 0x4, while background and check visibility are refreshed on any of the
 * three, so toggling the check neither re-reads nor reformats the bet's strings.
 */
package com.welvarix.yahu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvarix.yahu.R;

public class ItemPushOrderPlanBindingImpl extends ItemPushOrderPlanBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id into slots 10 to 12; views without an entry here, slots 1 to
        // 9, are located through their binding tags.
        sViewsWithIds.put(R.id.line01, 10);
        sViewsWithIds.put(R.id.line02, 11);
        sViewsWithIds.put(R.id.tvCopyOrderId, 12);
    }

    // shown only while the bet is checked
    public final android.widget.ImageView checkedImage;

    public ItemPushOrderPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0, the tagged views at 1 to 9 and the id-mapped views at 10
        // to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemPushOrderPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can listen to, here the bet's
        // isChecked ObservableBoolean at local id 0. Slot order must match the superclass
        // constructor: for example stakeAmount takes slot 7, homeTeamVsAwayTeam slot 1 and
        // betOrderId slot 8.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the binding markers from the tagged views; copyOrderId and the
        // two lines were found by id and are left as they are.
        this.betOption.setTag(null);
        this.betOrderId.setTag(null);
        this.competitionName.setTag(null);
        // checkedImage belongs to this class rather than the base class and is taken from slot 2.
        this.checkedImage = (android.widget.ImageView) bindings[2];
        this.checkedImage.setTag(null);
        this.creationDateTime.setTag(null);
        this.handicapTitle.setTag(null);
        this.matchStartTime.setTag(null);
        this.stakeAmount.setTag(null);
        this.homeTeamVsAwayTeam.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and because it lies in both the 0x7 and 0x6 masks,
                // the next pass refreshes every view.
                mDirtyFlags = 0x4L;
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
        // 13 is the variable id for the bet; any other id returns false, telling the caller this
        // layout has no such variable.
        if (13 == variableId) {
            setBet((com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBet(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet Bet) {
        this.mBet = Bet;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read every text field and re-register the new bet's
            // isChecked observable.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's bet property (id 13) know it has changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot filled by updateRegistration(0, ...) in executeBindings,
                // so the object here is the bet's isChecked ObservableBoolean.
                return onChangeBetIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBetIsChecked(androidx.databinding.ObservableBoolean BetIsChecked, int fieldId) {
        // Field id 0 means the observable reported a change to its whole value, which is how
        // ObservableBoolean.set notifies. Returning true asks the framework for a rebind, which
        // then runs with bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during this pass are kept for the next one rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable rootLayoutAndroidDrawableDrawable = null;
        java.lang.String betOrderIdStakeAmountJavaLangString = null;
        java.lang.String competitionNameCompetitionName = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet bet = mBet;
        int bet2Visible = 0;
        java.lang.String matchStartTimeBetGetMatchStartTime = null;
        java.lang.String betOptionBetGetBetOption = null;
        java.lang.String betOrderIdBetId = null;
        java.lang.String creationDateTimeBetCreationDateTime = null;
        androidx.databinding.ObservableBoolean betIsChecked = null;
        java.lang.String homeTeamVsAwayTeamBetGetHomeTeamVsAwayTeam = null;
        java.lang.String matchStartTimeJavaLangStringMatchStartTime = null;
        java.lang.String handicapTitleBetGetHandicapTitle = null;
        java.lang.String betOrderIdJavaLangStringBetOrderIdFormatAndroidStringText_bet_order_idBetId = null;

        // Example: after an isChecked toggle alone the flags are 0x1, so this block runs (0x1 &
        // 0x7 is nonzero) but the text block below is skipped (0x1 & 0x6 == 0).
        if ((dirtyFlags & 0x7L) != 0) {

                if (bet != null) {
                    // read bet.isChecked()
                    betIsChecked = bet.isChecked();
                }
            // Registering null, when the bet or its observable is null, removes the listener left
            // on the previous bet's observable, so that bet's check state no longer triggers
            // rebinds here.
            updateRegistration(0, betIsChecked);

                    // read bet.isChecked().get()
                    boolean betIsCheckedGet = false;
                // A missing bet or observable counts as unchecked.
                if (betIsChecked != null) {
                    betIsCheckedGet = betIsChecked.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(betIsCheckedGet) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                // 0 is View.VISIBLE and 8 is View.GONE, so the check image takes no space when the
                // bet is unchecked.
                if(betIsCheckedGet) {
                        bet2Visible = 0;
                }
                else {
                        bet2Visible = 8;
                }

                // background depends on bet.isChecked()
                rootLayoutAndroidDrawableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), betIsCheckedGet ? R.drawable.shape_2a314c_r10 : R.drawable.shape_1e2336_r10);
        }
        // Text values depend only on the bet reference, so they are recomputed on 0x2 or 0x4 but
        // not on 0x1.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bet every read value stays null, and the three formatted strings
                // below are still built with a null argument.
                if (bet != null) {
                    // read bet.getId()
                    betOrderIdBetId = bet.getId();
                    // read bet.getHandicapTitle()
                    handicapTitleBetGetHandicapTitle = bet.getHandicapTitle();
                    // read bet.getMatchStartTime()
                    matchStartTimeBetGetMatchStartTime = bet.getMatchStartTime();
                    // read bet.getCreationDateTime()
                    creationDateTimeBetCreationDateTime = bet.getCreationDateTime();
                    // read bet.getStakeAmount()
                    betOrderIdStakeAmountJavaLangString = bet.getStakeAmount();
                    // read bet.getHomeTeamVsAwayTeam()
                    homeTeamVsAwayTeamBetGetHomeTeamVsAwayTeam = bet.getHomeTeamVsAwayTeam();
                    // read bet.getBetOption()
                    betOptionBetGetBetOption = bet.getBetOption();
                    // read bet.getCompetitionName()
                    competitionNameCompetitionName = bet.getCompetitionName();
                }

                    // read String.format(@string/text_bet_order_id, bet.getId())
                    betOrderIdJavaLangStringBetOrderIdFormatAndroidStringText_bet_order_idBetId = java.lang.String.format(betOrderId.getResources().getString(R.string.text_bet_order_id), betOrderIdBetId);
                    // read String.format(@string/text_match_start, bet.getMatchStartTime())
                    matchStartTimeJavaLangStringMatchStartTime = java.lang.String.format(matchStartTime.getResources().getString(R.string.text_match_start), matchStartTimeBetGetMatchStartTime);
                    // read String.format(@string/text_stake_amount, bet.getStakeAmount())
                    betOrderIdStakeAmountJavaLangString = java.lang.String.format(stakeAmount.getResources().getString(R.string.text_stake_amount), betOrderIdStakeAmountJavaLangString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.betOption, betOptionBetGetBetOption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.betOrderId, betOrderIdJavaLangStringBetOrderIdFormatAndroidStringText_bet_order_idBetId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionName, competitionNameCompetitionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creationDateTime, creationDateTimeBetCreationDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handicapTitle, handicapTitleBetGetHandicapTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchStartTime, matchStartTimeJavaLangStringMatchStartTime);
            // The value passed here is the formatted stake text: the local first held the raw
            // amount and was then overwritten by the result of String.format.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stakeAmount, betOrderIdStakeAmountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeTeamVsAwayTeam, homeTeamVsAwayTeamBetGetHomeTeamVsAwayTeam);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Background and check visibility are written together, so both reflect the same
            // isChecked reading.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableDrawable);
            this.checkedImage.setVisibility(bet2Visible);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
