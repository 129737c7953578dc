/*
 * Binds the single-bet dialog's views to a SingleBetDialogViewModel through one long dirty mask.
 * Bits 0-15 each track one observable property of the view model, bit 16 tracks replacing the view
 * model, and bit 17 tracks a full invalidate. When an observable changes, onFieldChange routes it
 * to a per-field handler that ORs in that field's bit; setViewModel and invalidateAll set their
 * own bits and request a rebind. executeBindings then takes and clears the mask under the object's
 * lock. It reads only the properties whose bits are set, re-registers their listeners, and writes
 * just the views that depend on them.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

/**
 * Views are found once, at construction, and placed into an Object array indexed by slot. The
 * superclass constructor receives most of them; placeBetFailedText, totalWinLabel, totalWinText
 * and infoContainer are kept only on this class.
 */
public class DialogSingleBetBindingImpl extends DialogSingleBetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts whose bindings would have to be
        // created here.
        sIncludes = null;
        // Slots 0-21 hold views found through their layout tags. Slots 22-41 come from this table,
        // so a slot number must stay unique and below the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number here is also an index into the bindings array that the constructor reads.
        // For example, content_container at 22 lands in bindings[22] and is cast to a LinearLayout
        // for the superclass.
        sViewsWithIds.put(R.id.content_container, 22);
        sViewsWithIds.put(R.id.fl_drop_down_guide, 23);
        sViewsWithIds.put(R.id.cl_top, 24);
        sViewsWithIds.put(R.id.iv_title_logo, 25);
        sViewsWithIds.put(R.id.ll_balance_loading, 26);
        sViewsWithIds.put(R.id.iv_balance_loading, 27);
        sViewsWithIds.put(R.id.nsv, 28);
        sViewsWithIds.put(R.id.content, 29);
        sViewsWithIds.put(R.id.guide_v_0_8, 30);
        sViewsWithIds.put(R.id.tv_at, 31);
        sViewsWithIds.put(R.id.lottie_odd_changed, 32);
        sViewsWithIds.put(R.id.action_delete, 33);
        sViewsWithIds.put(R.id.tv_market_closed, 34);
        sViewsWithIds.put(R.id.tv_tv_market_changed, 35);
        sViewsWithIds.put(R.id.ll_input, 36);
        sViewsWithIds.put(R.id.accept_obb_better, 37);
        sViewsWithIds.put(R.id.cb_selected, 38);
        sViewsWithIds.put(R.id.rl_bottom, 39);
        sViewsWithIds.put(R.id.tv_place_bet, 40);
        sViewsWithIds.put(R.id.tv_add_to_combo, 41);
    }
    // views
    public final android.widget.TextView placeBetFailedText;
    /**
     * Together with placeBetFailedText, these fields are filled in the constructor from slots 13,
     * 19, 20 and 3. They are not handed to the superclass, so only this class exposes them.
     */
    public final android.widget.TextView totalWinLabel;
    public final android.widget.TextView totalWinText;
    public final androidx.constraintlayout.widget.ConstraintLayout infoContainer;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the mask to bit 17. After construction, every read and write of the
     * mask happens inside synchronized(this), so a bit set while executeBindings is running
     * survives to the next pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Used when the layout is inflated: mapBindings walks the view tree once and returns the views
     * by slot, and the three-argument constructor then unpacks them.
     */
    public DialogSingleBetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 42 is the array size: slots 0 through 41, one past the highest slot used here or in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    public DialogSingleBetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed here is the number of local observable slots, and it must match the ids
        // 0-15 that updateRegistration and onFieldChange use. Each cast must match the view's real
        // type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 16
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (com.norvonor.sport.ui.widget.BetAmountInputEditText) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (com.norvonor.runtime.widget.SafeNestedScrollView) bindings[28]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.LinearLayout) bindings[39]
            , (com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent) bindings[0]
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[41]
            );
        // Clearing the tags removes the markers mapBindings used to locate the views. setRootTag
        // then attaches this binding to the root view so it can be looked up from that view later.
        this.primaryContainer.setTag(null);
        this.amountInput.setTag(null);
        this.keypad.setTag(null);
        this.rowFour.setTag(null);
        this.rowOne.setTag(null);
        this.rowFive.setTag(null);
        // Unlike the superclass views, these four are assigned here, and each must be assigned
        // before setTag is called on it.
        this.placeBetFailedText = (android.widget.TextView) bindings[13];
        this.placeBetFailedText.setTag(null);
        this.totalWinLabel = (android.widget.TextView) bindings[19];
        this.totalWinLabel.setTag(null);
        this.totalWinText = (android.widget.TextView) bindings[20];
        this.totalWinText.setTag(null);
        this.infoContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.infoContainer.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.summaryText.setTag(null);
        this.betOnText.setTag(null);
        this.betTypeNameText.setTag(null);
        this.leagueNameText.setTag(null);
        this.matchInfoText.setTag(null);
        this.tvWinAmount2.setTag(null);
        this.oddTypeText.setTag(null);
        this.maxText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views keep their layout
        // defaults.
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 17 alone instead of ORing it in. That is enough because every
     * section mask in executeBindings includes 0x30000, so bit 17 makes each section read and
     * write. For example, 0x20000 & 0x30400 is nonzero, so the market-closed views are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's own mask, since this layout has no child bindings to ask. Any set
     * bit, including bit 17 from invalidateAll, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false, telling the caller the variable does
     * not belong to this layout. A value that is not a SingleBetDialogViewModel throws
     * ClassCastException, while null passes the cast and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 16, like bit 17, is in every section mask, so the next pass re-reads every property from
     * the new view model. That pass also moves all 16 listener registrations to the new model's
     * observables. notifyPropertyChanged informs listeners on this binding, and requestRebind
     * schedules the pass.
     */
    @Override
    public void setViewModel(com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called with the local slot that updateRegistration assigned when that observable reports a
     * change. Slot n goes to the handler that sets bit 1 << n; for example, slot 14 reaches
     * onTotalWinAmountChange, which sets 0x4000. An unknown slot returns false, meaning no rebind
     * is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBetOnChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onInterceptTouchEventChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onInputBetAmountChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLeagueNameChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onOddChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onBetTypeNameChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onOddTypeChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onUserBalanceChange((androidx.databinding.ObservableDouble) object, fieldId);
            case 8 :
                return onMatchInfoChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onDoPlaceBetFailedChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onMarketClosedChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onMarketChangeFlagChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onKeyboardVisibilityChange((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onPlatformIdentifierDescChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 14 :
                return onTotalWinAmountChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 15 :
                return onBetSelectionChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same pattern. A whole-object change (BR._all) sets the
     * field's bit under the lock and returns true, so a rebind is requested; any other fieldId
     * returns false and leaves the mask alone. Only the bit differs, and it must equal 1 << slot
     * to match the flag mapping.
     */
    public final boolean onBetOnChange(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBetOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInterceptTouchEventChange(androidx.databinding.ObservableBoolean ViewModelInterceptTouchEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInputBetAmountChange(androidx.databinding.ObservableField<java.lang.String> ViewModelInputBetAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLeagueNameChange(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelLeagueName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOddChange(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelOdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBetTypeNameChange(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBetTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOddTypeChange(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelOddType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserBalanceChange(androidx.databinding.ObservableDouble ViewModelUserBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMatchInfoChange(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelMatchInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDoPlaceBetFailedChange(androidx.databinding.ObservableBoolean ViewModelDoPlaceBetFailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMarketClosedChange(androidx.databinding.ObservableBoolean ViewModelMarketClosed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMarketChangeFlagChange(androidx.databinding.ObservableBoolean ViewModelMarketChangeFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onKeyboardVisibilityChange(androidx.databinding.ObservableInt ViewModelKeyboardVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlatformIdentifierDescChange(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelPlatformIdentifierDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBetSelectionChange(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBetSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, declared after slot 15's handler; its bit 0x4000 still matches its slot.
     */
    private boolean onTotalWinAmountChange(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTotalWinAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed in one synchronized step. A change that arrives while the
        // views are being written therefore sets a fresh bit and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model. When it is null, every
        // getter below is skipped and each value keeps its default.
        com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel viewModel = mViewModel;
        // These defaults reach the views when the view model or one of its observables is null:
        // null text, false flags, keyboard visibility 0, balance 0.0. Each write block at the end
        // uses exactly the same mask as the read block that fills its locals, so a local is
        // written to a view only if it was computed in this pass.
        androidx.databinding.ObservableField<java.lang.CharSequence> betOn = null;
        java.lang.CharSequence viewModelBetOnGet = null;
        com.welvarix.sport.sdk.core.utils.binding.BindingListener collapseKeyboardClickListener = null;
        androidx.databinding.ObservableBoolean interceptTouchEvent = null;
        boolean viewModelInterceptTouchEventGet = false;
        float interceptTouchEventAlpha = 0;
        float interceptTouchEventContentAlpha = 0;
        androidx.databinding.ObservableField<java.lang.String> inputBetAmount = null;
        java.lang.String viewModelInputBetAmountGet = null;
        androidx.databinding.ObservableInt keyboardVisibility = null;
        int viewModelKeyboardVisibilityGet = 0;
        boolean keyboardGone = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> betSelection = null;
        java.lang.CharSequence viewModelBetSelectionGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> leagueName = null;
        java.lang.CharSequence leagueNameGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> odd = null;
        java.lang.CharSequence oddGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> betTypeName = null;
        java.lang.CharSequence viewModelBetTypeNameGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> oddType = null;
        java.lang.CharSequence oddTypeGet = null;
        androidx.databinding.ObservableDouble userBalance = null;
        double viewModelUserBalanceGet = 0.0;
        java.lang.String summaryTextStringFormatSummaryTextGetResourcesGetStringR1 = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> matchInfo = null;
        java.lang.CharSequence viewModelMatchInfoGet = null;
        boolean matchInfoEmpty = false;
        androidx.databinding.ObservableBoolean doPlaceBetFailed = null;
        boolean viewModelDoPlaceBetFailedGet = false;
        androidx.databinding.ObservableBoolean marketClosed = null;
        boolean viewModelMarketClosedGet = false;
        boolean marketOpen = false;
        androidx.databinding.ObservableBoolean marketChangeFlag = null;
        boolean viewModelMarketChangeFlagGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> platformIdentifierDesc = null;
        java.lang.CharSequence viewModelPlatformIdentifierDescGet = null;
        java.lang.String maxTextStringFormatMaxTextGetResourcesGetStringR1 = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> totalWinAmount = null;
        java.lang.CharSequence viewModelTotalWinAmountGet = null;
        boolean totalWinAmountNotZero = false;

        // 0x3ffff covers bits 0-17; if none is set, there is nothing to read.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // A section's mask is its field's bit plus 0x30000, so the section runs when that
            // field changes, when the view model is replaced, or after invalidateAll. For example,
            // a betOn change sets 0x1, and only this section and the betOn text write below run.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.betOn
                        betOn = viewModel.getBetOn();
                    }
                    // Called even when betOn is null, which moves slot 0's listener to the current
                    // observable. With null, the old listener is dropped, so a previous view
                    // model's field can no longer trigger rebinds.
                    updateRegistration(0, betOn);


                    if (betOn != null) {
                        // read viewModel.betOn.get()
                        viewModelBetOnGet = betOn.get();
                    }
            }
            // The collapse listener is not observable, so it has no bit of its own and is
            // refreshed only on bit 16 or 17.
            if ((dirtyFlags & 0x30000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collapseKeyboardClickListener
                        collapseKeyboardClickListener = viewModel.getCollapseKeyboardClickListener();
                    }
            }
            // When the intercept flag is true, primaryContainer and confirmButton get alpha 0.7,
            // infoContainer gets 0.75 and the progress bar shows. A false flag or a missing
            // observable gives alpha 1.0 for all three and hides the bar.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interceptTouchEvent
                        interceptTouchEvent = viewModel.getInterceptTouchEvent();
                    }
                    updateRegistration(1, interceptTouchEvent);


                    if (interceptTouchEvent != null) {
                        // read viewModel.interceptTouchEvent.get()
                        viewModelInterceptTouchEventGet = interceptTouchEvent.get();
                    }
                if((dirtyFlags & 0x30002L) != 0) {
                    if(viewModelInterceptTouchEventGet) {
                            dirtyFlags |= 0x280000L;
                    }
                    else {
                            dirtyFlags |= 0x140000L;
                    }
                }
                    // read viewModel.interceptTouchEvent.get() ? 0.7 : 1.0
                    interceptTouchEventAlpha = viewModelInterceptTouchEventGet ? 0.7f : 1.0f;
                    // read viewModel.interceptTouchEvent.get() ? 0.75 : 1.0
                    interceptTouchEventContentAlpha = viewModelInterceptTouchEventGet ? 0.75f : 1.0f;
            }
            // The bet amount, keyboard visibility and bet selection share one section (bits 2, 12
            // and 15 in 0x39004) because updateState needs all three at once. A change to any one
            // re-reads all three. keyboardGone is true only for View.GONE, so a null observable,
            // which leaves the value at 0, counts as not gone.
            if ((dirtyFlags & 0x39004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputBetAmount
                        inputBetAmount = viewModel.getInputBetAmount();
                        // read viewModel.keyboardVisibilityObserver
                        keyboardVisibility = viewModel.getKeyboardVisibilityObserver();
                        // read viewModel.betSelection
                        betSelection = viewModel.getBetSelection();
                    }
                    updateRegistration(2, inputBetAmount);
                    updateRegistration(12, keyboardVisibility);
                    updateRegistration(15, betSelection);


                    if (inputBetAmount != null) {
                        // read viewModel.inputBetAmount.get()
                        viewModelInputBetAmountGet = inputBetAmount.get();
                    }
                    if (keyboardVisibility != null) {
                        // read viewModel.keyboardVisibilityObserver.get()
                        viewModelKeyboardVisibilityGet = keyboardVisibility.get();
                    }
                    if (betSelection != null) {
                        // read viewModel.betSelection.get()
                        viewModelBetSelectionGet = betSelection.get();
                    }


                    // read viewModel.keyboardVisibilityObserver.get() == View.GONE
                    keyboardGone = viewModelKeyboardVisibilityGet == android.view.View.GONE;
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leagueName
                        leagueName = viewModel.getLeagueName();
                    }
                    updateRegistration(3, leagueName);


                    if (leagueName != null) {
                        // read viewModel.leagueName.get()
                        leagueNameGet = leagueName.get();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.odd
                        odd = viewModel.getOdd();
                    }
                    updateRegistration(4, odd);


                    if (odd != null) {
                        // read viewModel.odd.get()
                        oddGet = odd.get();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.betTypeName
                        betTypeName = viewModel.getBetTypeName();
                    }
                    updateRegistration(5, betTypeName);


                    if (betTypeName != null) {
                        // read viewModel.betTypeName.get()
                        viewModelBetTypeNameGet = betTypeName.get();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oddType
                        oddType = viewModel.getOddType();
                    }
                    updateRegistration(6, oddType);


                    if (oddType != null) {
                        // read viewModel.oddType.get()
                        oddTypeGet = oddType.get();
                    }
            }
            // String.format uses the default locale and passes the balance as a double. The
            // text_x_balance string must therefore contain a specifier that accepts a double, or
            // String.format throws IllegalFormatConversionException. Without an observable, the
            // balance formats as 0.0.
            if((dirtyFlags & 0x30080L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.userBalance
                        userBalance = viewModel.getUserBalance();
                    }
                    updateRegistration(7, userBalance);


                    if (userBalance != null) {
                        // read viewModel.userBalance.get()
                        viewModelUserBalanceGet = userBalance.get();
                    }


                    // read String.format(summaryText.getResources().getString(R.string.text_x_balance), viewModelUserBalanceGet)
                    summaryTextStringFormatSummaryTextGetResourcesGetStringR1 = java.lang.String.format(summaryText.getResources().getString(R.string.text_x_balance), viewModelUserBalanceGet);
            }
            // matchInfoEmpty is true for null or empty text, and it later makes matchInfoText
            // invisible; with no view model, the match info is therefore hidden.
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.matchInfo
                        matchInfo = viewModel.getMatchInfo();
                    }
                    updateRegistration(8, matchInfo);


                    if (matchInfo != null) {
                        // read viewModel.matchInfo.get()
                        viewModelMatchInfoGet = matchInfo.get();
                    }


                    // read TextUtils.isEmpty(viewModel.matchInfo.get())
                    matchInfoEmpty = android.text.TextUtils.isEmpty(viewModelMatchInfoGet);
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doPlaceBetFailed
                        doPlaceBetFailed = viewModel.getDoPlaceBetFailed();
                    }
                    updateRegistration(9, doPlaceBetFailed);


                    if (doPlaceBetFailed != null) {
                        // read viewModel.doPlaceBetFailed.get()
                        viewModelDoPlaceBetFailedGet = doPlaceBetFailed.get();
                    }
            }
            // marketOpen is simply the negation. With no observable, closed reads false, so the
            // amount input and row four show and row five does not.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketClosed
                        marketClosed = viewModel.getMarketClosed();
                    }
                    updateRegistration(10, marketClosed);


                    if (marketClosed != null) {
                        // read viewModel.marketClosed.get()
                        viewModelMarketClosedGet = marketClosed.get();
                    }


                    // read !viewModel.marketClosed.get()
                    marketOpen = !viewModelMarketClosedGet;
            }
            // The getter is getMarketChange; slot 11 and bit 0x800 track it.
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketChange
                        marketChangeFlag = viewModel.getMarketChange();
                    }
                    updateRegistration(11, marketChangeFlag);


                    if (marketChangeFlag != null) {
                        // read viewModel.marketChange.get()
                        viewModelMarketChangeFlagGet = marketChangeFlag.get();
                    }
            }
            // The description is formatted into text_single_bet_title for maxText. A null value is
            // passed through as null, which a %s specifier prints as the word null.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.platformIdentifierDesc
                        platformIdentifierDesc = viewModel.getPlatformIdentifierDesc();
                    }
                    updateRegistration(13, platformIdentifierDesc);


                    if (platformIdentifierDesc != null) {
                        // read viewModel.platformIdentifierDesc.get()
                        viewModelPlatformIdentifierDescGet = platformIdentifierDesc.get();
                    }


                    // read String.format(maxText.getResources().getString(R.string.text_single_bet_title), viewModelPlatformIdentifierDescGet)
                    maxTextStringFormatMaxTextGetResourcesGetStringR1 = java.lang.String.format(maxText.getResources().getString(R.string.text_single_bet_title), viewModelPlatformIdentifierDescGet);
            }
            // Only the exact string "0" counts as zero. "0" makes TextUtils.equals true and
            // totalWinAmountNotZero false, hiding the label and text. "0.00" or null both give
            // true and show them.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.totalWinAmount
                        totalWinAmount = viewModel.getTotalWinAmount();
                    }
                    updateRegistration(14, totalWinAmount);


                    if (totalWinAmount != null) {
                        // read viewModel.totalWinAmount.get()
                        viewModelTotalWinAmountGet = totalWinAmount.get();
                    }


                    // read viewModel.totalWinAmount.get() != "0"
                    totalWinAmountNotZero = !android.text.TextUtils.equals(viewModelTotalWinAmountGet, "0");
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30002L) != 0) {

            // setAlpha is only called on API level 11 and above. The progress bar's visibility
            // follows the raw intercept flag.
            if(getBuildSdkInt() >= 11) {
                 this.primaryContainer.setAlpha(interceptTouchEventAlpha);
                 this.infoContainer.setAlpha(interceptTouchEventContentAlpha);
                 this.confirmButton.setAlpha(interceptTouchEventAlpha);
            }
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.progressBar, viewModelInterceptTouchEventGet);
        }
        // A closed market hides the amount input and row four, shows row five, and strikes through
        // the bet-on text and tvWinAmount2. The divider is driven by the same flag.
        if ((dirtyFlags & 0x30400L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.amountInput, marketOpen);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.rowFour, marketOpen);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.rowFive, viewModelMarketClosedGet);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setStrikeThrough(this.betOnText, viewModelMarketClosedGet);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setStrikeThrough(this.tvWinAmount2, viewModelMarketClosedGet);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleOrInvisible(this.divider, viewModelMarketClosedGet);
        }
        // Runs whenever any of the three inputs or the view model changes, so updateState always
        // receives values read together in this pass.
        if ((dirtyFlags & 0x39004L) != 0) {

            com.norvonor.sport.ui.widget.BetAmountInputEditText.updateState(this.amountInput, keyboardGone, viewModelInputBetAmountGet, viewModelBetSelectionGet, true);
        }
        // The collapse listener is rebound only when the view model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x30000L) != 0) {

            com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView.bindKeyboardCollapse(this.keypad, collapseKeyboardClickListener);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.rowOne, viewModelMarketChangeFlagGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.placeBetFailedText, viewModelDoPlaceBetFailedGet);
        }
        // Both visibilities and the text come from the same read of totalWinAmount, so a hidden
        // label never sits beside a shown amount.
        if ((dirtyFlags & 0x34000L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.totalWinLabel, totalWinAmountNotZero);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.totalWinText, totalWinAmountNotZero);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.totalWinText, viewModelTotalWinAmountGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.summaryText, summaryTextStringFormatSummaryTextGetResourcesGetStringR1);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.betOnText, viewModelBetOnGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.betTypeNameText, viewModelBetTypeNameGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.leagueNameText, leagueNameGet);
        }
        // matchInfoText is made invisible when its text is null or empty, and its text is still
        // set from the same value.
        if ((dirtyFlags & 0x30100L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setInvisible(this.matchInfoText, matchInfoEmpty);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.matchInfoText, viewModelMatchInfoGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // tvWinAmount2 receives the odd text; the market-closed section above strikes through
            // this same view.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvWinAmount2, oddGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.oddTypeText, oddTypeGet);
        }
        // maxText is refreshed only when the platform description or the view model changes, or
        // after invalidateAll.
        if ((dirtyFlags & 0x32000L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.maxText, maxTextStringFormatMaxTextGetResourcesGetStringR1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.betOn
        flag 1 (0x2L): viewModel.interceptTouchEvent
        flag 2 (0x4L): viewModel.inputBetAmount
        flag 3 (0x8L): viewModel.leagueName
        flag 4 (0x10L): viewModel.odd
        flag 5 (0x20L): viewModel.betTypeName
        flag 6 (0x40L): viewModel.oddType
        flag 7 (0x80L): viewModel.userBalance
        flag 8 (0x100L): viewModel.matchInfo
        flag 9 (0x200L): viewModel.doPlaceBetFailed
        flag 10 (0x400L): viewModel.marketClosed
        flag 11 (0x800L): viewModel.marketChange
        flag 12 (0x1000L): viewModel.keyboardVisibilityObserver
        flag 13 (0x2000L): viewModel.platformIdentifierDesc
        flag 14 (0x4000L): viewModel.totalWinAmount
        flag 15 (0x8000L): viewModel.betSelection
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
