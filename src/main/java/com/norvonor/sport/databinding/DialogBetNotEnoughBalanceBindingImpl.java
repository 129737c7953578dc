/*
 * Fills the not-enough-balance dialog with three texts: the user balance, the shortfall amount and
 * the total stake. Each setter stores its value, sets one dirty bit under the object lock, fires a
 * property change and requests a rebind. executeBindings later takes and clears the bits in one
 * step. It writes only the text views whose own bit, or the invalidate-all bit 0x8, is set. Views
 * without a bound value are found by id and passed to the superclass, while the three bound text
 * views sit at slots 1, 2 and 3.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class DialogBetNotEnoughBalanceBindingImpl extends DialogBetNotEnoughBalanceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 4 to 17. Slots 1 to 3 hold the bound text views and slot 0 holds the
        // root, which gives the 18 used by mapBindings.
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.iv_tips, 5);
        sViewsWithIds.put(R.id.tv_tips_title, 6);
        sViewsWithIds.put(R.id.tv_user_balance_title, 7);
        sViewsWithIds.put(R.id.tv_symbol_1, 8);
        sViewsWithIds.put(R.id.tv_total_bet_amount_title, 9);
        sViewsWithIds.put(R.id.tv_symbol_2, 10);
        sViewsWithIds.put(R.id.tv_amount_3, 11);
        sViewsWithIds.put(R.id.tv_symbol_3, 12);
        sViewsWithIds.put(R.id.action_top_up, 13);
        sViewsWithIds.put(R.id.tv_top_up, 14);
        sViewsWithIds.put(R.id.pb_loading, 15);
        sViewsWithIds.put(R.id.v_top_line, 16);
        sViewsWithIds.put(R.id.v_bottom_line, 17);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvUserBalance;
    @NonNull
    public final android.widget.TextView tvBalanceNotEnoughAmount;

    public DialogBetNotEnoughBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogBetNotEnoughBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 go to this class's own fields below. Slot 2 is passed here as the eleventh
        // view argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The bound text views also have their binding markers cleared after the walk.
        this.tvUserBalance = (android.widget.TextView) bindings[1];
        this.tvUserBalance.setTag(null);
        this.tvBalanceNotEnoughAmount = (android.widget.TextView) bindings[3];
        this.tvBalanceNotEnoughAmount.setTag(null);
        this.tvTotalStake.setTag(null);

        setRootTag(root);
        // Sets only 0x8, which executeBindings treats as a request to refresh every text. The
        // first pass therefore writes all three views, with null values if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Dispatches by BR id to the matching setter. The value is cast to CharSequence, so a
        // value of the wrong type throws ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.totalStake == variableId) {
            setTotalStake((java.lang.CharSequence) variable);
        }
        else if (BR.userBalance == variableId) {
            setUserBalance((java.lang.CharSequence) variable);
        }
        else if (BR.balanceNotEnoughtAmount == variableId) {
            setBalanceNotEnoughAmount((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalStake(@Nullable java.lang.CharSequence TotalStake) {
        // The field is written before the bit is set, and executeBindings reads the fields only
        // after clearing the bits. A value set during a pass is therefore either seen by that pass
        // or flagged again for the next one.
        this.mTotalStake = TotalStake;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // here.
        notifyPropertyChanged(BR.totalStake);
        super.requestRebind();
    }

    @Override
    public void setUserBalance(@Nullable java.lang.CharSequence UserBalance) {
        this.mUserBalance = UserBalance;
        synchronized(this) {
            // Bit 0x2 belongs to the user balance and is checked with the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userBalance);
        super.requestRebind();
    }

    @Override
    public void setBalanceNotEnoughAmount(@Nullable java.lang.CharSequence BalanceNotEnoughAmount) {
        this.mBalanceNotEnoughtAmount = BalanceNotEnoughAmount;
        synchronized(this) {
            // Bit 0x4 belongs to the shortfall amount and is checked with the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.balanceNotEnoughtAmount);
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
            // Takes a snapshot of the bits and clears them in one locked step, so bits that
            // setters set after this point stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence totalStake = mTotalStake;
        java.lang.CharSequence userBalance = mUserBalance;
        java.lang.CharSequence balanceNotEnoughAmount = mBalanceNotEnoughtAmount;

        // Each mask is one value bit plus the invalidate-all bit 0x8: 0x9 for the stake, 0xa for
        // the balance and 0xc for the shortfall. For example, after setUserBalance alone the flags
        // are 0x2. 0x2 & 0xa is nonzero, while 0x2 & 0x9 and 0x2 & 0xc are both 0, so only
        // tvUserBalance is written.
        long totalStakeFlags = (dirtyFlags & 0x9L);
        long balanceNotEnoughtAmountFlags = (dirtyFlags & 0xcL);

        if ((dirtyFlags & 0xaL) != 0) {
            // Null values are passed on unchanged, and what is shown for null is up to
            // TextViewAdapter.setTextIfChanged.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvUserBalance, userBalance);
        }
        if (balanceNotEnoughtAmountFlags != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvBalanceNotEnoughAmount, balanceNotEnoughAmount);
        }
        if (totalStakeFlags != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvTotalStake, totalStake);
        }
    }
    /**
     * Dirty flags of the bindings still to be executed.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalStake
        flag 1 (0x2L): userBalance
        flag 2 (0x4L): balanceNotEnoughtAmount
        flag 3 (0x8L): null
    flag mapping end*/
}
