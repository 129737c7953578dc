/*
 * Binds a combo bet selection row to an IBet.BetSelection. Its four observables (input amount,
 * lose-focus flag, minimum and maximum amount) are registered in slots 0 to 3. Together with a
 * formatted min/max limit text, they are passed to BetAmountInputEditText.updateState, while the
 * selection's combo name and combination count go to two text views. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * them under the lock, refreshes the amount input for any input bit and refreshes the two texts
 * only when the selection itself changed or everything was invalidated.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.norvonor.sport.ui.widget.BetAmountInputEditText;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public class ItemComboBetSelectionBindingImpl extends ItemComboBetSelectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // v_bet_type has an id but no bound expression and lands at index 4 of the bindings array.
        sViewsWithIds.put(R.id.v_bet_type, 4);
    }
    /**
     * The count text is mapped here from index 2, not passed to the base class, so it is reachable
     * only through this binding.
     */
    public final TextView betCountText;

    public ItemComboBetSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemComboBetSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching updateRegistration indexes 0 to 3.
        super(bindingComponent, root, 4
            ,(ConstraintLayout) bindings[0]
            ,(BetAmountInputEditText) bindings[3]
            ,(TextView) bindings[1]
            ,(View) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.amountInput.setTag(null);
        this.betCountText = (TextView) bindings[2];
        this.betCountText.setTag(null);
        this.comboSelectionText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x40 set, which both masks 0x5f and 0x50 include, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IBet.BetSelection betSelection = mBetSelection;
        // Mask 0x5f covers the four observable bits, the selection bit 0x10 and invalidate-all
        // 0x40; bit 0x20 is never set by this binding.
        long bindFlags = dirtyFlags & 0x5fL;
        String inputBetAmountText = null;
        boolean loseFocusWhenFocusChanged;
        String amountLimitText;
        String betCountValue;
        String comboSelectionValue;
        if (bindFlags != 0L) {
            ObservableField<String> betSelectionInputBetAmount;
            ObservableBoolean betSelectionLoseFocus;
            ObservableDouble betSelectionMinBetAmountObservable;
            ObservableDouble betSelectionMaxBetAmountObservable;
            if (betSelection != null) {
                betSelectionInputBetAmount = betSelection.getInputBetAmount();
                betSelectionLoseFocus = betSelection.getLoseFocusWhenFocusChanged();
                betSelectionMinBetAmountObservable = betSelection.getMinBetAmountObservable();
                betSelectionMaxBetAmountObservable = betSelection.getMaxBetAmountObservable();
            } else {
                betSelectionInputBetAmount = null;
                betSelectionLoseFocus = null;
                betSelectionMinBetAmountObservable = null;
                betSelectionMaxBetAmountObservable = null;
            }
            // All four slots are re-registered on each pass so that listeners follow the current
            // selection; a null selection leaves all four unobserved.
            updateRegistration(0, betSelectionInputBetAmount);
            updateRegistration(1, betSelectionLoseFocus);
            updateRegistration(2, betSelectionMinBetAmountObservable);
            updateRegistration(3, betSelectionMaxBetAmountObservable);
            if (betSelectionInputBetAmount != null) {
                inputBetAmountText = betSelectionInputBetAmount.get();
            }
            loseFocusWhenFocusChanged = betSelectionLoseFocus != null ? betSelectionLoseFocus.get() : false;
            // Missing observables default to 0.0, so a null selection formats a limit of 0.0 to
            // 0.0.
            double minBetAmount = betSelectionMinBetAmountObservable != null ? betSelectionMinBetAmountObservable.get() : 0.0;
            double maxBetAmount = betSelectionMaxBetAmountObservable != null ? betSelectionMaxBetAmountObservable.get() : 0.0;
            // The minimum and maximum are boxed and passed in that order to the
            // text_combo_bet_amount_limited template, formatted with the default locale.
            amountLimitText = String.format(amountInput.getResources().getString(R.string.text_combo_bet_amount_limited),
                    Double.valueOf(minBetAmount), Double.valueOf(maxBetAmount));
            // Mask 0x50 is selection or invalidate-all; a change to one amount observable alone
            // does not re-read the combo name or count.
            if ((dirtyFlags & 0x50L) != 0L) {
                int betSelectionGetNoOfCombination;
                if (betSelection != null) {
                    comboSelectionValue = betSelection.getComboSelection();
                    betSelectionGetNoOfCombination = betSelection.getNoOfCombination();
                } else {
                    comboSelectionValue = null;
                    betSelectionGetNoOfCombination = 0;
                }
                // A null selection gives a count of 0 for the text_x_bet template.
                betCountValue = String.format(betCountText.getResources().getString(R.string.text_x_bet),
                        Integer.valueOf(betSelectionGetNoOfCombination));
            } else {
                betCountValue = null;
                comboSelectionValue = null;
            }
        } else {
            loseFocusWhenFocusChanged = false;
            betCountValue = null;
            comboSelectionValue = null;
            amountLimitText = null;
        }
        if (bindFlags != 0L) {
            // The same call takes all four observable values, so a change to any one of them
            // refreshes the whole input state.
            BetAmountInputEditText.updateState(this.amountInput, loseFocusWhenFocusChanged, inputBetAmountText, amountLimitText, false);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewAdapter.setTextIfChanged(this.betCountText, betCountValue);
            TextViewAdapter.setTextIfChanged(this.comboSelectionText, comboSelectionValue);
        }
    }

    public final boolean onInputBetAmountChanged(ObservableField<String> InputBetAmount, int fieldId) {
        // Only BR._all marks the input-amount bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onLoseFocusChanged(ObservableBoolean LoseFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onMaxBetAmountChanged(ObservableDouble MaxBetAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8 is the maximum and 0x4 is the minimum; onFieldChange maps slot 3 here
                // and slot 2 to onMinBetAmountChanged.
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including bit 0x40, counts as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public final boolean onMinBetAmountChanged(ObservableDouble MinBetAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns bit 0x40 rather than ORing it, replacing any partial flags.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public void setBetSelection(IBet.BetSelection BetSelection) {
        this.mBetSelection = BetSelection;
        synchronized(this) {
            // Bit 0x10 is in both masks, so a new selection refreshes the input and both texts.
            mDirtyFlags |= 0x10L;
        }
        // setVariable routes BR.m to this setter.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    public void setViewModel(ComboBetDialogViewModel ViewModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the updateRegistration order: 0 input amount, 1 lose focus, 2 minimum,
        // 3 maximum. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onInputBetAmountChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onLoseFocusChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onMinBetAmountChanged((ObservableDouble) object, fieldId);
            case 3 :
                return onMaxBetAmountChanged((ObservableDouble) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR.m selects the bet selection and BR.viewModel the view model; any other id returns
        // false.
        if (BR.m == variableId) {
            setBetSelection((IBet.BetSelection) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((ComboBetDialogViewModel) variable);
            return true;
        }
        return false;
    }

    // Bits 0-4: inputBetAmount, loseFocus, minBetAmount, maxBetAmount, betSelection; bit 6: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
